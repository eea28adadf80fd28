/*
 * Fills the view fields of CouponSeekServerActivity by looking up each id in a source view and
 * assigning the result to the matching field, and clears those fields again in unbind. The
 * one-argument constructor uses the activity's window decor view as the source, so it has to run
 * once the activity's content layout is in place. Utils.findRequiredViewAsType fails when an id is
 * missing or its view has another type, and the quoted field name is what such a failure reports.
 * unbind may be called only once.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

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

public class CouponSeekServerActivity_ViewBinding implements Unbinder {
  private CouponSeekServerActivity target;

  @UiThread
  public CouponSeekServerActivity_ViewBinding(CouponSeekServerActivity target) {
    // Delegates with the decor view as the root to search, so every id below must be somewhere in
    // the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSeekServerActivity_ViewBinding(CouponSeekServerActivity target, View source) {
    this.target = target;

    target.et_serach = Utils.findRequiredViewAsType(source, R.id.et_serach, "field 'et_serach'", EditText.class);
    // Several fields are not named after their ids: img_voice comes from voice, mViewPager from
    // viewPager, linearSeekServer from linear_seek_server and lineSx from line_sx, so renaming a
    // layout id means changing the matching line here.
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
    target.linear_server_coupon = Utils.findRequiredViewAsType(source, R.id.linear_server_coupon, "field 'linear_server_coupon'", LinearLayout.class);
    target.tv_server_wild = Utils.findRequiredViewAsType(source, R.id.tv_server_wild, "field 'tv_server_wild'", TextView.class);
    target.tv_server_end_time = Utils.findRequiredViewAsType(source, R.id.tv_server_end_time, "field 'tv_server_end_time'", TextView.class);
    target.linearSeekServer = Utils.findRequiredViewAsType(source, R.id.linear_seek_server, "field 'linearSeekServer'", LinearLayout.class);
    target.ll_title_root = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'll_title_root'", LinearLayout.class);
    target.lineSx = Utils.findRequiredViewAsType(source, R.id.line_sx, "field 'lineSx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the views can still be nulled after
    // this binding has let go of the activity.
    CouponSeekServerActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no references to the views of its layout
    // after unbinding.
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
    target.linear_server_coupon = null;
    target.tv_server_wild = null;
    target.tv_server_end_time = null;
    target.linearSeekServer = null;
    target.ll_title_root = null;
    target.lineSx = null;
  }
}
