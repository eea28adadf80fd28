/*
 * Connects TrustRiskPatentScreen's three public view fields to views in the inflated layout, then
 * releases them. The constructor fills each field by view id, and unbind nulls them all. A second
 * unbind throws IllegalStateException.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class TrustRiskPatentScreen_ViewBinding implements Unbinder {

    private TrustRiskPatentScreen target;

    public TrustRiskPatentScreen_ViewBinding(TrustRiskPatentScreen target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from the layout or the view is of
        // another type, so a layout mismatch fails during binding.
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.list_view,"field 'recyclerView'",RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,R.id.refresh_view,"field 'refreshLayout'",SHSwipeRefreshLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source,R.id.error_data_txt,"field 'noDataTxt'",ImageView.class);
    }

    @Override
    public void unbind() {
        TrustRiskPatentScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first is what makes a repeated unbind throw. Nulling the view fields
        // lets the views be collected while the fragment survives.
        this.target = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataTxt = null;
    }
}
