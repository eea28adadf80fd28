/*
 * Binds views of SeekServerFragment1 with ButterKnife. The constructor looks up each required id
 * in the source view and stores the typed result in a field of the target. The lookup throws if a
 * view is missing or has the wrong type. unbind nulls every field so the fragment no longer holds
 * views, and it may run only once per binding.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SeekServerFragment1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  private SeekServerFragment1 target;

  @UiThread
  public SeekServerFragment1_ViewBinding(SeekServerFragment1 target, View source) {
    this.target = target;

    target.et_serach = Utils.findRequiredViewAsType(source, R.id.et_serach, "field 'et_serach'", EditText.class);
    // The voice id is stored in the img_voice field; the field name and the id differ.
    target.img_voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'img_voice'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.rl_sales = Utils.findRequiredViewAsType(source, R.id.rl_sales, "field 'rl_sales'", RelativeLayout.class);
    target.rl_change = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rl_change'", RelativeLayout.class);
    target.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    target.img_price_arrow = Utils.findRequiredViewAsType(source, R.id.img_price_arrow, "field 'img_price_arrow'", ImageView.class);
    target.img_sales_arrow = Utils.findRequiredViewAsType(source, R.id.img_sales_arrow, "field 'img_sales_arrow'", ImageView.class);
    target.img_change = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'img_change'", ImageView.class);
    target.img_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.iv_smart_scan = Utils.findRequiredViewAsType(source, R.id.iv_smart_scan, "field 'iv_smart_scan'", ImageView.class);
    target.ll_title_root = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'll_title_root'", LinearLayout.class);
    // The last lookup binds line_sx to lineSx as a LinearLayout, so the layout must declare that
    // type.
    target.lineSx = Utils.findRequiredViewAsType(source, R.id.line_sx, "field 'lineSx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekServerFragment1 target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call is rejected even if the steps below
    // are changed.
    this.target = null;

    // Each field set in the constructor is released here, one for one. A field added above must
    // also be nulled here.
    target.et_serach = null;
    target.img_voice = null;
    target.mViewPager = null;
    target.rl_price = null;
    target.rl_sales = null;
    target.rl_change = null;
    target.rl_filter = null;
    target.img_price_arrow = null;
    target.img_sales_arrow = null;
    target.img_change = null;
    target.img_filter = null;
    target.tv_filter = null;
    target.tv_price = null;
    target.tv_sales = null;
    target.iv_smart_scan = null;
    target.ll_title_root = null;
    target.lineSx = null;
  }
}
