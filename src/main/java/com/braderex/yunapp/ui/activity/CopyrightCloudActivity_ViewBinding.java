package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.MaterialTabLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.CircleImageView;

public class CopyrightCloudActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private CopyrightCloudActivity target;

  @UiThread
  public CopyrightCloudActivity_ViewBinding(CopyrightCloudActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyrightCloudActivity_ViewBinding(CopyrightCloudActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view cannot be cast to the field's type; the
    // quoted description names the field in that error message.
    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", ImageView.class);
    target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvCopyrightName = Utils.findRequiredViewAsType(source, R.id.tv_copyright_name, "field 'tvCopyrightName'", TextView.class);
    target.lyLayout = Utils.findRequiredViewAsType(source, R.id.ly_layout, "field 'lyLayout'", LinearLayout.class);
    target.ivTabIcon = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon, "field 'ivTabIcon'", ImageView.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.ivTabIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon1, "field 'ivTabIcon1'", ImageView.class);
    target.tvTabTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_title1, "field 'tvTabTitle1'", TextView.class);
    // This is the same Toolbar that the activity registers for clicks and hides or shows as the
    // app bar moves.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.ivHeaderBgExt = Utils.findRequiredViewAsType(source, R.id.iv_header_bg_ext, "field 'ivHeaderBgExt'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarlayout = Utils.findRequiredViewAsType(source, R.id.appBarlayout, "field 'appBarlayout'", AppBarLayout.class);
    target.ivBaseLeft = Utils.findRequiredViewAsType(source, R.id.iv_base_left, "field 'ivBaseLeft'", ImageView.class);
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'flToolbar'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvPiName = Utils.findRequiredViewAsType(source, R.id.tv_pi_name, "field 'tvPiName'", TextView.class);
    target.ivPiSex = Utils.findRequiredViewAsType(source, R.id.iv_pi_sex, "field 'ivPiSex'", ImageView.class);
    target.llNameSex = Utils.findRequiredViewAsType(source, R.id.ll_name_sex, "field 'llNameSex'", LinearLayout.class);
    target.tvChangeBackground = Utils.findRequiredViewAsType(source, R.id.tv_change_background, "field 'tvChangeBackground'", TextView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.ivPiHeader = Utils.findRequiredViewAsType(source, R.id.iv_pi_header, "field 'ivPiHeader'", CircleImageView.class);
    // The layout must hold a MaterialTabLayout at this id, because initViews chains its
    // setupWithViewPager configuration calls on this field.
    target.tabBottomLayout = Utils.findRequiredViewAsType(source, R.id.tab_bottom_layout, "field 'tabBottomLayout'", MaterialTabLayout.class);
    target.toolBarName = Utils.findRequiredViewAsType(source, R.id.tool_bar_name, "field 'toolBarName'", TextView.class);
    target.tvBrandNum = Utils.findRequiredViewAsType(source, R.id.tv_brand_num, "field 'tvBrandNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a second unbind finds null and throws instead of nulling
    // the fields twice.
    CopyrightCloudActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity must not
    // touch these fields after unbind.
    target.cominfoCheck = null;
    target.imBrandBj = null;
    target.tvMoeny = null;
    target.rlHome = null;
    target.rlPhone = null;
    target.tvCopyrightName = null;
    target.lyLayout = null;
    target.ivTabIcon = null;
    target.tvTabTitle = null;
    target.ivTabIcon1 = null;
    target.tvTabTitle1 = null;
    target.toolBar = null;
    target.ivHeaderBgExt = null;
    target.rlHeader = null;
    target.collapsingToolbar = null;
    target.appBarlayout = null;
    target.ivBaseLeft = null;
    target.flToolbar = null;
    target.viewPager = null;
    target.tvPiName = null;
    target.ivPiSex = null;
    target.llNameSex = null;
    target.tvChangeBackground = null;
    target.rlAvatar = null;
    target.ivPiHeader = null;
    target.tabBottomLayout = null;
    target.toolBarName = null;
    target.tvBrandNum = null;
  }
}
