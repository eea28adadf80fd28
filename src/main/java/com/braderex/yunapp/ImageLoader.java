/*
 * Static entry points that hand back Glide's RequestManager for a context, activity, fragment or
 * view. Each overload passes its argument straight to the matching Glide.with, so the caller then
 * builds the load on the returned manager.
 */
package com.braderex.yunapp;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide's request managers, for image loads built step by step (load, placeholder, into).
 */
public class ImageLoader {

    /**
     * Java picks an overload by the argument's static type at compile time, so an Activity held in
     * a Context variable comes here and not to the Activity overload.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
