/*
 * Binds the seven annotated views of PaperContractActivity to its fields by looking each one up by
 * id under a root view, and sets them back to null on unbind. The one-argument constructor uses
 * the activity's window decor view as that root. The binding keeps the target only until unbind,
 * so a second unbind call is rejected.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PaperContractActivity_ViewBinding implements Unbinder {
    private PaperContractActivity target;

    @UiThread
    public PaperContractActivity_ViewBinding(PaperContractActivity target) {
        // Uses the whole window's decor view, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperContractActivity_ViewBinding(PaperContractActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tv_confir = Utils.findRequiredViewAsType(source, R.id.tv_confir, "field 'tv_confir'", TextView.class);
        target.cl_emplty = Utils.findRequiredViewAsType(source, R.id.cl_emplty, "field 'cl_emplty'", ConstraintLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_empty_add = Utils.findRequiredViewAsType(source, R.id.tv_empty_add, "field 'tv_empty_add'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperContractActivity target = this.target;
        // Guards against unbinding twice, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so this binding no longer holds the activity even though
        // its fields are nulled after.
        this.target = null;

        target.tv_address = null;
        target.recylerview = null;
        target.toolBar = null;
        target.tv_confir = null;
        target.cl_emplty = null;
        target.ll_bottom = null;
        target.tv_empty_add = null;
    }
}
