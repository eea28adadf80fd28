/*
 * Assigns BannerH5Activity's mWebView and toolBar from the layout by id and sets them back to null
 * in unbind. No listeners are attached, so unbinding only clears the two fields and the target
 * reference, and a second unbind throws.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BannerH5Activity_ViewBinding implements Unbinder {
  private BannerH5Activity target;

  @UiThread
  public BannerH5Activity_ViewBinding(BannerH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerH5Activity_ViewBinding(BannerH5Activity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the field named in the
    // message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_banner, "field 'mWebView'", WebView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.toolBar = null;
  }
}
