/*
 * Keeps one static Toast. Each new message cancels the previous one before a new Toast is built
 * from the application context, so quick messages replace each other instead of queueing. Every
 * show variant goes through makeText, so a Toast a caller kept from an earlier call is cancelled
 * by the next call.
 */
package com.braderex.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; one toast is reused so quick messages replace each other.
 */
public class ToastUtils {
    private static Toast toast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        return toast;
    }

    public static void show(Context context, CharSequence text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence text, int duration) {
        makeText(context, text, duration).show();
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }
}
