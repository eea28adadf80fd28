/*
 * Links LogoScreen's four @BindView fields to the matching views under a root view and clears them
 * again. The constructor looks up each id and casts it; Butter Knife's findRequiredViewAsType
 * fails if a view is missing or has another type. unbind sets the same fields to null and may run
 * only once.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class LogoScreen_ViewBinding implements Unbinder {
    private LogoScreen target;

    public LogoScreen_ViewBinding(LogoScreen target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
        target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
        target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mSwiperefresh'", SHSwipeRefreshLayout.class);
    }

    @Override
    
    public void unbind() {
        LogoScreen target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.filterBtn = null;
        target.data_nub_txt = null;
        target.mSwiperefresh = null;
    }
}
