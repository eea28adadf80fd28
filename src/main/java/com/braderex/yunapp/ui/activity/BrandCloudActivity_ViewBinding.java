/*
 * Looks up the views BrandCloudActivity needs in its layout, stores each in a field of that
 * activity, and clears those fields again on unbind. Both constructors lead to the two-argument
 * one, which does all the lookups. unbind nulls the same 29 fields in the same order. No click
 * listeners are attached here, so unbind has nothing to detach, and its only state is the target
 * reference.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.MaterialTabLayout;
import com.braderex.yunapp.R;

public class BrandCloudActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, and that null is what marks
   * the bindings as cleared.
   */
  private BrandCloudActivity target;

  @UiThread
  public BrandCloudActivity_ViewBinding(BrandCloudActivity target) {
    // The decor view is the root of the activity's whole window, so any id in the inflated content
    // can be found from it; the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandCloudActivity_ViewBinding(BrandCloudActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup is required. If an id is absent from the layout or the view is not of the given
    // class, Utils throws an exception whose message includes the quoted field text. A renamed or
    // removed view therefore fails here at bind time rather than later as a null field.
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", ImageView.class);
    target.tvMoenyHy = Utils.findRequiredViewAsType(source, R.id.tv_moeny_hy, "field 'tvMoenyHy'", TextView.class);
    target.tvHuiyuanBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_biaoqian, "field 'tvHuiyuanBiaoqian'", TextView.class);
    target.tvMoenyFhy = Utils.findRequiredViewAsType(source, R.id.tv_moeny_fhy, "field 'tvMoenyFhy'", TextView.class);
    target.tvBrandNum = Utils.findRequiredViewAsType(source, R.id.tv_brand_num, "field 'tvBrandNum'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    // The quoted names match the activity's field names exactly as spelled, including
    // recylerview_quan_yi and lienarHuiyuan, and the ids are used as spelled in the layout.
    target.recylerview_quan_yi = Utils.findRequiredViewAsType(source, R.id.recylerview_quan_yi, "field 'recylerview_quan_yi'", RecyclerView.class);
    target.lienarHuiyuan = Utils.findRequiredViewAsType(source, R.id.lienar_huiyuan, "field 'lienarHuiyuan'", LinearLayout.class);
    target.toolBarName = Utils.findRequiredViewAsType(source, R.id.tool_bar_name, "field 'toolBarName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // MaterialTabLayout is the project's own view type, so the layout must declare
    // tab_bottom_layout with that class or a subclass of it for the cast to pass.
    target.tabBottomLayout = Utils.findRequiredViewAsType(source, R.id.tab_bottom_layout, "field 'tabBottomLayout'", MaterialTabLayout.class);
    target.appBarlayout = Utils.findRequiredViewAsType(source, R.id.appBarlayout, "field 'appBarlayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.ll_yuanjia = Utils.findRequiredViewAsType(source, R.id.ll_yuanjia, "field 'll_yuanjia'", LinearLayout.class);
    target.tv_pay_money_huiyuan = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_huiyuan, "field 'tv_pay_money_huiyuan'", TextView.class);
    target.ll_huiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'll_huiyuan'", LinearLayout.class);
    target.ivBaseLeft = Utils.findRequiredViewAsType(source, R.id.iv_base_left, "field 'ivBaseLeft'", ImageView.class);
    target.tv_brand_desc = Utils.findRequiredViewAsType(source, R.id.tv_brand_desc, "field 'tv_brand_desc'", TextView.class);
    target.ll_li_ji_zhi_fu = Utils.findRequiredViewAsType(source, R.id.ll_li_ji_zhi_fu, "field 'll_li_ji_zhi_fu'", LinearLayout.class);
    target.rlGwc = Utils.findRequiredViewAsType(source, R.id.rl_gwc, "field 'rlGwc'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivBrandCoupon = Utils.findRequiredViewAsType(source, R.id.iv_brand_coupon, "field 'ivBrandCoupon'", ImageView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear_1, "field 'linear1'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.zuheRecycler = Utils.findRequiredViewAsType(source, R.id.zuhe_recycler, "field 'zuheRecycler'", RecyclerView.class);
    // The order of these assignments carries no meaning; each is an independent lookup in the same
    // source view.
    target.linearZuhe = Utils.findRequiredViewAsType(source, R.id.linear_zuhe, "field 'linearZuhe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCloudActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing, since target was set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees null, while the local copy is still
    // used below.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so code that reads them
    // after unbind gets null.
    target.imBrandBj = null;
    target.tvMoenyHy = null;
    target.tvHuiyuanBiaoqian = null;
    target.tvMoenyFhy = null;
    target.tvBrandNum = null;
    target.tvBrandName = null;
    target.recylerview_quan_yi = null;
    target.lienarHuiyuan = null;
    target.toolBarName = null;
    target.toolbar = null;
    target.tabBottomLayout = null;
    target.appBarlayout = null;
    target.viewPager = null;
    target.rlHome = null;
    target.rlPhone = null;
    target.tv_pay_money = null;
    target.ll_yuanjia = null;
    target.tv_pay_money_huiyuan = null;
    target.ll_huiyuan = null;
    target.ivBaseLeft = null;
    target.tv_brand_desc = null;
    target.ll_li_ji_zhi_fu = null;
    target.rlGwc = null;
    target.tvCount = null;
    target.ivBrandCoupon = null;
    target.linear1 = null;
    target.tvHint = null;
    target.zuheRecycler = null;
    // This list mirrors the constructor field for field, so a view added there also needs clearing
    // here.
    target.linearZuhe = null;
  }
}
