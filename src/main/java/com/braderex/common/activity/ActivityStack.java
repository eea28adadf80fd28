package com.braderex.common.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities that are open, the newest on top.
 */
public class ActivityStack {
    private static final Stack<Activity> activities = new Stack<>();

    public static void push(Activity activity) {
        activities.push(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}
