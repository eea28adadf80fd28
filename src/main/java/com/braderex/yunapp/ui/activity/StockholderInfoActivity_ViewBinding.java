/*
 * Finds the toolbar and recycler view in the given root view and stores them on the activity.
 * unbind clears both fields and throws if called a second time. Only the two-argument constructor
 * exists, so the caller must supply the root view.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class StockholderInfoActivity_ViewBinding implements Unbinder {
    private StockholderInfoActivity target;

    public StockholderInfoActivity_ViewBinding(StockholderInfoActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StockholderInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.recyclerview = null;
    }
}
