/*
 * Binds ProjectActivity's layout and fragment-container views by id and sets them back to null on
 * unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ProjectActivity_ViewBinding implements Unbinder {
    private ProjectActivity target;

    @UiThread
    public ProjectActivity_ViewBinding(ProjectActivity target) {
        // Uses the window's decor view as the root of the search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
        this.target = target;

        // A lookup throws if the id is absent from the layout or the view is not of the expected
        // type, and the message names the field.
        target.lyLayout = Utils.findRequiredViewAsType(source, R.id.ly_layout, "field 'lyLayout'", LinearLayout.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectActivity target = this.target;
        // Calling unbind twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyLayout = null;
        target.fragmentContainer = null;
    }
}
