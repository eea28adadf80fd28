/*
 * Binds the layout's empty_view to emptyView after the parent binding has set up the inherited
 * views, and on unbind clears it before handing off to the parent.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.RefreshFragment2_ViewBinding;

public class UsedCouponFragment_ViewBinding extends RefreshFragment2_ViewBinding {
    private UsedCouponFragment target;

    @UiThread
    public UsedCouponFragment_ViewBinding(UsedCouponFragment target, View source) {
        super(target, source);

        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UsedCouponFragment target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;

        super.unbind();
    }
}
