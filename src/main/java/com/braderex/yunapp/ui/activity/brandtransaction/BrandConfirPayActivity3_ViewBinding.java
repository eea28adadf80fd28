/*
 * Finds seventeen views by resource id in a view tree and stores each in a field of
 * BrandConfirPayActivity3, then clears those fields again in unbind. The constructor first lets
 * BaseConfireActivity_ViewBinding bind its own fields, then looks up this class's views in order.
 * unbind reverses that order: it clears this class's fields first and calls the base class last.
 * Construction and unbind are expected to happen once each, in that order, on the UI thread.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.BaseConfireActivity_ViewBinding;
import com.braderex.yunapp.R;

public class BrandConfirPayActivity3_ViewBinding extends BaseConfireActivity_ViewBinding {
  /**
   * Holds the bound target from construction until unbind, and unbind uses null here to detect a
   * repeated call.
   */
  private BrandConfirPayActivity3 activity;

  /**
   * Searches from the window's decor view, so it only finds the views after the activity's content
   * view has been set; called earlier, the first required lookup fails.
   */
  @UiThread
  public BrandConfirPayActivity3_ViewBinding(BrandConfirPayActivity3 activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BrandConfirPayActivity3_ViewBinding(BrandConfirPayActivity3 target, View source) {
    // The base binding runs before this class assigns anything, so fields owned by the base class
    // are already bound when the lookups below start.
    super(target, source);

    this.activity = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. Because lookups run in order, a failure
    // leaves the fields above it set and those below it unset.
    target.tv_count_bottom = Utils.findRequiredViewAsType(source, R.id.tv_count_bottom, "field 'tv_count_bottom'", TextView.class);
    target.tv_pay_now = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tv_pay_now'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.tv_fapiao_tips = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tips, "field 'tv_fapiao_tips'", TextView.class);
    target.iv_wei_xin = Utils.findRequiredViewAsType(source, R.id.iv_wei_xin, "field 'iv_wei_xin'", ImageView.class);
    target.iv_zhi_fu_bao = Utils.findRequiredViewAsType(source, R.id.iv_zhi_fu_bao, "field 'iv_zhi_fu_bao'", ImageView.class);
    target.iv_xianxiazhifu = Utils.findRequiredViewAsType(source, R.id.iv_xianxiazhifu, "field 'iv_xianxiazhifu'", ImageView.class);
    target.tv_weixin_tips = Utils.findRequiredViewAsType(source, R.id.tv_weixin_tips, "field 'tv_weixin_tips'", TextView.class);
    target.tv_zhifubao_tips = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_tips, "field 'tv_zhifubao_tips'", TextView.class);
    target.tv_xianxiazhifu = Utils.findRequiredViewAsType(source, R.id.tv_xianxiazhifu, "field 'tv_xianxiazhifu'", TextView.class);
    // Despite its name, rlBottom is looked up as a LinearLayout, so a layout whose rl_bottom is
    // any other view class fails here. The field names rlBottom and toolBar also differ from their
    // ids.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.switch_btn_coupon = Utils.findRequiredViewAsType(source, R.id.switch_btn_coupon, "field 'switch_btn_coupon'", Switch.class);
    target.tv_confir_coupon_wild = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_wild, "field 'tv_confir_coupon_wild'", TextView.class);
    target.tv_confir_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_money, "field 'tv_confir_coupon_money'", TextView.class);
    target.rel_coupon_info = Utils.findRequiredViewAsType(source, R.id.rel_coupon_info, "field 'rel_coupon_info'", RelativeLayout.class);
    target.linear_coupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linear_coupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandConfirPayActivity3 target = this.activity;
    // The target is read and cleared before any field is touched, so a second call throws here
    // instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Setting every bound field to null stops the activity from keeping the old view tree alive
    // through these references.
    target.tv_count_bottom = null;
    target.tv_pay_now = null;
    target.recylerview = null;
    target.tv_fapiao_tips = null;
    target.iv_wei_xin = null;
    target.iv_zhi_fu_bao = null;
    target.iv_xianxiazhifu = null;
    target.tv_weixin_tips = null;
    target.tv_zhifubao_tips = null;
    target.tv_xianxiazhifu = null;
    target.rlBottom = null;
    target.toolBar = null;
    target.switch_btn_coupon = null;
    target.tv_confir_coupon_wild = null;
    target.tv_confir_coupon_money = null;
    target.rel_coupon_info = null;
    target.linear_coupon = null;

    // Clearing the base class last mirrors the constructor, which bound the base fields first.
    super.unbind();
  }
}
