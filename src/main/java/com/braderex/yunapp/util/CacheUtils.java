package com.braderex.yunapp.util;

import android.content.Context;

import com.braderex.common.util.FileUtils;

import java.io.File;

/**
 * The app's cache size as text and its clearing (common.util.FileUtils).
 */
public class CacheUtils {

    public static String getFormatSize(File file) {
        return FileUtils.getCacheSize(file);
    }

    public static void clearAllCache(Context context) {
        FileUtils.clearAllCache(context);
    }
}
