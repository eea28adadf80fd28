/*
 * Ties the view fields of ZuHeCommodityActivity to its layout by looking up each id under a root
 * view and casting it to the field's type. The activity reference held here marks whether the
 * binding is live: unbind checks it, clears it and then the fields.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds seven required views of ZuHeCommodityActivity by id. unbind clears them again.
 */
public class ZuHeCommodityActivity_ViewBinding implements Unbinder {
    private ZuHeCommodityActivity activity;

    @UiThread
    public ZuHeCommodityActivity_ViewBinding(ZuHeCommodityActivity activity) {
        // The window's top view is the search root, so the activity's layout must already be set
        // or the required lookups below fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ZuHeCommodityActivity_ViewBinding(
            ZuHeCommodityActivity activity, View source) {
        this.activity = activity;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'tbBack'", Toolbar.class);
        activity.exListView = Utils.findRequiredViewAsType(source, R.id.exListView, "field 'exListView'", ExpandableListView.class);
        activity.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        activity.tvAddcart = Utils.findRequiredViewAsType(source, R.id.tv_addcart, "field 'tvAddcart'", TextView.class);
        activity.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        activity.tvGoToPay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZuHeCommodityActivity activity = this.activity;
        // A second unbind throws instead of silently doing nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        // After this the activity must not use these fields until bound again.
        activity.tvName = null;
        activity.tbBack = null;
        activity.exListView = null;
        activity.llInfo = null;
        activity.tvAddcart = null;
        activity.tvTotalPrice = null;
        activity.tvGoToPay = null;
    }
}
