/*
 * Binds FeeAndYearInfoActivity's toolbar and fee list from its layout, and clears them in
 * unbind(). A missing id or a wrong class throws, with a message naming the field. A second
 * unbind() throws because the target is already null.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class FeeAndYearInfoActivity_ViewBinding implements Unbinder {
    private FeeAndYearInfoActivity target;

    @UiThread
    public FeeAndYearInfoActivity_ViewBinding(FeeAndYearInfoActivity target) {
        // Searches the window's decor view, so the layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeeAndYearInfoActivity_ViewBinding(FeeAndYearInfoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeeAndYearInfoActivity target = this.target;
        // Nulling the stored target first is what makes a second unbind() throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
