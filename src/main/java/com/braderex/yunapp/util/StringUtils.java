package com.braderex.yunapp.util;

/**
 * The shared text helpers of com.braderex.common.util.StringUtils, with format for list cells.
 */
public class StringUtils extends com.braderex.common.util.StringUtils {

    /** The value as text, "" for null. */
    public static String format(Object value) {
        return nullToEmpty(value);
    }
}
