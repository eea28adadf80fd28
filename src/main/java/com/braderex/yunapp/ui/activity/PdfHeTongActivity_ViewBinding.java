/*
 * Connects PdfHeTongActivity's annotated view fields to the views in its layout. The constructor
 * looks up each id under the root view and assigns the result to the matching field.
 * findRequiredViewAsType fails immediately if a view is missing or has the wrong type. unbind
 * releases every field and works only once per binding.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.braderex.yunapp.R;

public class PdfHeTongActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which marks this binding as cleared.
   */
  private PdfHeTongActivity target;

  @UiThread
  public PdfHeTongActivity_ViewBinding(PdfHeTongActivity target) {
    // With no root given, the search starts from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfHeTongActivity_ViewBinding(PdfHeTongActivity target, View source) {
    this.target = target;

    // The description string is used in the error message if the id is missing or the view has the
    // wrong type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_contract_title = Utils.findRequiredViewAsType(source, R.id.tv_contract_title, "field 'tv_contract_title'", TextView.class);
    target.iv_download_contract = Utils.findRequiredViewAsType(source, R.id.iv_download_contract, "field 'iv_download_contract'", ImageView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView_contract, "field 'pdfView'", PDFView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.report_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.tv_contract_qita_change = Utils.findRequiredViewAsType(source, R.id.tv_contract_qita_change, "field 'tv_contract_qita_change'", TextView.class);
    target.tv_terms_change = Utils.findRequiredViewAsType(source, R.id.tv_terms_change, "field 'tv_terms_change'", TextView.class);
    target.linear_bottom_wrap = Utils.findRequiredViewAsType(source, R.id.linear_bottom_wrap, "field 'linear_bottom_wrap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfHeTongActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any later unbind attempt fails the check
    // above.
    this.target = null;

    target.toolBar = null;
    target.tv_contract_title = null;
    target.iv_download_contract = null;
    // pdfView becomes null here, which is why the download callback in PdfHeTongActivity checks it
    // before rendering.
    target.pdfView = null;
    target.progressBar = null;
    target.tv_page = null;
    target.tv_contract_qita_change = null;
    target.tv_terms_change = null;
    target.linear_bottom_wrap = null;
  }
}
