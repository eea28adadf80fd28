/*
 * Connects CompanyChangeActivity's toolbar, count text view and RecyclerView to views in a root
 * view by id, and releases them in unbind. The binding holds its target only until the first
 * unbind, and any later call throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CompanyChangeActivity_ViewBinding implements Unbinder {
    private CompanyChangeActivity target;

    public CompanyChangeActivity_ViewBinding(CompanyChangeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.dataNubTxt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'dataNubTxt'", TextView.class);
        // The field is bound from the id list_view but must be a RecyclerView; a view of another
        // type makes the lookup fail.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CompanyChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the null check and
        // throws.
        this.target = null;

        target.toolbar = null;
        target.dataNubTxt = null;
        target.recyclerView = null;
    }
}
