/*
 * Butter Knife binding for CouponMoreListActivity: it first runs the parent refresh binding on the
 * same source, then looks up the toolbar, filter rows, their labels and icons, the empty view and
 * the empty text and assigns them to the activity's fields. Each lookup is required, so a layout
 * missing any of these ids, or holding one of the wrong type, fails at bind time. unbind nulls
 * every one of these fields before handing over to the parent binding, and a second call throws.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class CouponMoreListActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private CouponMoreListActivity target;

  @UiThread
  public CouponMoreListActivity_ViewBinding(CouponMoreListActivity target) {
    // Without an explicit source, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponMoreListActivity_ViewBinding(CouponMoreListActivity target, View source) {
    // The parent binding runs first so the inherited list fields are bound before this class's own
    // views.
    super(target, source);

    this.target = target;

    // Each Utils.findRequiredViewAsType call throws with the quoted field name when the id is
    // absent or the view has an unexpected type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_my_coupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tv_my_coupon'", TextView.class);
    // The three filter rows and their container are bound here; the label and icon pairs for each
    // filter follow.
    target.linearFilterMoney = Utils.findRequiredViewAsType(source, R.id.linear_filter_money, "field 'linearFilterMoney'", LinearLayout.class);
    target.linearFilterWild = Utils.findRequiredViewAsType(source, R.id.linear_filter_wild, "field 'linearFilterWild'", LinearLayout.class);
    target.linearFilterKind = Utils.findRequiredViewAsType(source, R.id.linear_filter_kind, "field 'linearFilterKind'", LinearLayout.class);
    target.linearFilter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
    target.tvFilterMoney = Utils.findRequiredViewAsType(source, R.id.tv_filter_money, "field 'tvFilterMoney'", TextView.class);
    target.iv_filter_money = Utils.findRequiredViewAsType(source, R.id.iv_filter_money, "field 'iv_filter_money'", ImageView.class);
    target.tv_coupon_wild = Utils.findRequiredViewAsType(source, R.id.tv_coupon_wild, "field 'tv_coupon_wild'", TextView.class);
    target.iv_coupon_wild = Utils.findRequiredViewAsType(source, R.id.iv_coupon_wild, "field 'iv_coupon_wild'", ImageView.class);
    target.tv_coupon_kind = Utils.findRequiredViewAsType(source, R.id.tv_coupon_kind, "field 'tv_coupon_kind'", TextView.class);
    target.iv_coupon_kind = Utils.findRequiredViewAsType(source, R.id.iv_coupon_kind, "field 'iv_coupon_kind'", ImageView.class);
    target.tv_coupon_filter = Utils.findRequiredViewAsType(source, R.id.tv_coupon_filter, "field 'tv_coupon_filter'", TextView.class);
    target.iv_coupon_filter = Utils.findRequiredViewAsType(source, R.id.iv_coupon_filter, "field 'iv_coupon_filter'", ImageView.class);
    // The empty view and its text view are bound last.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tv_emptytext = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'tv_emptytext'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponMoreListActivity target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity no longer holds on to
    // the views.
    target.toolBar = null;
    target.tv_my_coupon = null;
    target.linearFilterMoney = null;
    target.linearFilterWild = null;
    target.linearFilterKind = null;
    target.linearFilter = null;
    target.tvFilterMoney = null;
    target.iv_filter_money = null;
    target.tv_coupon_wild = null;
    target.iv_coupon_wild = null;
    target.tv_coupon_kind = null;
    target.iv_coupon_kind = null;
    target.tv_coupon_filter = null;
    target.iv_coupon_filter = null;
    target.emptyView = null;
    target.tv_emptytext = null;

    // The parent unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
