/*
 * Formats times given as a Date, a Number of milliseconds or digit-only text as dates, and makes
 * order-group numbers from the current time. Every public formatter goes through format(pattern,
 * value): millis turns the value into a time and, if it cannot, the text itself is returned cut to
 * the pattern's length. Formatting uses Locale.CHINA and the device's default time zone.
 */
package com.braderex.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Times in milliseconds (or their text) shown as dates, and numbers made from the time.
 */
public class DateUtils2 {

    /**
     * Digit-only text must fit in a long, or parseLong throws NumberFormatException; text with a
     * sign, a dot or other characters gives null.
     */
    private static Long millis(Object value) {
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        String text = StringUtils.nullToEmpty(value).trim();
        if (text.matches("\\d+")) {
            return Long.parseLong(text);
        }
        return null;
    }

    /**
     * Text that is not a time keeps at most pattern.length() characters, so an ISO-style string
     * cut to the 10 characters of yyyy-MM-dd keeps only its date part.
     */
    private static String format(String pattern, Object value) {
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        Long time = millis(value);
        if (time == null) {
            String text = value.toString().trim();
            return text.length() > pattern.length() ? text.substring(0, pattern.length()) : text;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** yyyy-MM-dd */
    public static String format(Object value) {
        return format("yyyy-MM-dd", value);
    }

    public static String formatDate(Object value) {
        return format("yyyy-MM-dd", value);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String formatDateTime(Object value) {
        return format("yyyy-MM-dd HH:mm:ss", value);
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatTime(Object value) {
        return format("yyyy-MM-dd HH:mm", value);
    }

    public static String formatTimestamp(Object value) {
        return formatDateTime(value);
    }

    /** The current time in milliseconds as text. */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** yyyyMMddHHmmssSSS and three random digits: the number of a group of orders. */
    public static String createGroupNo() {
        // The result is 20 characters: 17 of time to the millisecond, then the random part padded
        // to three digits, so 7 becomes 007.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%03d", new Random().nextInt(1000));
    }

    public static String generateNo() {
        return createGroupNo();
    }
}
