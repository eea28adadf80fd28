/*
 * A single pass-through; isEmpty returns exactly what the shared StringUtils.isEmpty returns.
 */
package com.braderex.yunapp.util;

/**
 * Text checks (common.util.StringUtils).
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence text) {
        return com.braderex.common.util.StringUtils.isEmpty(text);
    }
}
