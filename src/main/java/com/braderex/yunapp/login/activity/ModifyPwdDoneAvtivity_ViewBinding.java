/*
 * Ties the views of a ModifyPwdDoneAvtivity layout to that activity's fields, and later clears
 * them again. The constructor looks up each view by resource id under a root view and assigns it
 * to the activity. The binder keeps the activity in target until unbind() nulls the same seven
 * fields, and unbind() works only once.
 */
package com.braderex.yunapp.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.R;

public class ModifyPwdDoneAvtivity_ViewBinding implements Unbinder {
  private ModifyPwdDoneAvtivity target;

  @UiThread
  public ModifyPwdDoneAvtivity_ViewBinding(ModifyPwdDoneAvtivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // be set first or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdDoneAvtivity_ViewBinding(ModifyPwdDoneAvtivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.registerCodePng = Utils.findRequiredViewAsType(source, R.id.register_code_png, "field 'registerCodePng'", EditText.class);
    target.codePng = Utils.findRequiredViewAsType(source, R.id.code_png, "field 'codePng'", ImageView.class);
    target.registerCodeTxt = Utils.findRequiredViewAsType(source, R.id.register_code_txt, "field 'registerCodeTxt'", EditText.class);
    target.verificationCodeBtn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verificationCodeBtn'", AuthCodeTextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdDoneAvtivity target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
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
