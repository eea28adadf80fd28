/*
 * Adds MyOrderFundRecordFragment's empty-view field on top of the bindings
 * RefreshFragment_ViewBinding makes for the base class. The super constructor binds the inherited
 * views first; unbind clears this class's field and then hands over to the parent's unbind.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class MyOrderFundRecordFragment_ViewBinding extends RefreshFragment_ViewBinding {

    private MyOrderFundRecordFragment mTarget;

    @UiThread
    public MyOrderFundRecordFragment_ViewBinding(MyOrderFundRecordFragment target, View source) {
        super(target, source);

        this.mTarget = target;

        target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        MyOrderFundRecordFragment target = this.mTarget;
        // With mTarget nulled here, a second unbind throws before it reaches super.unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.mTarget = null;

        target.emptyview = null;
        super.unbind();
    }
}
