package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugly crash-report service: the served 2.6.6 AAR holds no classes and later
 * versions report to the vendor's servers, which no run here may reach. It only logs.
 */
public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting stand-in, app " + appId);
    }
}
