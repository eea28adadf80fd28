/*
 * Loading dialog whose panel is built by common.view.LoadingDialog; the static create returns that
 * class's dialog instead.
 */
package com.braderex.yunapp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * The "加载中..." dialog (common.view.LoadingDialog's panel).
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(com.braderex.common.view.LoadingDialog.createContent(context));
        setCanceledOnTouchOutside(false);
        // A transparent window background makes only the panel show, without the default dialog
        // frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static Dialog create(Context context) {
        return com.braderex.common.view.LoadingDialog.create(context);
    }
}
