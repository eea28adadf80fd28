/*
 * Binds the payment-renewal company screen's views to its activity fields and clears those fields
 * again on unbind. Construction looks up ten views by id in one pass and stores each in the
 * activity. The binding keeps a reference to the activity only until unbind is called, and that
 * call may happen once.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

/**
 * Holds the activity between construction and unbind; a null target marks the binding as already
 * released.
 */
public class PatentRenewalCompanyActivity_ViewBinding implements Unbinder {
    private PatentRenewalCompanyActivity target;

    @UiThread
    public PatentRenewalCompanyActivity_ViewBinding(PatentRenewalCompanyActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatentRenewalCompanyActivity_ViewBinding(PatentRenewalCompanyActivity target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another class, so layout and field types must stay in step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
        target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_do_settlement = Utils.findRequiredViewAsType(source, R.id.tv_do_settlement, "field 'tv_do_settlement'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
        target.tv_my_order = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tv_my_order'", TextView.class);
        target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatentRenewalCompanyActivity target = this.target;
        // A second unbind call ends here with an exception rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a later unbind call is caught
        // by the check above.
        this.target = null;
        // All ten fields set in the constructor are nulled here, toolbar included further down, so
        // the activity no longer holds views after teardown.
        target.iv_select = null;
        target.tv_selected = null;
        target.tv_money = null;
        target.tv_do_settlement = null;
        target.mRecyclerView = null;
        target.empty_view = null;
        target.rl_bottom = null;
        target.toolbar = null;
        target.tv_my_order = null;
        target.text_1 = null;
    }
}
