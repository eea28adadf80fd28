/*
 * Binds ShareHolderActivity's company-name text, row container, wrapper, error-report container,
 * marker view and toolbar by id, and nulls them again in unbind. It implements Unbinder directly,
 * so no parent binding takes part. view_start is found as a plain View without a type check, while
 * the other five lookups also check the expected class.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ShareHolderActivity_ViewBinding implements Unbinder {
    private ShareHolderActivity target;

    @UiThread
    public ShareHolderActivity_ViewBinding(ShareHolderActivity target) {
        // Uses the window's decor view, so binding has to follow inflation of the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareHolderActivity_ViewBinding(ShareHolderActivity target, View source) {
        this.target = target;
        target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
        target.linear_bottom_out = Utils.findRequiredViewAsType(source, R.id.linear_bottom_out, "field 'linear_bottom_out'", LinearLayout.class);
        target.linear_wrap = Utils.findRequiredViewAsType(source, R.id.linear_wrap, "field 'linear_wrap'", LinearLayout.class);
        target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
        target.view_start = Utils.findRequiredView(source, R.id.view_start, "field 'view_start'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareHolderActivity target = this.target;
        // A second unbind finds the reference already nulled and throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_companyname = null;
        target.linear_bottom_out = null;
        target.linear_wrap = null;
        target.linear_errorimageview = null;
        target.view_start = null;
        target.toolbar = null;
    }
}
