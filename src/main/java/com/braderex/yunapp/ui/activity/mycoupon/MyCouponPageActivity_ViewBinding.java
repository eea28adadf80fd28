/*
 * Binds the views of MyCouponPageActivity through Butter Knife. A constructor looks up fifteen
 * views by resource id under a root view and stores them in the activity's fields, and unbind
 * later sets those same fields back to null. The binding keeps a reference to the activity only
 * between construction and unbind.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class MyCouponPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  private MyCouponPageActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or the lookups below find nothing.
   */
  @UiThread
  public MyCouponPageActivity_ViewBinding(MyCouponPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponPageActivity_ViewBinding(MyCouponPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tvCanuseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_canuse_coupon, "field 'tvCanuseCoupon'", TextView.class);
    target.tvIsusedCoupon = Utils.findRequiredViewAsType(source, R.id.tv_isused_coupon, "field 'tvIsusedCoupon'", TextView.class);
    target.tvPastCoupon = Utils.findRequiredViewAsType(source, R.id.tv_past_coupon, "field 'tvPastCoupon'", TextView.class);
    // The three line views are bound as plain View with no cast, so the layout can use any widget
    // type for them.
    target.lineCanuseCoupon = Utils.findRequiredView(source, R.id.line_canuse_coupon, "field 'lineCanuseCoupon'");
    target.lineIsusedCoupon = Utils.findRequiredView(source, R.id.line_isused_coupon, "field 'lineIsusedCoupon'");
    target.linePastCoupon = Utils.findRequiredView(source, R.id.line_past_coupon, "field 'linePastCoupon'");
    target.rl_canuse_coupon = Utils.findRequiredViewAsType(source, R.id.rl_canuse_coupon, "field 'rl_canuse_coupon'", RelativeLayout.class);
    target.rl_isused_coupon = Utils.findRequiredViewAsType(source, R.id.rl_isused_coupon, "field 'rl_isused_coupon'", RelativeLayout.class);
    target.rl_past_coupon = Utils.findRequiredViewAsType(source, R.id.rl_past_coupon, "field 'rl_past_coupon'", RelativeLayout.class);
    target.linearFilterMoney = Utils.findRequiredViewAsType(source, R.id.linear_filter_money, "field 'linearFilterMoney'", LinearLayout.class);
    target.linearFilterWild = Utils.findRequiredViewAsType(source, R.id.linear_filter_wild, "field 'linearFilterWild'", LinearLayout.class);
    target.linearFilterKind = Utils.findRequiredViewAsType(source, R.id.linear_filter_kind, "field 'linearFilterKind'", LinearLayout.class);
    target.linearFilter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is nulled before the views are cleared, so any
    // later call throws at the check instead of clearing twice.
    MyCouponPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference that the constructor set, in the same set of fields.
    target.toolBar = null;
    target.mViewPager = null;
    target.tvCanuseCoupon = null;
    target.tvIsusedCoupon = null;
    target.tvPastCoupon = null;
    target.lineCanuseCoupon = null;
    target.lineIsusedCoupon = null;
    target.linePastCoupon = null;
    target.rl_canuse_coupon = null;
    target.rl_isused_coupon = null;
    target.rl_past_coupon = null;
    target.linearFilterMoney = null;
    target.linearFilterWild = null;
    target.linearFilterKind = null;
    target.linearFilter = null;
  }
}
