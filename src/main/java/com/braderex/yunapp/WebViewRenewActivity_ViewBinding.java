/*
 * Binds WebViewRenewActivity's three view fields by id and nulls them again on unbind, following
 * ButterKnife's Unbinder contract.
 */
package com.braderex.yunapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewRenewActivity_ViewBinding implements Unbinder {
  private WebViewRenewActivity target;

  @UiThread
  public WebViewRenewActivity_ViewBinding(WebViewRenewActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewRenewActivity_ViewBinding(WebViewRenewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.textViewFileweb = Utils.findRequiredViewAsType(source, R.id.textView_fileweb, "field 'textViewFileweb'", TextView.class);
    target.imageviewBack = Utils.findRequiredViewAsType(source, R.id.imageview_back, "field 'imageviewBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewRenewActivity target = this.target;
    // A second unbind throws; target is cleared before the fields are nulled, so that work happens
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.textViewFileweb = null;
    target.imageviewBack = null;
  }
}
