/*
 * Adds a round orange "纠错" button of 44 dp to a container, with a tap going to the caller's
 * listener. setMargins and its two aliases store margins in static fields that every later attach
 * call reads, so margins must be set before attach to take effect. attach and its three aliases
 * put the button at the bottom right of a RelativeLayout or FrameLayout. They replace any button
 * an earlier call left in the same container.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Puts the "纠错" (report an error) button into a screen's container, at its bottom right with the
 * margins set last by setMargins. A tap hands on to the given listener.
 */
public class ErrorViewHelper {
    /**
     * Margins in pixels, shared by all containers; they stay at 0 until setMargins is called.
     */
    private static int left;
    private static int top;
    private static int right;
    private static int bottom;

    public static void setMargins(int l, int t, int r, int b) {
        left = l;
        top = t;
        right = r;
        bottom = b;
    }

    public static void setLayoutParams(int l, int t, int r, int b) {
        setMargins(l, t, r, b);
    }

    public static void setOffsets(int l, int t, int r, int b) {
        setMargins(l, t, r, b);
    }

    public static void attach(Context context, View container, View.OnClickListener listener) {
        if (!(container instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) container;
        // The class object is the button's tag, so a repeat call finds and removes the earlier
        // button and the container never holds two.
        View old = group.findViewWithTag(ErrorViewHelper.class);
        if (old != null) {
            group.removeView(old);
        }
        TextView button = new TextView(context);
        button.setTag(ErrorViewHelper.class);
        button.setText("纠错");
        button.setTextColor(Color.WHITE);
        button.setTextSize(12);
        button.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0xFFFF8A00);
        button.setBackground(shape);
        // Converts 44 dp to pixels, rounded to nearest; at density 2.75 this is 121.5 truncated to
        // 121.
        int size = (int) (44 * context.getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.MarginLayoutParams params;
        if (group instanceof RelativeLayout) {
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(size, size);
            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params = rl;
        } else if (group instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(size, size, Gravity.RIGHT | Gravity.BOTTOM);
        } else {
            params = new ViewGroup.MarginLayoutParams(size, size);
        }
        params.setMargins(left, top, right, bottom);
        button.setOnClickListener(listener);
        group.addView(button, params);
        // The container is made visible as well, since a hidden container would hide the button.
        group.setVisibility(View.VISIBLE);
    }

    public static void bindErrorView(Context context, View container, View.OnClickListener listener) {
        attach(context, container, listener);
    }

    public static void setErrorClickListener(Context context, View container, View.OnClickListener listener) {
        attach(context, container, listener);
    }

    public static void setRetryListener(Context context, View container, View.OnClickListener listener) {
        attach(context, container, listener);
    }
}
