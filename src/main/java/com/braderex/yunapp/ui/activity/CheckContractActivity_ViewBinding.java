/*
 * Binds the four view fields of CheckContractActivity by resource id and clears them again on
 * unbind. The one-argument constructor looks the views up in the activity's decor view, while the
 * two-argument one searches any root view it is given. The binder writes straight into
 * package-private fields, so it has to stay in the same package as the activity.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.braderex.yunapp.R;

public class CheckContractActivity_ViewBinding implements Unbinder {
  private CheckContractActivity target;

  @UiThread
  public CheckContractActivity_ViewBinding(CheckContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckContractActivity_ViewBinding(CheckContractActivity target, View source) {
    this.target = target;

    // Each lookup raises an error that names the quoted field if the id is not found under the
    // source view.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.report_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckContractActivity target = this.target;
    // Calling unbind a second time throws, so the binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means a repeated call hits the check above.
    this.target = null;

    target.toolBar = null;
    target.pdfView = null;
    target.progressBar = null;
    target.tv_page = null;
  }
}
