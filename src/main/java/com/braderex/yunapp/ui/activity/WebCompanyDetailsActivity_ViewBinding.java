/*
 * Butter Knife view binding for WebCompanyDetailsActivity. It assigns the web view, both toolbar
 * layouts, the title text and the toolbar from the source view by id, and unbind sets those fields
 * back to null.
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

import com.braderex.yunapp.R;

public class WebCompanyDetailsActivity_ViewBinding implements Unbinder {
  private WebCompanyDetailsActivity target;

  @UiThread
  public WebCompanyDetailsActivity_ViewBinding(WebCompanyDetailsActivity target) {
    // The window decor view serves as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebCompanyDetailsActivity_ViewBinding(WebCompanyDetailsActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.linear_toolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linear_toolbar'", LinearLayout.class);
    target.linear_back_wrap = Utils.findRequiredViewAsType(source, R.id.linear_back_wrap, "field 'linear_back_wrap'", LinearLayout.class);
    target.textViewFileweb = Utils.findRequiredViewAsType(source, R.id.textView_fileweb, "field 'textViewFileweb'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCompanyDetailsActivity target = this.target;
    // Unbinding twice throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.linear_toolbar = null;
    target.linear_back_wrap = null;
    target.textViewFileweb = null;
    target.toolBar = null;
  }
}
