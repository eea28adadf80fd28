/*
 * Fills the activity's five view fields from the layout by id, with findRequiredViewAsType failing
 * if a view is absent or of another type, and nulls all five on unbind.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
    private BankCardListActivity target;

    @UiThread
    public BankCardListActivity_ViewBinding(BankCardListActivity target) {
        // Without an explicit root, the lookup runs over the window's decor view, covering the
        // whole content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardListActivity_ViewBinding(BankCardListActivity target, View source) {
        this.target = target;

        // Each lookup passes the field name, which appears in the error raised if that id is not
        // found.
        target.linear_bankcard_list = Utils.findRequiredViewAsType(source, R.id.linear_bankcard_list, "field 'linear_bankcard_list'",RecyclerView.class);
        target.linear_banklist_empty = Utils.findRequiredViewAsType(source, R.id.linear_banklist_empty, "field 'linear_banklist_empty'",LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'",Toolbar.class);
        target.linear_addbank_card = Utils.findRequiredViewAsType(source, R.id.linear_addbank_card, "field 'linear_addbank_card'",LinearLayout.class);
        target.tv_addbank_card = Utils.findRequiredViewAsType(source, R.id.tv_addbank_card, "field 'tv_addbank_card'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardListActivity target = this.target;
        // Guards against a second unbind: the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer refers to the bound views after unbind.
        target.linear_bankcard_list = null;
        target.linear_banklist_empty = null;
        target.toolbar = null;
        target.linear_addbank_card = null;
        target.tv_addbank_card = null;
    }
}
