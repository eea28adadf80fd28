/*
 * Fills three view fields of a CheckProjectDetailActivity (toolbar, download text and web view) by
 * looking up required views by id in a source view, and sets them back to null on unbind. The
 * one-argument constructor uses the activity window's decor view as the source, so the activity's
 * content must already be set when it runs.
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

public class CheckProjectDetailActivity_ViewBinding implements Unbinder {
  private CheckProjectDetailActivity target;

  @UiThread
  public CheckProjectDetailActivity_ViewBinding(CheckProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckProjectDetailActivity_ViewBinding(CheckProjectDetailActivity target,
      View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_project_detail_download = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_download, "field 'tv_project_detail_download'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckProjectDetailActivity target = this.target;
    // unbind works only once: target is cleared first, so a second call finds null and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.tv_project_detail_download = null;
    target.mWebView = null;
  }
}
