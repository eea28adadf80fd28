/*
 * Small view helpers: inflating without a parent, running a layout callback once, and opening one
 * image in the device's viewer.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Small view helpers.
 */
public class ViewUtils {

    public static View inflate(Context context, int layoutId) {
        // With a null root, the layout's root layout_ attributes are not applied; the caller sets
        // layout params when adding the view.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** Runs the listener once, after the view's next layout. */
    public static void addOnGlobalLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistering first makes the wrapped listener run only for the first layout
                // after registration.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }

    /** Opens the image at index in the device's image viewer. */
    public static void previewImages(Context context, int index, String[] urls) {
        // A null array or an index outside it does nothing.
        if (urls == null || index < 0 || index >= urls.length) {
            return;
        }
        String url = urls[index];
        Uri uri = url.startsWith("/") ? Uri.parse("file://" + url) : Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // NEW_TASK lets a non-Activity context start the viewer; the read grant only affects
        // content Uris.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starts only when some app can show images, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
