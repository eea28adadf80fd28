/*
 * Binds RadarListScreen's RecyclerView field to the view with id list_view in the inflated layout,
 * and clears that field again on unbind.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RadarListScreen_ViewBinding implements Unbinder {
    private RadarListScreen target;

    public RadarListScreen_ViewBinding(RadarListScreen target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RadarListScreen target = this.target;
        // unbind may run only once per binding; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
