package com.braderex.common.util;

/**
 * Input checks by pattern.
 */
public class RegexUtils {

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobile(String phone) {
        return NumberUtils.isMobile(phone);
    }

    /** 6 to 14 letters and digits. */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^[0-9A-Za-z]{6,14}$");
    }

    public static boolean isEmail(String email) {
        return NumberUtils.isEmail(email);
    }
}
