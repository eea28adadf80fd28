/*
 * Binds the view fields of BrandConfirPayActivity to views found by id in its layout and clears
 * them on unbind. It works like the other confirmation-screen bindings: the parent binding handles
 * the inherited fields, and this class assigns about forty screen-specific fields. These cover
 * title and amount texts, coupon controls, tax and installment rows, and several selectable
 * payment-option views. Construction fails as soon as one required view is missing or has the
 * wrong class. unbind may run only once per binding.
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
 * The parent class binds and unbinds the fields shared by the confirmation screens. This subclass
 * adds only the fields that BrandConfirPayActivity declares itself.
 */
public class BrandConfirPayActivity_ViewBinding extends BaseConfireActivity_ViewBinding {
  /**
   * Holds the activity between construction and unbind. A null value here marks the binding as
   * already cleared.
   */
  private BrandConfirPayActivity target;

  /**
   * Uses the decor view as the search root, which only works after the activity's content view is
   * set.
   */
  @UiThread
  public BrandConfirPayActivity_ViewBinding(BrandConfirPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandConfirPayActivity_ViewBinding(BrandConfirPayActivity target, View source) {
    // Runs first so that the inherited fields are assigned before the screen-specific ones. If a
    // shared view is missing, the exception comes from the parent.
    super(target, source);

    // Stored so that unbind can reach the same activity later and can detect a second call.
    this.target = target;

    // Every call below throws IllegalStateException with the quoted field name if the id is
    // missing under source or the view cannot be cast to the given class. Adding, removing or
    // renaming a layout view therefore requires changing the matching line.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_count_all = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tv_count_all'", TextView.class);
    // img_add and img_redu are bound as TextView, so the layout views with these ids must be
    // TextViews or subclasses, whatever the names suggest.
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", TextView.class);
    target.img_redu = Utils.findRequiredViewAsType(source, R.id.img_redu, "field 'img_redu'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // rel_coupon_info must be a RelativeLayout. Changing the layout's root type for this id breaks
    // binding at startup.
    target.rel_coupon_info = Utils.findRequiredViewAsType(source, R.id.rel_coupon_info, "field 'rel_coupon_info'", RelativeLayout.class);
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
    target.tv_huifenqi_wenhao = Utils.findRequiredViewAsType(source, R.id.tv_huifenqi_wenhao, "field 'tv_huifenqi_wenhao'", TextView.class);
    target.iv_huifenqi_select = Utils.findRequiredViewAsType(source, R.id.iv_huifenqi_select, "field 'iv_huifenqi_select'", ImageView.class);
    target.tv_shoufu_money = Utils.findRequiredViewAsType(source, R.id.tv_shoufu_money, "field 'tv_shoufu_money'", TextView.class);
    target.tv_erqi_money = Utils.findRequiredViewAsType(source, R.id.tv_erqi_money, "field 'tv_erqi_money'", TextView.class);
    // These containers must be LinearLayouts. Their visibility can be switched as a group by the
    // activity.
    target.ll_huifenqi = Utils.findRequiredViewAsType(source, R.id.ll_huifenqi, "field 'll_huifenqi'", LinearLayout.class);
    target.ll_sanqi = Utils.findRequiredViewAsType(source, R.id.ll_sanqi, "field 'll_sanqi'", LinearLayout.class);
    target.tv_sanqi_money = Utils.findRequiredViewAsType(source, R.id.tv_sanqi_money, "field 'tv_sanqi_money'", TextView.class);
    target.tv_qi_shu = Utils.findRequiredViewAsType(source, R.id.tv_qi_shu, "field 'tv_qi_shu'", TextView.class);
    // The id rl_bottom maps to the field rlBottom as a LinearLayout, which is the same arrangement
    // BrandConfirPayActivity5's binding uses.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.tv_hetong_name = Utils.findRequiredViewAsType(source, R.id.tv_hetong_name, "field 'tv_hetong_name'", TextView.class);
    target.ll_hetong = Utils.findRequiredViewAsType(source, R.id.ll_hetong, "field 'll_hetong'", LinearLayout.class);
    // The three payment-option views must all be ImageViews. Each is paired with a tips TextView
    // bound a few lines below.
    target.iv_wei_xin = Utils.findRequiredViewAsType(source, R.id.iv_wei_xin, "field 'iv_wei_xin'", ImageView.class);
    target.iv_zhi_fu_bao = Utils.findRequiredViewAsType(source, R.id.iv_zhi_fu_bao, "field 'iv_zhi_fu_bao'", ImageView.class);
    target.iv_xianxiazhifu = Utils.findRequiredViewAsType(source, R.id.iv_xianxiazhifu, "field 'iv_xianxiazhifu'", ImageView.class);
    target.tv_weixin_tips = Utils.findRequiredViewAsType(source, R.id.tv_weixin_tips, "field 'tv_weixin_tips'", TextView.class);
    target.tv_zhifubao_tips = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_tips, "field 'tv_zhifubao_tips'", TextView.class);
    target.tv_xianxiazhifu = Utils.findRequiredViewAsType(source, R.id.tv_xianxiazhifu, "field 'tv_xianxiazhifu'", TextView.class);
    // The coupon switch and its texts are bound last here, but lookup order does not matter
    // because each lookup is independent.
    target.switch_btn_coupon = Utils.findRequiredViewAsType(source, R.id.switch_btn_coupon, "field 'switch_btn_coupon'", Switch.class);
    target.tv_confir_coupon_wild = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_wild, "field 'tv_confir_coupon_wild'", TextView.class);
    target.tv_confir_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_money, "field 'tv_confir_coupon_money'", TextView.class);
    target.linear_coupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linear_coupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local, then clears the field. This makes any later unbind on the
    // same object fail the null check.
    BrandConfirPayActivity target = this.target;
    // Fails fast on a repeated unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here. A field added there must also be cleared
    // here, or it keeps the view alive after unbind.
    target.img_logo = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_count_all = null;
    target.img_add = null;
    target.img_redu = null;
    target.tv_count = null;
    target.rel_coupon_info = null;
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
    target.tv_huifenqi_wenhao = null;
    target.iv_huifenqi_select = null;
    target.tv_shoufu_money = null;
    target.tv_erqi_money = null;
    target.ll_huifenqi = null;
    target.ll_sanqi = null;
    target.tv_sanqi_money = null;
    target.tv_qi_shu = null;
    target.rlBottom = null;
    target.tv_hetong_name = null;
    target.ll_hetong = null;
    target.iv_wei_xin = null;
    target.iv_zhi_fu_bao = null;
    target.iv_xianxiazhifu = null;
    target.tv_weixin_tips = null;
    target.tv_zhifubao_tips = null;
    target.tv_xianxiazhifu = null;
    target.switch_btn_coupon = null;
    target.tv_confir_coupon_wild = null;
    target.tv_confir_coupon_money = null;
    target.linear_coupon = null;

    // Lets the parent release the inherited fields after this class has cleared its own.
    super.unbind();
  }
}
