/*
 * Binds the four views of OrderCouponListActivity through Butter Knife. The constructor looks them
 * up by id under a root view and stores them in the activity's fields, and unbind sets them back
 * to null.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class OrderCouponListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind call throw.
   */
  private OrderCouponListActivity target;

  @UiThread
  public OrderCouponListActivity_ViewBinding(OrderCouponListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCouponListActivity_ViewBinding(OrderCouponListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, and the message
    // names the field.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_coupon_tips = Utils.findRequiredViewAsType(source, R.id.iv_coupon_tips, "field 'iv_coupon_tips'", ImageView.class);
    target.recycler_order_coupon = Utils.findRequiredViewAsType(source, R.id.recycler_order_coupon, "field 'recycler_order_coupon'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second call fails at the check.
    OrderCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.iv_coupon_tips = null;
    target.recycler_order_coupon = null;
    target.empty_view = null;
  }
}
