package com.braderex.common.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5 of a text under a key (its UTF-8 bytes, cut or zero-filled to 16), given as Base64.
 */
public class AesCipher {

    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
        return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    private static byte[] keyBytes(String key) throws Exception {
        byte[] k = new byte[16];
        byte[] given = key.getBytes("UTF-8");
        System.arraycopy(given, 0, k, 0, Math.min(16, given.length));
        return k;
    }
}
