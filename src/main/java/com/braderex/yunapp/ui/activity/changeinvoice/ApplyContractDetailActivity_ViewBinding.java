/*
 * Connects ApplyContractDetailActivity's annotated view fields to views in its layout, and clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any root it is given. Each lookup throws, naming the field in its
 * message, if the id is absent or the view has another type. unbind nulls every bound field and
 * may be called only once per binding.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Description:申请合同明细布局绑定
 */

public class ApplyContractDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the binding as already cleared.
     */
    private ApplyContractDetailActivity target;

    @UiThread
    public ApplyContractDetailActivity_ViewBinding(ApplyContractDetailActivity target) {
        // Searching the decor view covers the whole window, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyContractDetailActivity_ViewBinding(ApplyContractDetailActivity target, View source) {
        this.target = target;

        // Each id must exist under source and match the stated class; the quoted text names the
        // field in the error raised otherwise.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.recyclerApplyContract = Utils.findRequiredViewAsType(source, R.id.recycler_apply_contract, "field 'recyclerApplyContract'",
                RecyclerView.class);
        target.content_wrap = Utils.findRequiredViewAsType(source, R.id.content_wrap, "field 'content_wrap'", NestedScrollView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
        target.tv_contract_status = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tv_contract_status'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
        target.tv_contract_nums = Utils.findRequiredViewAsType(source, R.id.tv_contract_nums, "field 'tv_contract_nums'", TextView.class);
        target.tv_contract_type = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tv_contract_type'", TextView.class);
        target.tv_contract_commodity = Utils.findRequiredViewAsType(source, R.id.tv_contract_commodity, "field 'tv_contract_commodity'",
                TextView.class);
        target.tv_contract_subject = Utils.findRequiredViewAsType(source, R.id.tv_contract_subject, "field 'tv_contract_subject'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_express_number = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tv_express_number'", TextView.class);
        target.recycler_commodity = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recycler_commodity'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyContractDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the activity keeps no view
        // references after unbinding. Reading a field afterwards gives null.
        target.toolBar = null;
        target.recyclerApplyContract = null;
        target.content_wrap = null;
        target.empty_view = null;
        target.tv_contract_status = null;
        target.tv_order_status = null;
        target.tv_ordernum = null;
        target.tv_contract_nums = null;
        target.tv_contract_type = null;
        target.tv_contract_commodity = null;
        target.tv_contract_subject = null;
        target.tv_address = null;
        target.tv_express_number = null;
        target.recycler_commodity = null;
    }
}
