/*
 * Binds thirty-seven views of BrandConfirPayActivity4 by resource id and clears them on unbind.
 * The shape matches the other confirm-pay binding: base class first, then this class's lookups in
 * a fixed order, and on unbind this class's fields first with the base class last. Many ids are
 * shared with the Activity3 binding and are bound to the same view classes: the payment icons and
 * tips, the coupon switch and texts, tv_fapiao_tips, tv_count_bottom, recylerview and tool_bar.
 * Both bindings therefore depend on those ids being present, with matching types, in each screen's
 * layout.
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

public class BrandConfirPayActivity4_ViewBinding extends BaseConfireActivity_ViewBinding {
  /**
   * Holds the bound target between the constructor and unbind, and its null value marks the
   * bindings as already cleared.
   */
  private BrandConfirPayActivity4 activity;

  /**
   * Uses the activity's decor view as the search root, so the content view must already be
   * inflated before this constructor runs.
   */
  @UiThread
  public BrandConfirPayActivity4_ViewBinding(BrandConfirPayActivity4 activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so every required id must lie somewhere within source.
   */
  @UiThread
  public BrandConfirPayActivity4_ViewBinding(BrandConfirPayActivity4 target, View source) {
    // The base class binds its own fields before any lookup here. If the base class throws, no
    // field of this class is assigned.
    super(target, source);

    this.activity = target;

    // Lookups run top to bottom and stop at the first missing or mistyped view. That view's quoted
    // field name appears in the thrown error.
    target.tv_taxes_tips = Utils.findRequiredViewAsType(source, R.id.tv_taxes_tips, "field 'tv_taxes_tips'", TextView.class);
    target.tv_taxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tv_taxes'", TextView.class);
    // Two separate RecyclerViews are bound, recylerview and recylerview_zuhe. Their ids are
    // distinct, so swapping them in the layout would not fail here; each field would just hold the
    // other list.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.recylerview_zuhe = Utils.findRequiredViewAsType(source, R.id.recylerview_zuhe, "field 'recylerview_zuhe'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_signle = Utils.findRequiredViewAsType(source, R.id.tv_money_signle, "field 'tv_money_signle'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type_sub = Utils.findRequiredViewAsType(source, R.id.tv_type_sub, "field 'tv_type_sub'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    // The field name toolBar and its id tool_bar differ, so renaming either one alone breaks this
    // lookup.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_count_bottom = Utils.findRequiredViewAsType(source, R.id.tv_count_bottom, "field 'tv_count_bottom'", TextView.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.tv_guanlian_order = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_order, "field 'tv_guanlian_order'", TextView.class);
    target.tv_guanlian_hetong = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_hetong, "field 'tv_guanlian_hetong'", TextView.class);
    target.tv_tuijian_zuhe = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_zuhe, "field 'tv_tuijian_zuhe'", TextView.class);
    // ll_order, ll_hetong and ll_zuhe are all bound as LinearLayout. Changing any of them to
    // another layout class in the XML makes construction throw.
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_hetong = Utils.findRequiredViewAsType(source, R.id.ll_hetong, "field 'll_hetong'", LinearLayout.class);
    target.ll_zuhe = Utils.findRequiredViewAsType(source, R.id.ll_zuhe, "field 'll_zuhe'", LinearLayout.class);
    target.iv_guanlian_order = Utils.findRequiredViewAsType(source, R.id.iv_guanlian_order, "field 'iv_guanlian_order'", ImageView.class);
    target.iv_guanlian_hetong = Utils.findRequiredViewAsType(source, R.id.iv_guanlian_hetong, "field 'iv_guanlian_hetong'", ImageView.class);
    target.iv_tuijian_select = Utils.findRequiredViewAsType(source, R.id.iv_tuijian_select, "field 'iv_tuijian_select'", ImageView.class);
    target.tv_fapiao_tips = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tips, "field 'tv_fapiao_tips'", TextView.class);
    target.tv_xuanze_tips = Utils.findRequiredViewAsType(source, R.id.tv_xuanze_tips, "field 'tv_xuanze_tips'", TextView.class);
    target.tv_guanlian_tips = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_tips, "field 'tv_guanlian_tips'", TextView.class);
    target.iv_wei_xin = Utils.findRequiredViewAsType(source, R.id.iv_wei_xin, "field 'iv_wei_xin'", ImageView.class);
    target.iv_zhi_fu_bao = Utils.findRequiredViewAsType(source, R.id.iv_zhi_fu_bao, "field 'iv_zhi_fu_bao'", ImageView.class);
    target.iv_xianxiazhifu = Utils.findRequiredViewAsType(source, R.id.iv_xianxiazhifu, "field 'iv_xianxiazhifu'", ImageView.class);
    target.tv_weixin_tips = Utils.findRequiredViewAsType(source, R.id.tv_weixin_tips, "field 'tv_weixin_tips'", TextView.class);
    target.tv_zhifubao_tips = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_tips, "field 'tv_zhifubao_tips'", TextView.class);
    target.tv_xianxiazhifu = Utils.findRequiredViewAsType(source, R.id.tv_xianxiazhifu, "field 'tv_xianxiazhifu'", TextView.class);
    // The coupon views from here down match the Activity3 binding one for one, with the same ids
    // and classes.
    target.switch_btn_coupon = Utils.findRequiredViewAsType(source, R.id.switch_btn_coupon, "field 'switch_btn_coupon'", Switch.class);
    target.tv_confir_coupon_wild = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_wild, "field 'tv_confir_coupon_wild'", TextView.class);
    target.tv_confir_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_money, "field 'tv_confir_coupon_money'", TextView.class);
    target.rel_coupon_info = Utils.findRequiredViewAsType(source, R.id.rel_coupon_info, "field 'rel_coupon_info'", RelativeLayout.class);
    target.linear_coupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linear_coupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandConfirPayActivity4 target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulls the fields in the same order they were bound, releasing the references to the view
    // tree held through them.
    target.tv_taxes_tips = null;
    target.tv_taxes = null;
    target.recylerview = null;
    target.recylerview_zuhe = null;
    target.tv_money = null;
    target.tv_money_signle = null;
    target.tv_count = null;
    target.tv_title = null;
    target.tv_type_sub = null;
    target.img_logo = null;
    target.img_close = null;
    target.toolBar = null;
    target.tv_count_bottom = null;
    target.ll_tips = null;
    target.tv_guanlian_order = null;
    target.tv_guanlian_hetong = null;
    target.tv_tuijian_zuhe = null;
    target.ll_order = null;
    target.ll_hetong = null;
    target.ll_zuhe = null;
    target.iv_guanlian_order = null;
    target.iv_guanlian_hetong = null;
    target.iv_tuijian_select = null;
    target.tv_fapiao_tips = null;
    target.tv_xuanze_tips = null;
    target.tv_guanlian_tips = null;
    target.iv_wei_xin = null;
    target.iv_zhi_fu_bao = null;
    target.iv_xianxiazhifu = null;
    target.tv_weixin_tips = null;
    target.tv_zhifubao_tips = null;
    target.tv_xianxiazhifu = null;
    target.switch_btn_coupon = null;
    target.tv_confir_coupon_wild = null;
    target.tv_confir_coupon_money = null;
    target.rel_coupon_info = null;
    target.linear_coupon = null;

    // The base class unbinds last, after all of this class's fields are null, so the base class's
    // own null check still guards against repeated calls.
    super.unbind();
  }
}
