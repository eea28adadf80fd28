/*
 * Connects ConfirmPhoneActivity's four bound fields to views under a source view, and clears them
 * on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ConfirmPhoneActivity_ViewBinding implements Unbinder {
  private ConfirmPhoneActivity target;

  public ConfirmPhoneActivity_ViewBinding(ConfirmPhoneActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails here and names the field
    // in the error.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.forgetPhoneEdit = Utils.findRequiredViewAsType(source, R.id.forget_phone_edit, "field 'forgetPhoneEdit'", EditText.class);
    target.imDelete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'imDelete'", ImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmPhoneActivity target = this.target;
    // Unbinding twice throws; the first call nulls target and every bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.forgetPhoneEdit = null;
    target.imDelete = null;
    target.confirmBtn = null;
  }
}
