/*
 * Butter Knife binding for BaseSerachFragment. The constructor looks up five views in the inflated
 * source and stores them into the fragment's fields, failing if an id is missing or has the wrong
 * type. unbind sets those fields back to null. Subclass bindings call this constructor first and
 * this unbind last.
 */
package com.braderex.yunapp.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class BaseSerachFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; set to null by unbind to mark the bindings as cleared.
     */
    private BaseSerachFragment target;

    @UiThread
    public BaseSerachFragment_ViewBinding(BaseSerachFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", LRecyclerView.class);
        target.btn_filter = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'btn_filter'", TextView.class);
        target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
        target.data_nub_txt_unit = Utils.findRequiredViewAsType(source, R.id.data_nub_txt_unit, "field 'data_nub_txt_unit'", TextView.class);
        // The empty view is bound as a plain View, so there is no type check beyond its existence.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSerachFragment target = this.target;
        // A second unbind call throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.btn_filter = null;
        target.data_nub_txt = null;
        target.data_nub_txt_unit = null;
        target.mEmptyView = null;
    }
}
