/*
 * Binds PatentInfoActivity's view fields to views looked up by ID under a root view, and clears
 * them again in unbind(). The one-argument constructor uses the activity's window decor view as
 * that root, and the two-argument one takes any root. Either runs on the UI thread once the layout
 * is set, because every lookup is required. unbind() works once: it clears the stored target
 * first, so a second call throws instead of running again.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PatentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which is how a repeated unbind
   * is detected.
   */
  private PatentInfoActivity target;

  @UiThread
  public PatentInfoActivity_ViewBinding(PatentInfoActivity target) {
    // Searches from the decor view so any view in the activity's window can be found; the content
    // view must already be inflated or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentInfoActivity_ViewBinding(PatentInfoActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID, or a view whose class does not match the field type,
    // raises an exception that quotes the field description, so the layout and these field types
    // must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.hostingBtn = Utils.findRequiredViewAsType(source, R.id.hosting_btn, "field 'hostingBtn'", TextView.class);
    target.linear_patentinfo_dealbottom = Utils.findRequiredViewAsType(source, R.id.linear_patentinfo_dealbottom, "field 'linear_patentinfo_dealbottom'", LinearLayout.class);
    target.patentdetail_homepage = Utils.findRequiredViewAsType(source, R.id.patentdetail_homepage, "field 'patentdetail_homepage'", LinearLayout.class);
    target.patentdetail_deal = Utils.findRequiredViewAsType(source, R.id.patentdetail_deal, "field 'patentdetail_deal'", LinearLayout.class);
    target.linearErrorImageView = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linearErrorImageView'", RelativeLayout.class);
    target.patentInfoRenewBtn = Utils.findRequiredViewAsType(source, R.id.patent_info_renew_btn, "field 'patentInfoRenewBtn'", TextView.class);
    target.patentInfoJoinList = Utils.findRequiredViewAsType(source, R.id.patent_info_join_list, "field 'patentInfoJoinList'", TextView.class);
    target.frame_renew_list = Utils.findRequiredViewAsType(source, R.id.frame_renew_list, "field 'frame_renew_list'", FrameLayout.class);
    target.linear_renewlist = Utils.findRequiredViewAsType(source, R.id.linear_renewlist, "field 'linear_renewlist'", LinearLayout.class);
    target.lyLinear= Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", RelativeLayout.class);
    target.linearBottomPatentArea= Utils.findRequiredViewAsType(source, R.id.linear_bottom_patentarea, "field 'linearBottomPatentArea'", LinearLayout.class);
    target.tvPatentBuyTips= Utils.findRequiredViewAsType(source, R.id.tv_patentbuy_tips, "field 'tvPatentBuyTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentInfoActivity target = this.target;
    // Fails fast on a second unbind rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Drops every view bound in the constructor so the activity no longer holds its views; a field
    // added to the constructor needs a matching line here.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.hostingBtn = null;
    target.linear_patentinfo_dealbottom = null;
    target.patentdetail_homepage = null;
    target.patentdetail_deal = null;
    target.linearErrorImageView =null;
    target.patentInfoRenewBtn = null;
    target.patentInfoJoinList = null;
    target.frame_renew_list = null;
    target.linear_renewlist = null;
    target.lyLinear=null;
    target.linearBottomPatentArea = null;
    target.tvPatentBuyTips = null;

  }
}
