/*
 * Reads the current orientation from the context's configuration and asks the activity for the
 * other one. Any orientation other than landscape, including undefined, counts as portrait.
 */
package com.braderex.yunapp.videoplay.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * Turns a video screen between portrait and landscape.
 */
public class VideoScreenHelper {

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Portrait or undefined requests landscape, and landscape requests portrait, so each call
     * flips the screen.
     */
    public static void toggleScreenOrientation(Activity activity) {
        activity.setRequestedOrientation(isPortrait(activity)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
