/*
 * Connects PatentScreen's four @BindView fields to the views of an inflated layout and sets them
 * back to null on unbind.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class PatentScreen_ViewBinding implements Unbinder {
    private PatentScreen target;

    /**
     * Each lookup throws if the id is absent from source or the view has another type. So the
     * layout must hold list_view, refresh_view, filter_btn_txt and data_nub_txt.
     */
    public PatentScreen_ViewBinding(PatentScreen target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SHSwipeRefreshLayout.class);
        target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
        target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
    }

    @Override
    public void unbind() {
        PatentScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
        target.filterBtn = null;
        target.data_nub_txt = null;
    }
}
