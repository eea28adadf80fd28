/*
 * Connects the annotated view fields of QualityManageSystemActivity to views found by id, and
 * clears them again on unbind.
 */
package com.braderex.yunapp.ui.activity.newsafebox;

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

public class QualityManageSystemActivity_ViewBinding implements Unbinder {
  private QualityManageSystemActivity target;

  @UiThread
  public QualityManageSystemActivity_ViewBinding(QualityManageSystemActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityManageSystemActivity_ViewBinding(QualityManageSystemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.linear_system_more = Utils.findRequiredViewAsType(source, R.id.linear_system_more, "field 'linear_system_more'", LinearLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView_certificate, "field 'pdfView'", PDFView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page_proxy, "field 'tv_page'", TextView.class);
    target.pdf_img = Utils.findRequiredViewAsType(source, R.id.pdf_imgs, "field 'pdf_img'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.report_progress_bar = Utils.findRequiredViewAsType(source, R.id.report_progress_bar, "field 'report_progress_bar'", ProgressBar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tvLocalSave = Utils.findRequiredViewAsType(source, R.id.tv_local_save, "field 'tvLocalSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityManageSystemActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once bindings are released.
    target.linear_system_more = null;
    target.pdfView = null;
    target.tv_page = null;
    target.pdf_img = null;
    target.toolbar = null;
    target.report_progress_bar = null;
    target.tv_toolbar_title = null;
    target.tvLocalSave = null;
  }
}
