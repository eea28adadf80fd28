/*
 * Writes log lines through android.util.Log. Methods without a tag use "LogUtil2"; the tagged ones
 * use the caller's tag at debug, info or error level.
 */
package com.braderex.common.util;

import android.util.Log;

/**
 * Debug log under the tag "LogUtil2" unless a tag is given.
 */
public class LogUtil2 {
    private static final String TAG = "LogUtil2";

    /**
     * String.valueOf makes a null message log as "null" and avoids a NullPointerException.
     */
    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(Object msg) {
        d(msg);
    }

    /**
     * Uses the caller's tag at debug level through log(tag, msg).
     */
    public static void debug(String tag, Object msg) {
        log(tag, msg);
    }

    public static void log(Object msg) {
        d(msg);
    }

    public static void print(Object msg) {
        d(msg);
    }

    public static void logMessage(Object msg) {
        d(msg);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, Object msg) {
        log(tag, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg) {
        e(tag, msg);
    }

    public static void logError(String tag, Object msg) {
        e(tag, msg);
    }

    /**
     * The only error method without a tag; it uses the class tag.
     */
    public static void logError(Object msg) {
        e(TAG, msg);
    }
}
