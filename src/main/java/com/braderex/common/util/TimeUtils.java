/*
 * Formats a Date as yyyy-MM-dd in the device time zone, with a new SimpleDateFormat on each call;
 * null gives an empty string.
 */
package com.braderex.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * yyyy-MM-dd of a date.
 */
public class TimeUtils {

    public static String format(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
