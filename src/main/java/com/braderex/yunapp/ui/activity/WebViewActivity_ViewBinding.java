/*
 * Finds a WebView, a TextView and an ImageView in source by id and stores them in the matching
 * public fields of WebViewActivity. Unbind clears all three and drops the activity reference.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws if web_view is absent or is not a WebView, so a wrong layout fails at bind time
    // rather than on first use.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.textViewFileweb = Utils.findRequiredViewAsType(source, R.id.textView_fileweb, "field 'textViewFileweb'", TextView.class);
    target.imageviewBack = Utils.findRequiredViewAsType(source, R.id.imageview_back, "field 'imageviewBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A repeated unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.textViewFileweb = null;
    target.imageviewBack = null;
  }
}
