/*
 * Same check as PatternUtils: delegates to RegexUtils.isValidPassword, so null gives false.
 */
package com.braderex.common.util;

/**
 * Password check (RegexUtils).
 */
public class RegexUtil {

    public static boolean isPassword(String password) {
        return RegexUtils.isValidPassword(password);
    }
}
