package com.braderex.yunapp.util;

import com.braderex.common.util.DateUtils2;

/**
 * yyyy-MM-dd from a time in milliseconds (common.util.DateUtils2).
 */
public class DateUtils {

    public static String formatDate(Object time) {
        return DateUtils2.formatDate(time);
    }
}
