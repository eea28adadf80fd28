/*
 * Connects SetHuiJuWalletPayPwdActivity's view fields to views found by id, and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks each id up in source, casts it to the field's type, and throws if a view is
 * missing or has another type. unbind nulls the stored target and all seven fields.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.R;

public class SetHuiJuWalletPayPwdActivity_ViewBinding implements Unbinder {
  private SetHuiJuWalletPayPwdActivity target;

  @UiThread
  public SetHuiJuWalletPayPwdActivity_ViewBinding(SetHuiJuWalletPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHuiJuWalletPayPwdActivity_ViewBinding(SetHuiJuWalletPayPwdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.verification_code_btn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verification_code_btn'", AuthCodeTextView.class);
    target.tv_next_setpwd = Utils.findRequiredViewAsType(source, R.id.tv_next_setpwd, "field 'tv_next_setpwd'", TextView.class);
    target.edit_phonenum3 = Utils.findRequiredViewAsType(source, R.id.edit_phonenum3, "field 'edit_phonenum3'", EditText.class);
    target.edit_first_paypwd = Utils.findRequiredViewAsType(source, R.id.edit_first_paypwd, "field 'edit_first_paypwd'", EditText.class);
    target.edit_second_paypwd = Utils.findRequiredViewAsType(source, R.id.edit_second_paypwd, "field 'edit_second_paypwd'", EditText.class);
    target.edit_authcode = Utils.findRequiredViewAsType(source, R.id.edit_authcode, "field 'edit_authcode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHuiJuWalletPayPwdActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind call fail fast.
    this.target = null;

    target.toolbar = null;
    target.verification_code_btn = null;
    target.tv_next_setpwd = null;
    target.edit_phonenum3 = null;
    target.edit_first_paypwd = null;
    target.edit_second_paypwd = null;
    target.edit_authcode = null;
  }
}
