/*
 * Binds SearchHistoryFrament's four @BindView fields to views found by id in the inflated layout,
 * and sets them back to null on unbind. Each lookup uses the required form, so a layout without
 * one of these ids fails at bind time instead of leaving a null field.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.FlowLayout;

public class SearchHistoryFrament_ViewBinding implements Unbinder {
    private SearchHistoryFrament target;

    public SearchHistoryFrament_ViewBinding(SearchHistoryFrament target, View source) {
        this.target = target;
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
        target.clear_history = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clear_history'", ImageView.class);
        target.searchHistoryRc = Utils.findRequiredViewAsType(source, R.id.search_history_rc, "field 'searchHistoryRc'", RecyclerView.class);
        // view_bottomLine is declared as a plain View, so it is looked up without a type cast.
        target.view_bottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'view_bottomLine'");
    }

    @Override
    public void unbind() {
        SearchHistoryFrament target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlowLayout = null;
        target.clear_history = null;
        target.searchHistoryRc = null;
        target.view_bottomLine = null;
    }
}
