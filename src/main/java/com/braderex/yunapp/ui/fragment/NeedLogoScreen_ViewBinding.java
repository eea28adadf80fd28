/*
 * Links NeedLogoScreen's four @BindView fields to the matching views under a root view, and nulls
 * them again in unbind. Butter Knife's findRequiredViewAsType fails if an id is missing or has
 * another type. refreshView can be assigned only because it is package-private and this class
 * shares its package.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class NeedLogoScreen_ViewBinding implements Unbinder {
    private NeedLogoScreen target;

    public NeedLogoScreen_ViewBinding(NeedLogoScreen target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
        target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SHSwipeRefreshLayout.class);
    }

    @Override
    
    public void unbind() {
        // target is cleared first, so any second unbind throws IllegalStateException instead of
        // repeating the work.
        NeedLogoScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.data_nub_txt = null;
        target.filterBtn = null;
        target.refreshView = null;
    }
}
