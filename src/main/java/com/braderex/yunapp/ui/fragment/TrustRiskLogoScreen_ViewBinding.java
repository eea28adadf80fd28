/*
 * Connects TrustRiskLogoScreen's three public view fields to views in the inflated layout, and
 * releases them again. The constructor looks up each view by id and assigns it. unbind clears
 * every reference, and it may be called only once.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class TrustRiskLogoScreen_ViewBinding implements Unbinder {

    private TrustRiskLogoScreen target;

    public TrustRiskLogoScreen_ViewBinding(TrustRiskLogoScreen target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so binding fails at once and not at first use.
        target.refreshLayout = Utils.findRequiredViewAsType(source,R.id.refresh_view,"field 'refreshLayout'",SHSwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.list_view,"field 'recyclerView'",RecyclerView.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source,R.id.error_data_txt,"field 'noDataTxt'",ImageView.class);
    }

    @Override
    public void unbind() {
        TrustRiskLogoScreen target = this.target;
        // A second unbind finds target already cleared and throws, which makes a double release
        // visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the views be collected while the fragment object itself lives
        // on.
        this.target = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.noDataTxt = null;
    }
}
