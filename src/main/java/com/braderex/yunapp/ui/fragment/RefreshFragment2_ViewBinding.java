/*
 * ButterKnife binding for RefreshFragment2. The constructor fills mRecyclerView from the list_view
 * view of the source layout, and unbind nulls that field again. The stored target reference also
 * serves as the flag that says whether the binding is still live.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class RefreshFragment2_ViewBinding implements Unbinder {
    private RefreshFragment2 target;

    @UiThread
    public RefreshFragment2_ViewBinding(RefreshFragment2 target, View source) {
        this.target = target;

        // The lookup needs the id to exist in the layout and to be an LRecyclerView. The
        // description string only names the field in the failure message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefreshFragment2 target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
