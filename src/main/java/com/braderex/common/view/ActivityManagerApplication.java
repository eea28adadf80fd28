package com.braderex.common.view;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Open screens kept by name, so that a later screen of a flow can close an earlier one.
 */
public class ActivityManagerApplication {
    private static final Map<String, WeakReference<Activity>> activities = new HashMap<>();

    public static void addActivity(Activity activity, String name) {
        activities.put(name, new WeakReference<>(activity));
    }

    /** Closes the screen kept under the name, if it is still open. */
    public static void finishActivity(String name) {
        WeakReference<Activity> ref = activities.remove(name);
        Activity activity = ref != null ? ref.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
