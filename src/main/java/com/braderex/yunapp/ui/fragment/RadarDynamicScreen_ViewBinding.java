/*
 * Connects RadarDynamicScreen's single list_view field to the inflated layout and clears it on
 * unbind.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RadarDynamicScreen_ViewBinding implements Unbinder {
    private RadarDynamicScreen target;

    public RadarDynamicScreen_ViewBinding(RadarDynamicScreen target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RadarDynamicScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
