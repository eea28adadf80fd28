/*
 * Connects the view fields of BrandConfirPayActivity5 to views in its layout and releases them
 * again. The constructor lets BaseConfireActivity_ViewBinding bind the fields it handles, then
 * looks up each view by resource id under a root view and stores it in the matching field of the
 * activity. unbind reverses this: it clears this class's fields and then hands off to the parent.
 * Each binding object supports one bind and one unbind, because a second unbind throws.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.BaseConfireActivity_ViewBinding;
import com.braderex.yunapp.R;

/**
 * Extends the base confirmation binding, so the parent binds and releases the fields the activity
 * inherits and this class handles only the fields declared for this screen.
 */
public class BrandConfirPayActivity5_ViewBinding extends BaseConfireActivity_ViewBinding {
  /**
   * The activity whose fields are bound. It is set in the constructor and nulled by unbind, which
   * uses that null to detect a repeated unbind.
   */
  private BrandConfirPayActivity5 target;

  /**
   * Convenience constructor that uses the activity window's decor view as the root. The content
   * view must already be set, or every lookup below fails and throws.
   */
  @UiThread
  public BrandConfirPayActivity5_ViewBinding(BrandConfirPayActivity5 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandConfirPayActivity5_ViewBinding(BrandConfirPayActivity5 target, View source) {
    // The parent binds its fields first, so a missing shared view aborts construction before any
    // lookup in this class runs.
    super(target, source);

    this.target = target;

    // Each lookup searches source for the id and throws IllegalStateException, naming the quoted
    // field, if the view is absent or is not an instance of the given class. The layout must
    // therefore contain every id below with a compatible view type.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_count_all = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tv_count_all'", TextView.class);
    // The view must be an android.widget.Switch or a subclass of it; any other toggle class fails
    // the type check.
    target.switch_btn_coupon = Utils.findRequiredViewAsType(source, R.id.switch_btn_coupon, "field 'switch_btn_coupon'", Switch.class);
    target.tv_confir_coupon_wild = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_wild, "field 'tv_confir_coupon_wild'", TextView.class);
    target.tv_confir_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_money, "field 'tv_confir_coupon_money'", TextView.class);
    target.rel_coupon_info = Utils.findRequiredViewAsType(source, R.id.rel_coupon_info, "field 'rel_coupon_info'", RelativeLayout.class);
    target.linear_coupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linear_coupon'", LinearLayout.class);
    target.tv_count_bottom = Utils.findRequiredViewAsType(source, R.id.tv_count_bottom, "field 'tv_count_bottom'", TextView.class);
    target.tv_taxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tv_taxes'", TextView.class);
    target.rl_taxes = Utils.findRequiredViewAsType(source, R.id.rl_taxes, "field 'rl_taxes'", RelativeLayout.class);
    target.tv_type_sub = Utils.findRequiredViewAsType(source, R.id.tv_type_sub, "field 'tv_type_sub'", TextView.class);
    target.tv_taxes_tips = Utils.findRequiredViewAsType(source, R.id.tv_taxes_tips, "field 'tv_taxes_tips'", TextView.class);
    target.tv_fen_ji_qi = Utils.findRequiredViewAsType(source, R.id.tv_fen_ji_qi, "field 'tv_fen_ji_qi'", TextView.class);
    target.tv_shou_fu = Utils.findRequiredViewAsType(source, R.id.tv_shou_fu, "field 'tv_shou_fu'", TextView.class);
    target.tv_shou_fu_tips = Utils.findRequiredViewAsType(source, R.id.tv_shou_fu_tips, "field 'tv_shou_fu_tips'", TextView.class);
    target.img_hui_fen_qi = Utils.findRequiredViewAsType(source, R.id.img_hui_fen_qi, "field 'img_hui_fen_qi'", ImageView.class);
    target.tv_fapiao_tips = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tips, "field 'tv_fapiao_tips'", TextView.class);
    target.tv_qi_shu = Utils.findRequiredViewAsType(source, R.id.tv_qi_shu, "field 'tv_qi_shu'", TextView.class);
    target.tv_fen_qi_money_tips = Utils.findRequiredViewAsType(source, R.id.tv_fen_qi_money_tips, "field 'tv_fen_qi_money_tips'", TextView.class);
    target.tv_fen_qi_money = Utils.findRequiredViewAsType(source, R.id.tv_fen_qi_money, "field 'tv_fen_qi_money'", TextView.class);
    target.tv_fenqi_sum_money = Utils.findRequiredViewAsType(source, R.id.tv_fenqi_sum_money, "field 'tv_fenqi_sum_money'", TextView.class);
    target.ll_yue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
    target.ll_zhifuzhuti_tips = Utils.findRequiredViewAsType(source, R.id.ll_zhifuzhuti_tips, "field 'll_zhifuzhuti_tips'", LinearLayout.class);
    target.ll_zhifuzhuti = Utils.findRequiredViewAsType(source, R.id.ll_zhifuzhuti, "field 'll_zhifuzhuti'", LinearLayout.class);
    // The layout id rl_bottom fills the field rlBottom, and the view must be a LinearLayout even
    // though the name starts with rl.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.ll_xianxia = Utils.findRequiredViewAsType(source, R.id.ll_xianxia, "field 'll_xianxia'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has a
    // reference after this.target becomes null.
    BrandConfirPayActivity5 target = this.target;
    // A second unbind stops here with an exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so they do not outlive the layout. Any activity code that
    // touches these fields after unbind sees null.
    target.img_logo = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_count_all = null;
    target.switch_btn_coupon = null;
    target.tv_confir_coupon_wild = null;
    target.tv_confir_coupon_money = null;
    target.rel_coupon_info = null;
    target.linear_coupon = null;
    target.tv_count_bottom = null;
    target.tv_taxes = null;
    target.rl_taxes = null;
    target.tv_type_sub = null;
    target.tv_taxes_tips = null;
    target.tv_fen_ji_qi = null;
    target.tv_shou_fu = null;
    target.tv_shou_fu_tips = null;
    target.img_hui_fen_qi = null;
    target.tv_fapiao_tips = null;
    target.tv_qi_shu = null;
    target.tv_fen_qi_money_tips = null;
    target.tv_fen_qi_money = null;
    target.tv_fenqi_sum_money = null;
    target.ll_yue = null;
    target.ll_zhifuzhuti_tips = null;
    target.ll_zhifuzhuti = null;
    target.rlBottom = null;
    target.ll_xianxia = null;

    // The parent clears its own fields last, which reverses the order the constructor used.
    super.unbind();
  }
}
