/*
 * Binds PublicWebViewActivity's WebView, title text view and toolbar by id and clears them on
 * unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PublicWebViewActivity_ViewBinding implements Unbinder {
  private PublicWebViewActivity target;

  @UiThread
  public PublicWebViewActivity_ViewBinding(PublicWebViewActivity target) {
    // Searches from the window's decor view when no root view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicWebViewActivity_ViewBinding(PublicWebViewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception, with the field name in the
    // message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.textViewFileweb = Utils.findRequiredViewAsType(source, R.id.textView_fileweb_web, "field 'textViewFileweb'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicWebViewActivity target = this.target;
    // Throws if unbind is called again after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.textViewFileweb = null;
    target.toolbar = null;
  }
}
