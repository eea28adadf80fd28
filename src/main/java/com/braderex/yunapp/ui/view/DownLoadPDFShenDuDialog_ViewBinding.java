/*
 * Finds the four required views of the email-report dialog in the source view by resource id,
 * casts each to its field's type and assigns it to the target. unbind nulls those fields and
 * releases the target so the view hierarchy can be collected.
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

public class DownLoadPDFShenDuDialog_ViewBinding implements Unbinder {
  private DownLoadPDFShenDuDialog target;

  @UiThread
  public DownLoadPDFShenDuDialog_ViewBinding(DownLoadPDFShenDuDialog target, View source) {
    this.target = target;

    target.lyLinear = Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", LinearLayout.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_reporttype, "field 'tvReportType'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_my_email_txt2, "field 'editText'", EditText.class);
    target.conformBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'conformBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadPDFShenDuDialog target = this.target;
    // The target is nulled on the first call, so calling unbind again throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyLinear = null;
    target.tvReportType = null;
    target.editText = null;
    target.conformBtn = null;
  }
}
