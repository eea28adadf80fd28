package com.braderex.common.util;

/**
 * E-mail address check (NumberUtils).
 */
public class EmailUtils {

    public static boolean isValidEmail(String email) {
        return NumberUtils.isEmail(email);
    }
}
