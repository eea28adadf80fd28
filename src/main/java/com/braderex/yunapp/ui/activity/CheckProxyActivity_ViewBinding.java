/*
 * Binds six views of a CheckProxyActivity, found by id in a source view, to its public fields, and
 * sets them back to null on unbind. Each lookup is required, so a layout that lacks any of these
 * ids fails in the constructor instead of leaving a field null.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.braderex.yunapp.R;

public class CheckProxyActivity_ViewBinding implements Unbinder {
  private CheckProxyActivity target;

  @UiThread
  public CheckProxyActivity_ViewBinding(CheckProxyActivity target) {
    // Uses the window's decor view as the search root, which contains all the content the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckProxyActivity_ViewBinding(CheckProxyActivity target, View source) {
    this.target = target;

    target.tv_save_download = Utils.findRequiredViewAsType(source, R.id.tv_save_download, "field 'tv_save_download'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // The id tv_page_proxy lands in the field named tv_page; the quoted text is only the field
    // label used in the lookup's error message.
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page_proxy, "field 'tv_page'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.pdf_img = Utils.findRequiredViewAsType(source, R.id.pdf_img, "field 'pdf_img'", ImageView.class);
    target.report_progress_bar = Utils.findRequiredViewAsType(source, R.id.report_progress_bar, "field 'report_progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckProxyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_save_download = null;
    target.pdfView = null;
    target.tv_page = null;
    target.toolbar = null;
    target.pdf_img = null;
    target.report_progress_bar = null;
  }
}
