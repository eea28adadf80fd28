/*
 * Loads an image into a view by handing the call to ImageLoader.loadImage with a placeholder and
 * an error image.
 */
package com.braderex.common.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loads into views (ImageLoader).
 */
public class ImageLoadUtil {

    public static void loadImage(Context context, Object model, ImageView view, int placeholder, int error) {
        ImageLoader.loadImage(context, model, view, placeholder, error);
    }
}
