/*
 * Ties eight views of the ResetPasswordActivity layout to that activity's annotated fields. The
 * constructor finds each view by resource id under a root view. unbind() nulls the same eight
 * fields and clears target, so it can succeed only once. tv_reset_pwd_title is set before
 * initView() can write the title into it.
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

import com.braderex.yunapp.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so the layout from getLayoutId() must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked: a missing id or wrong widget class throws here
    // instead of later in a click handler.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.registerPassTxt = Utils.findRequiredViewAsType(source, R.id.register_pass_txt, "field 'registerPassTxt'", EditText.class);
    target.imYan = Utils.findRequiredViewAsType(source, R.id.im_yan, "field 'imYan'", ImageView.class);
    target.registerCodePng = Utils.findRequiredViewAsType(source, R.id.register_code_png, "field 'registerCodePng'", EditText.class);
    target.codePng = Utils.findRequiredViewAsType(source, R.id.code_png, "field 'codePng'", ImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_reset_pwd_title = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd_title, "field 'tv_reset_pwd_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A repeated unbind() throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer holds the views
    // after unbinding.
    target.backBtn = null;
    target.registerPassTxt = null;
    target.imYan = null;
    target.registerCodePng = null;
    target.codePng = null;
    target.confirmBtn = null;
    target.tvPhone = null;
    target.tv_reset_pwd_title = null;
  }
}
