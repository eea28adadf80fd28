package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.braderex.common.util.DialogUtils;

/**
 * Plain themed dialog; its DialogBuilder is the shared DialogUtils.Builder (title, message, two
 * buttons on a given layout).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class DialogBuilder extends DialogUtils.Builder {

        public DialogBuilder(Context context) {
            super(context);
        }
    }
}
