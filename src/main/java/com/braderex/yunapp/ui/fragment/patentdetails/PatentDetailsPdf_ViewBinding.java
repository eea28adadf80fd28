/*
 * Connects PatentDetailsPdf to its layout: the constructor finds rl_root, pdfView, rl_empty,
 * tv_page and text_1 by id in the inflated view and writes them into the fragment's public fields,
 * and unbind nulls the same five fields.
 */
package com.braderex.yunapp.ui.fragment.patentdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.braderex.yunapp.R;

public class PatentDetailsPdf_ViewBinding implements Unbinder {
  private PatentDetailsPdf target;

  @UiThread
  public PatentDetailsPdf_ViewBinding(PatentDetailsPdf target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must contain all five views with these exact classes.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentDetailsPdf target = this.target;
    // unbind works only once: after the first call target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    // After this, handleMessage's null check on pdfView takes the empty-view branch.
    target.pdfView = null;
    target.rl_empty = null;
    target.tv_page = null;
    target.text_1 = null;
  }
}
