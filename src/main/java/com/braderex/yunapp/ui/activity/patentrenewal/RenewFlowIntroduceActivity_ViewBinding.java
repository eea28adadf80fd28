/*
 * Binds the pager, close controls and both tab headers of the renewal guide screen to the
 * activity, and releases them on unbind. Nine fields are filled from the decor view, and all nine
 * are nulled later.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RenewFlowIntroduceActivity_ViewBinding implements Unbinder {
    private RenewFlowIntroduceActivity target;

    @UiThread
    public RenewFlowIntroduceActivity_ViewBinding(RenewFlowIntroduceActivity target) {
        // Searches the whole window; each id must exist in the inflated layout, or construction
        // throws naming the missing field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenewFlowIntroduceActivity_ViewBinding(RenewFlowIntroduceActivity target, View source) {
        this.target = target;

        // Typed lookups also check the view's class, so changing a widget type in the layout
        // breaks binding here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tvKnowRenewFlow = Utils.findRequiredViewAsType(source, R.id.tv_know_renewflow, "field 'tvKnowRenewFlow'", TextView.class);
        target.rlSingleRenew = Utils.findRequiredViewAsType(source, R.id.rl_single_renew, "field 'rlSingleRenew'", RelativeLayout.class);
        target.rlMultiRenew = Utils.findRequiredViewAsType(source, R.id.rl_multi_renew, "field 'rlMultiRenew'", RelativeLayout.class);
        target.tvMultiRenew = Utils.findRequiredViewAsType(source, R.id.tv_multi_renew, "field 'tvMultiRenew'", TextView.class);
        // The underline fields are declared as plain View, so this lookup checks only that the
        // view exists, not its class.
        target.viewMultiRenew = Utils.findRequiredView(source, R.id.view_multi_renew, "field 'viewMultiRenew'");
        target.tvSingleRenew = Utils.findRequiredViewAsType(source, R.id.tv_single_renew, "field 'tvSingleRenew'", TextView.class);
        target.viewSingleRenew = Utils.findRequiredView(source, R.id.view_single_renew, "field 'viewSingleRenew'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RenewFlowIntroduceActivity target = this.target;
        // Guards against a second unbind; the target is cleared first, so a repeat call always
        // lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields cleared here match the nine assigned in the constructor.
        target.viewPager = null;
        target.iv_back = null;
        target.tvKnowRenewFlow = null;
        target.rlSingleRenew = null;
        target.rlMultiRenew = null;
        target.tvMultiRenew = null;
        target.viewMultiRenew = null;
        target.tvSingleRenew = null;
        target.viewSingleRenew = null;
    }
}
