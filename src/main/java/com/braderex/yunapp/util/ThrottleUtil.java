/*
 * Debounces rapid clicks with one static timestamp shared by all three checks, so a call to any of
 * them resets the window for the others.
 */
package com.braderex.yunapp.util;

/**
 * 按钮快速点击控制
 */
public class ThrottleUtil {

    private static final int SHORT_INTERVAL_MS = 500;

    private static final int LONG_INTERVAL_MS = 1000;

    /**
     * Starts at 0, so the first check always passes; every check overwrites it, even when it
     * fails, so clicking every 400 ms against the 500 ms check keeps failing after the first.
     */
    private static long lastTime = 0;

    public static boolean isLongIntervalPassed() {
        boolean result = false;
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastTime;
        if (timeInterval >= LONG_INTERVAL_MS) {
            result = true;
        }
        lastTime = currentTime;
        return result;
    }

    public static boolean isShortIntervalPassed() {
        boolean result = false;
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastTime;
        if (timeInterval >= SHORT_INTERVAL_MS) {
            result = true;
        }
        lastTime = currentTime;
        return result;
    }

    public static boolean isIntervalPassed(long interval) {
        boolean result = false;
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastTime;
        if (timeInterval >= interval) {
            result = true;
        }
        lastTime = currentTime;
        return result;
    }
}
