/*
 * Binds SpotCheckInfoActivity's toolbar to the tool_bar view, failing if it is missing, and clears
 * it on unbind, which throws IllegalStateException on a second call.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SpotCheckInfoActivity_ViewBinding implements Unbinder {

    private SpotCheckInfoActivity activity;

    public SpotCheckInfoActivity_ViewBinding(SpotCheckInfoActivity activity, View view) {
        this.activity = activity;
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SpotCheckInfoActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.toolbar = null;
        }
    }
}
