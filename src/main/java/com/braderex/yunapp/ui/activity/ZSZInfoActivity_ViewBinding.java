/*
 * Binds ZSZInfoActivity's backBtn to the view with id back_btn and clears it in unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ZSZInfoActivity_ViewBinding implements Unbinder {
    private ZSZInfoActivity activity;

    @UiThread
    public ZSZInfoActivity_ViewBinding(ZSZInfoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ZSZInfoActivity_ViewBinding(ZSZInfoActivity activity, View source) {
        this.activity = activity;

        activity.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZSZInfoActivity activity = this.activity;
        // Guards against a second unbind: the first call nulls the activity reference, so a repeat
        // throws IllegalStateException.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        activity.backBtn = null;
    }
}
