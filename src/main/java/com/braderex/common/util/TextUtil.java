/*
 * Same rule as StringUtils.isEmpty, so the text "null" also counts as empty.
 */
package com.braderex.common.util;

/**
 * Text checks.
 */
public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return StringUtils.isEmpty(text);
    }
}
