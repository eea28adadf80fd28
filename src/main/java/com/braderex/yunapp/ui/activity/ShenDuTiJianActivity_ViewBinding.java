/*
 * Connects ShenDuTiJianActivity's five view fields to views found by id, and clears them again.
 * The one-argument constructor uses the activity window's decor view as the search root.
 * reportView is looked up as a plain View, while the other fields are cast to their declared
 * types; a missing view throws. unbind nulls every field and the target.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ShenDuTiJianActivity_ViewBinding implements Unbinder {
  private ShenDuTiJianActivity target;

  @UiThread
  public ShenDuTiJianActivity_ViewBinding(ShenDuTiJianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenDuTiJianActivity_ViewBinding(ShenDuTiJianActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.reportView = Utils.findRequiredView(source, R.id.report_view, "field 'reportView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.downLoadBtn = Utils.findRequiredViewAsType(source, R.id.downLoad_btn, "field 'downLoadBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenDuTiJianActivity target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolBar = null;
    target.reportView = null;
    target.progressBar = null;
    target.downLoadBtn = null;
  }
}
