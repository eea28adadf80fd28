/*
 * Writes debug and error log lines through android.util.Log, using "LogUtils" when no tag is
 * given.
 */
package com.braderex.common.util;

import android.util.Log;

/**
 * Debug log under the tag "LogUtils".
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    /**
     * A null message is logged as the text "null".
     */
    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        log(tag, msg);
    }

    /**
     * Logs at error level under the class tag.
     */
    public static void logError(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void print(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
