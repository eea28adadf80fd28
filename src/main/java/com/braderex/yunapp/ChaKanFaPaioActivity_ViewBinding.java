/*
 * Binds the six views of ChaKanFaPaioActivity's layout into its fields and clears them on unbind.
 * The constructors look up each id under the given root, by default the window's decor view, and
 * fail on the first id that is missing or of the wrong class. unbind() nulls the same six fields;
 * the activity's download callbacks check progressBar and pdfView for null before using them. A
 * second unbind() call throws.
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

public class ChaKanFaPaioActivity_ViewBinding implements Unbinder {
  private ChaKanFaPaioActivity target;

  @UiThread
  public ChaKanFaPaioActivity_ViewBinding(ChaKanFaPaioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaKanFaPaioActivity_ViewBinding(ChaKanFaPaioActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvShang = Utils.findRequiredViewAsType(source, R.id.tv_shang, "field 'tvShang'", TextView.class);
    target.tvXia = Utils.findRequiredViewAsType(source, R.id.tv_xia, "field 'tvXia'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // The field name progressBar differs from its id report_progress_bar; the message string
    // follows the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.report_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaKanFaPaioActivity target = this.target;
    // A null target means this binding was already cleared, so a repeated unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvShang = null;
    target.tvXia = null;
    target.pdfView = null;
    target.progressBar = null;
    target.tv_page = null;
  }
}
