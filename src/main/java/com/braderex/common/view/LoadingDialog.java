/*
 * Builds the loading dialog: create puts the panel from createContent into a plain Dialog and
 * makes its window background transparent. The back key closes it, but a tap outside does not.
 */
package com.braderex.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "加载中..." dialog shown while a request runs: a spinner and a word on a dark rounded panel.
 */
public class LoadingDialog {

    public static Dialog create(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(createContent(context));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Without the transparent window background, the dialog's own window frame would show
            // around the rounded panel.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** The panel: a spinner over "加载中...". */
    public static View createContent(Context context) {
        // Sizes are given in dp and turned into pixels by the screen density: at density 2 the
        // padding is 40 px and the corner radius 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(8 * density);
        panel.setBackground(bg);
        panel.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        // The word sits half the panel padding, 10 dp, below the spinner.
        text.setPadding(0, pad / 2, 0, 0);
        panel.addView(text);
        return panel;
    }
}
