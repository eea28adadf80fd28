/*
 * Binds DiscoverFragment1's list and refresh views by id from the given view and clears them again
 * on unbind. Butterknife's findRequiredViewAsType fails with an exception naming the field if an
 * id is missing or the view has another type.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class DiscoverFragment1_ViewBinding implements Unbinder {

    private DiscoverFragment1 target;

    public DiscoverFragment1_ViewBinding(DiscoverFragment1 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SHSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DiscoverFragment1 target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
