package com.baidu.ocr.sdk.utils;

import android.util.Log;

/** Stand-in for Baidu OCR's log helper (com.baidu.ocr). */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
