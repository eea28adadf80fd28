/*
 * Binds the fragment's emptyview field to R.id.emptyview in the source view, after the
 * RefreshFragment binding has done its part. On unbind it clears that field, then delegates to the
 * superclass. findRequiredViewAsType throws if the layout lacks a LinearLayout with that id.
 */
package com.braderex.yunapp.ui.fragment.orderfund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class MyOrderFundIsDealFragment_ViewBinding extends RefreshFragment_ViewBinding {
    private MyOrderFundIsDealFragment target;

    @UiThread
    public MyOrderFundIsDealFragment_ViewBinding(MyOrderFundIsDealFragment target, View source) {
        super(target, source);
        this.target = target;

        target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderFundIsDealFragment target = this.target;
        // A second unbind throws, because the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyview = null;
        super.unbind();
    }
}
