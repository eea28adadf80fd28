/*
 * Fills ModifyPwdDoneAvtivity's bound view fields by looking up each id in the source view and
 * casting the result to the field's type. unbind sets them back to null and can only succeed once.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.AuthCodeTextView;

public class ModifyPwdDoneAvtivity_ViewBinding implements Unbinder {
  private ModifyPwdDoneAvtivity target;

  /**
   * findRequiredViewAsType throws when an id is absent or the view has another type; the quoted
   * field text is used in that error message.
   */
  public ModifyPwdDoneAvtivity_ViewBinding(ModifyPwdDoneAvtivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.registerCodePng = Utils.findRequiredViewAsType(source, R.id.register_code_png, "field 'registerCodePng'", EditText.class);
    target.codePng = Utils.findRequiredViewAsType(source, R.id.code_png, "field 'codePng'", ImageView.class);
    target.registerCodeTxt = Utils.findRequiredViewAsType(source, R.id.register_code_txt, "field 'registerCodeTxt'", EditText.class);
    target.verificationCodeBtn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verificationCodeBtn'", AuthCodeTextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call hits the exception instead of
    // running again.
    ModifyPwdDoneAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tvPhone = null;
    target.registerCodePng = null;
    target.codePng = null;
    target.registerCodeTxt = null;
    target.verificationCodeBtn = null;
    target.confirmBtn = null;
  }
}
