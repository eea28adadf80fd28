/*
 * Binds the toolbar and web view of a CheckQuestionActivity from a source view by id and clears
 * both on unbind. The one-argument form searches the activity window's decor view. unbind drops
 * its own reference before nulling the fields, so calling it twice throws.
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

public class CheckQuestionActivity_ViewBinding implements Unbinder {
  private CheckQuestionActivity target;

  @UiThread
  public CheckQuestionActivity_ViewBinding(CheckQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckQuestionActivity_ViewBinding(CheckQuestionActivity target, View source) {
    this.target = target;

    // tool_bar is package-private in the activity; this class can still set it because it is in
    // the same package.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.mWebView = null;
  }
}
