/*
 * Checks of an e-mail address, a password and a mobile number, each handed on unchanged to the
 * matching RegexUtils check.
 */
package com.braderex.common.util;

/**
 * Input checks (RegexUtils).
 */
public class ValidateUtils {

    public static boolean isEmail(String email) {
        return RegexUtils.isEmail(email);
    }

    public static boolean isValidPassword(String password) {
        return RegexUtils.isValidPassword(password);
    }

    public static boolean isMobile(String phone) {
        return RegexUtils.isMobile(phone);
    }
}
