/*
 * Binds the renewal detail screen's toolbar, status header, status icon and text, action button
 * and two bottom sections to the activity, and clears them on unbind.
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

import com.braderex.yunapp.R;

public class RenewInfoActivity_ViewBinding implements Unbinder {
    private RenewInfoActivity target;

    @UiThread
    public RenewInfoActivity_ViewBinding(RenewInfoActivity target) {
        // Uses the decor view as the root; every id must be in the activity layout, or binding
        // throws naming the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenewInfoActivity_ViewBinding(RenewInfoActivity target, View source) {
        // Kept until unbind so it can be cleared; a null value later means the binding is already
        // released.
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.renewInfoTopStatus = Utils.findRequiredViewAsType(source, R.id.renewinfo_top, "field 'renewInfoTopStatus'", RelativeLayout.class);
        target.ivRenewStatus = Utils.findRequiredViewAsType(source, R.id.iv_renew_status, "field 'ivRenewStatus'", ImageView.class);
        target.tvRenewStatus = Utils.findRequiredViewAsType(source, R.id.tv_renew_status, "field 'tvRenewStatus'", TextView.class);
        // The action button is bound as a TextView, so the layout view must be a TextView or a
        // subclass of it.
        target.btnRenewInfo = Utils.findRequiredViewAsType(source, R.id.btn_renewinfo, "field 'btnRenewInfo'", TextView.class);
        target.linearBottomLookProve = Utils.findRequiredViewAsType(source, R.id.linear_bottom_lookprove, "field 'linearBottomLookProve'", LinearLayout.class);
        target.linearRenewInfoPayMoney = Utils.findRequiredViewAsType(source, R.id.linear_renewinfo_paymoney, "field 'linearRenewInfoPayMoney'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RenewInfoActivity target = this.target;
        // A repeat unbind throws here because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all seven fields bound in the constructor, so the activity holds no views after
        // teardown.
        target.toolbar = null;
        target.renewInfoTopStatus = null;
        target.ivRenewStatus = null;
        target.tvRenewStatus = null;
        target.btnRenewInfo = null;
        target.linearBottomLookProve = null;
        target.linearRenewInfoPayMoney = null;
    }
}
