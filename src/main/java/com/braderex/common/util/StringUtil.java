package com.braderex.common.util;

/**
 * Text of a value for display (StringUtils).
 */
public class StringUtil {

    public static String safeText(Object value) {
        return StringUtils.safeText(value);
    }
}
