/*
 * Binds QualityCertificatActivity's toolbar and error-report container from a view tree, on top of
 * the views the RefreshActivity binding already wires, and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the source, so it has to run after the
 * content view is set.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class QualityCertificatActivity_ViewBinding extends RefreshActivity_ViewBinding {

    private QualityCertificatActivity activity;

    @UiThread
    public QualityCertificatActivity_ViewBinding(QualityCertificatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QualityCertificatActivity_ViewBinding(QualityCertificatActivity target, View source) {
        super(target, source);
        this.activity = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QualityCertificatActivity target = this.activity;
        // A second unbind call finds the reference already cleared and fails here instead of
        // nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.toolbar = null;
        target.linear_errorimageview = null;
        super.unbind();
    }
}
