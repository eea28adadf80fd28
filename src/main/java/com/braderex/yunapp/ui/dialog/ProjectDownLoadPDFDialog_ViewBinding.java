/*
 * Binds the five view fields of a ProjectDownLoadPDFDialog to the views found by ID under a source
 * view, and clears them again on unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which fails with the given field description if a view is missing
 * or of the wrong type. unbind sets the fields and its own target reference to null, so a second
 * call throws IllegalStateException.
 */
package com.braderex.yunapp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ProjectDownLoadPDFDialog_ViewBinding implements Unbinder {
  private ProjectDownLoadPDFDialog target;

  @UiThread
  public ProjectDownLoadPDFDialog_ViewBinding(ProjectDownLoadPDFDialog target, View source) {
    this.target = target;

    target.lyLinear = Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", LinearLayout.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_reporttype, "field 'tvReportType'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_my_email_txt2, "field 'editText'", EditText.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.conformBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'conformBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDownLoadPDFDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.lyLinear = null;
    target.tvReportType = null;
    target.editText = null;
    target.cancelBtn = null;
    target.conformBtn = null;
  }
}
