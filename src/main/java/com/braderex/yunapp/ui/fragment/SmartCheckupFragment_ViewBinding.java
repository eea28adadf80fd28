/*
 * Connects the two views of SmartCheckupFragment's layout to its list and empty-view fields when
 * constructed, and clears them again in unbind. After the first unbind, target is null, so a
 * second unbind throws IllegalStateException.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class SmartCheckupFragment_ViewBinding implements Unbinder {

    private SmartCheckupFragment target;

    @UiThread
    public SmartCheckupFragment_ViewBinding(SmartCheckupFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent from source or has another view
        // type; the quoted text names the field in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SmartCheckupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;

    }
}
