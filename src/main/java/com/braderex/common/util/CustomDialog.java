package com.braderex.common.util;

import android.content.Context;

/**
 * A prompt dialog built with a title, a message and two buttons (DialogUtils).
 */
public class CustomDialog extends DialogUtils {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder extends DialogUtils.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
