/*
 * Finds four required views in the source view by resource id, casts each to its field's type and
 * stores it in the target dialog. unbind clears those fields and drops the target so the views can
 * be released. Each binding can be unbound only once.
 */
package com.braderex.yunapp.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class DownLoadPDFDialog_ViewBinding implements Unbinder {
  private DownLoadPDFDialog target;

  @UiThread
  public DownLoadPDFDialog_ViewBinding(DownLoadPDFDialog target, View source) {
    this.target = target;

    target.lyLinear = Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", LinearLayout.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_reporttype, "field 'tvReportType'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_my_email_txt2, "field 'editText'", EditText.class);
    target.conformBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'conformBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadPDFDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyLinear = null;
    target.tvReportType = null;
    target.editText = null;
    target.conformBtn = null;
  }
}
