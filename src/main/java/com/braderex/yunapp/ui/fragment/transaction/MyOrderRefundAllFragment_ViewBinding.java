/*
 * Binds MyOrderRefundAllFragment's empty view in addition to the views its parent binding handles
 * for RefreshFragment. unbind nulls that field, throws on a repeated call, and then lets the
 * parent clear its own bindings.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class MyOrderRefundAllFragment_ViewBinding extends RefreshFragment_ViewBinding {

    private MyOrderRefundAllFragment mTarget;

    @UiThread
    public MyOrderRefundAllFragment_ViewBinding(MyOrderRefundAllFragment target, View source) {
        super(target, source);

        this.mTarget = target;

        // findRequiredView is used without a type because the field is a plain View.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");

    }

    @Override
    public void unbind() {
        MyOrderRefundAllFragment target = this.mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.mTarget = null;

        target.mEmptyView = null;

        super.unbind();
    }
}
