/*
 * Wires RecruitActivity's toolbar, error-report container and empty-state view by id after the
 * RefreshActivity binding has bound the inherited views, and releases them in unbind. Each lookup
 * is the required kind, so a layout lacking one of these ids fails at bind time.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class RecruitActivity_ViewBinding extends RefreshActivity_ViewBinding {

    private RecruitActivity target;

    @UiThread
    public RecruitActivity_ViewBinding(RecruitActivity target) {
        // Binds against the decor view, which covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitActivity_ViewBinding(RecruitActivity target, View source) {
        super(target, source);
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
        target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecruitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first so that a repeated unbind reaches the exception
        // above; super.unbind runs last to release the inherited fields.
        this.target = null;
        target.toolbar = null;
        target.linear_errorimageview = null;
        target.emptyview = null;
        super.unbind();
    }
}
