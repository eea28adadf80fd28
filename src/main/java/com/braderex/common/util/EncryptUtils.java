/*
 * URL-encodes a string as UTF-8 and encrypts the result with AesCipher under a fixed key. It
 * returns null instead of throwing when either step fails.
 */
package com.braderex.common.util;

import java.net.URLEncoder;

public class EncryptUtils {

    private static String AES_KEY = "YOUR_16_BYTE_KEY";

    public static String encrypt(String content) {
        try {
            return AesCipher.encrypt(
                    URLEncoder.encode(content, "utf-8"),
                    AES_KEY);
        } catch (Exception e) {
        }
        return null;
    }
}
