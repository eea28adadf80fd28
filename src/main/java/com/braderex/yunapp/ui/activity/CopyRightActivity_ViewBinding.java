package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CopyRightActivity_ViewBinding implements Unbinder {
    private CopyRightActivity target;

    /**
     * This is the only constructor, so the caller must pass the root view; nothing defaults it to
     * the window's decor view.
     */
    public CopyRightActivity_ViewBinding(CopyRightActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        // recyclerView is read from the id list_view, not from an id named after the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CopyRightActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
