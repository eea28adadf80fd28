/*
 * Connects PdfHaHaActivity's toolbar, progress bar, page counter, PDF view and title fields to
 * views found by id, either under the window's decor view or under a given root. Each lookup is
 * required and typed, so a missing or wrongly typed view throws during binding. unbind sets all
 * five fields to null and can run only once.
 */
package com.braderex.yunapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfHaHaActivity_ViewBinding implements Unbinder {
  private PdfHaHaActivity target;

  @UiThread
  public PdfHaHaActivity_ViewBinding(PdfHaHaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfHaHaActivity_ViewBinding(PdfHaHaActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.report_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tv_he_tong_name = Utils.findRequiredViewAsType(source, R.id.tv_he_tong_name, "field 'tv_he_tong_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfHaHaActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.tv_page = null;
    target.pdfView = null;
    target.tv_he_tong_name = null;
  }
}
