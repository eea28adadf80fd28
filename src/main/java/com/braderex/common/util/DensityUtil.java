/*
 * Converts dp to whole pixels using the screen density.
 */
package com.braderex.common.util;

import android.content.Context;

/**
 * dp to pixels by the screen's density.
 */
public class DensityUtil {

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.625 gives 26.25 +
     * 0.5 = 26.75, cut to 26.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}
