/*
 * Binds HotReadInfoActivity's nine annotated view fields to views found by id, and clears them in
 * unbind as the Unbinder contract requires. Each lookup throws if the id is missing or the view
 * has another type, and the message names the field.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.util.OvalImageView4;
import com.braderex.yunapp.R;

public class HotReadInfoActivity_ViewBinding implements Unbinder {
  private HotReadInfoActivity target;

  @UiThread
  public HotReadInfoActivity_ViewBinding(HotReadInfoActivity target) {
    // Searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotReadInfoActivity_ViewBinding(HotReadInfoActivity target, View source) {
    // The target is kept so that unbind can clear its fields.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHuiyuanBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_biaoqian, "field 'tvHuiyuanBiaoqian'", TextView.class);
    target.tvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'tvYjPrice'", TextView.class);
    target.tvGm = Utils.findRequiredViewAsType(source, R.id.tv_gm, "field 'tvGm'", TextView.class);
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", OvalImageView4.class);
    // mWebView is set here; HotReadInfoActivity.onDestroy later destroys it and sets it to null
    // itself.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.linearGg = Utils.findRequiredViewAsType(source, R.id.linear_gg, "field 'linearGg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotReadInfoActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvHuiyuanBiaoqian = null;
    target.tvYjPrice = null;
    target.tvGm = null;
    target.imBrandBj = null;
    // Clearing only drops the reference; the WebView itself is destroyed by the activity.
    target.mWebView = null;
    target.linearGg = null;
  }
}
