/*
 * Static helpers that read the installed version name and build details, and forward device id,
 * user id and mobile-number checks to UserUtils and NumberUtils. The several names per check
 * return the same result.
 */
package com.braderex.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app's version, the device and phone number checks.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for basic package info only; a missing package yields an empty string
            // rather than an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getInterfaceVersion(Context context) {
        return getVersionName(context);
    }

    public static String getDeviceId(Context context) {
        return UserUtils.getDeviceId(context);
    }

    public static String getDeviceInfo(Context context) {
        // Example form: manufacturer, model, then "Android" and the release, separated by spaces.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getUserId(Context context) {
        return UserUtils.getUserId(context);
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobile(String phone) {
        // All four phone checks end here, so changing NumberUtils.isMobile changes them all.
        return NumberUtils.isMobile(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobile(phone);
    }
}
