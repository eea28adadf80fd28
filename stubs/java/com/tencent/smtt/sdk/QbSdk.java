package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for Tencent X5's set-up (com.tencent.smtt). There is no X5 core here: the WebView
 * stand-in shows pages with the system WebView, so set-up only tells the callback so.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
