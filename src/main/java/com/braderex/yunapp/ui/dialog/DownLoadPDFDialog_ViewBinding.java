/*
 * Sets DownLoadPDFDialog's four annotated view fields to views found by id in the inflated layout.
 * ButterKnife's findRequiredViewAsType throws, naming the field, if an id is missing or has the
 * wrong type.
 */
package com.braderex.yunapp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class DownLoadPDFDialog_ViewBinding implements Unbinder {
  private DownLoadPDFDialog target;

  public DownLoadPDFDialog_ViewBinding(DownLoadPDFDialog target, View source) {
    this.target = target;

    target.lyLinear = Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_my_email_txt2, "field 'editText'", EditText.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.conformBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'conformBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    DownLoadPDFDialog target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyLinear = null;
    target.editText = null;
    target.cancelBtn = null;
    target.conformBtn = null;
  }
}
