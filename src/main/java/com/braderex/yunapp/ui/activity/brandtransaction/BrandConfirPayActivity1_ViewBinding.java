/*
 * Binds the views of the first payment-confirmation screen on top of the base confirm-activity
 * binding. The constructor lets the superclass bind the base activity's views first, then looks up
 * this screen's own views by id and stores them in the activity. unbind clears this screen's
 * fields and then calls super.unbind to clear the base ones. The one-argument constructor searches
 * from the window's decor view.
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

public class BrandConfirPayActivity1_ViewBinding extends BaseConfireActivity_ViewBinding {
  private BrandConfirPayActivity1 target;

  @UiThread
  public BrandConfirPayActivity1_ViewBinding(BrandConfirPayActivity1 target) {
    // The decor view is used as the root so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandConfirPayActivity1_ViewBinding(BrandConfirPayActivity1 target, View source) {
    // The base binding runs first, so base-class fields are set before any of this class's
    // lookups.
    super(target, source);

    // A separate target reference typed as the subclass gives access to the fields this class
    // owns.
    this.target = target;

    // Every lookup is required: an absent id or a wrong view type throws, naming the field in the
    // message.
    target.tv_count_bottom = Utils.findRequiredViewAsType(source, R.id.tv_count_bottom, "field 'tv_count_bottom'", TextView.class);
    target.tv_pay_now = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tv_pay_now'", TextView.class);
    // Ids and field names are paired explicitly here, so the layout id tool_bar fills the field
    // toolBar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    // The rl_bottom id is bound as a LinearLayout. The layout's view at that id must be a
    // LinearLayout or the cast check throws.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.tv_fapiao_tips = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tips, "field 'tv_fapiao_tips'", TextView.class);
    target.iv_wei_xin = Utils.findRequiredViewAsType(source, R.id.iv_wei_xin, "field 'iv_wei_xin'", ImageView.class);
    target.iv_zhi_fu_bao = Utils.findRequiredViewAsType(source, R.id.iv_zhi_fu_bao, "field 'iv_zhi_fu_bao'", ImageView.class);
    target.tv_weixin_tips = Utils.findRequiredViewAsType(source, R.id.tv_weixin_tips, "field 'tv_weixin_tips'", TextView.class);
    target.tv_zhifubao_tips = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_tips, "field 'tv_zhifubao_tips'", TextView.class);
    target.iv_xianxiazhifu = Utils.findRequiredViewAsType(source, R.id.iv_xianxiazhifu, "field 'iv_xianxiazhifu'", ImageView.class);
    target.switch_btn_coupon = Utils.findRequiredViewAsType(source, R.id.switch_btn_coupon, "field 'switch_btn_coupon'", Switch.class);
    target.tv_confir_coupon_wild = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_wild, "field 'tv_confir_coupon_wild'", TextView.class);
    target.tv_confir_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_money, "field 'tv_confir_coupon_money'", TextView.class);
    target.rel_coupon_info = Utils.findRequiredViewAsType(source, R.id.rel_coupon_info, "field 'rel_coupon_info'", RelativeLayout.class);
    target.linear_coupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linear_coupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandConfirPayActivity1 target = this.target;
    // A repeated unbind throws here, before either this class's fields or the base fields are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count_bottom = null;
    target.tv_pay_now = null;
    target.toolBar = null;
    target.recylerview = null;
    target.rlBottom = null;
    target.tv_fapiao_tips = null;
    target.iv_wei_xin = null;
    target.iv_zhi_fu_bao = null;
    target.tv_weixin_tips = null;
    target.tv_zhifubao_tips = null;
    target.iv_xianxiazhifu = null;
    target.switch_btn_coupon = null;
    target.tv_confir_coupon_wild = null;
    target.tv_confir_coupon_money = null;
    target.rel_coupon_info = null;
    target.linear_coupon = null;

    // Called last, so the base binding clears its own fields and target after this class is done.
    super.unbind();
  }
}
