/*
 * Fills DomainScreen's list, refresh layout, count text and filter button fields by id when
 * constructed, and sets all four to null in unbind. findRequiredViewAsType fails with an exception
 * naming the field if an id is missing from the view or the view has another type.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class DomainScreen_ViewBinding implements Unbinder {
    private DomainScreen target;

    public DomainScreen_ViewBinding(DomainScreen target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SHSwipeRefreshLayout.class);
        target.data_nub_txt=Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
        target.filterBtn= Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        DomainScreen target = this.target;
        // target is cleared before the fields, so calling unbind twice throws
        // IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.data_nub_txt=null;
        target.filterBtn=null;
    }
}
