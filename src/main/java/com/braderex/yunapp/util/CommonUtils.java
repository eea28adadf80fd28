/*
 * Gathers thin static pass-throughs to the shared common.util helpers, so app code reaches
 * dp-to-pixel conversion, date text, keyboard hiding and email or mobile checks through one class.
 * It holds no state, and each method returns whatever its delegate returns.
 */
package com.braderex.yunapp.util;

import android.content.Context;
import android.view.View;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.NumberUtils;

/**
 * Sizes, dates, the keyboard and input checks (the shared common.util helpers).
 */
public class CommonUtils {

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    /**
     * Calls the same DensityUtil.dip2px as dip2px, so both names give the same pixel count for the
     * same context and dp.
     */
    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    /** yyyy-MM-dd from a time in milliseconds. */
    public static String formatDate(String time) {
        return DateUtils2.formatDate(time);
    }

    /** yyyy-MM-dd HH:mm from a time in milliseconds. */
    public static String formatTime(String time) {
        return DateUtils2.formatTime(time);
    }

    public static void hideKeyboard(Context context, View view) {
        NumberUtils.hideKeyboard(context, view);
    }

    /**
     * Makes the same NumberUtils.hideKeyboard call as hideKeyboard, so the two names are
     * interchangeable.
     */
    public static void hideSoftInput(Context context, View view) {
        NumberUtils.hideKeyboard(context, view);
    }

    public static boolean isEmail(String email) {
        return NumberUtils.isEmail(email);
    }

    public static boolean isPhoneNumber(String phone) {
        return NumberUtils.isMobile(phone);
    }
}
