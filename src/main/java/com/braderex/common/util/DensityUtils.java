/*
 * Converts dp to pixels by handing the value to DensityUtil.dip2px unchanged.
 */
package com.braderex.common.util;

import android.content.Context;

/**
 * dp to pixels (DensityUtil).
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
