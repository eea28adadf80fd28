package com.umeng.socialize.utils;

import android.content.Context;

/**
 * Stand-in for Umeng share's context holder (com.umeng.socialize): the context given to
 * UMShareAPI.get, or else the running application.
 */
public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
