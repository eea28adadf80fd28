/*
 * Looks up the back icon and the web view in the activity's layout and stores them in its fields.
 * unbind clears both fields so the views can be released, and a second unbind throws.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds the check report screen's back icon and web view.
 */
public class IntelligentCheckActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated unbind is detected.
   */
  private IntelligentCheckActivity target;

  @UiThread
  public IntelligentCheckActivity_ViewBinding(IntelligentCheckActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentCheckActivity_ViewBinding(IntelligentCheckActivity target, View source) {
    this.target = target;

    target.imageviewBack = Utils.findRequiredViewAsType(source, R.id.imageview_back, "field 'imageviewBack'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewBack = null;
    target.mWebView = null;
  }
}
