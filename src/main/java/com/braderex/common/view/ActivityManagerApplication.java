package com.braderex.common.view;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Open screens kept by name, so that a later screen of a flow can close an earlier one.
 */
public class ActivityManagerApplication {
    private static final Map<String, Activity> activities = new HashMap<>();

    public static void addActivity(Activity activity, String name) {
        activities.put(name, activity);
    }

    /** Closes the screen kept under the name, if it is still open. */
    public static void finishActivity(String name) {
        Activity activity = activities.remove(name);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
