/*
 * Finds the toolbar, input fields and buttons of ForgetWalletPwdActivity in a root view and
 * assigns them to its fields; sharing the activity's package lets it set the package-private
 * toolbar too. unbind sets the same fields back to null. Each lookup throws if its view is missing
 * or has a different type.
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

public class ForgetWalletPwdActivity_ViewBinding implements Unbinder {
  private ForgetWalletPwdActivity target;

  @UiThread
  public ForgetWalletPwdActivity_ViewBinding(ForgetWalletPwdActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetWalletPwdActivity_ViewBinding(ForgetWalletPwdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.edit_phonenum_forget = Utils.findRequiredViewAsType(source, R.id.edit_phonenum_forget, "field 'edit_phonenum_forget'", EditText.class);
    target.edit_authcode = Utils.findRequiredViewAsType(source, R.id.edit_authcode, "field 'edit_authcode'", EditText.class);
    target.edit_first_paypwd = Utils.findRequiredViewAsType(source, R.id.edit_first_paypwd, "field 'edit_first_paypwd'", EditText.class);
    target.edit_confirm_paypwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_paypwd, "field 'edit_confirm_paypwd'", EditText.class);
    target.tv_submit_pwd = Utils.findRequiredViewAsType(source, R.id.tv_submit_pwd, "field 'tv_submit_pwd'", TextView.class);
    // The layout must hold an AuthCodeTextView under this id; the activity casts the same view to
    // that type to start its countdown.
    target.verification_code_btn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verification_code_btn'", AuthCodeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetWalletPwdActivity target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edit_phonenum_forget = null;
    target.edit_authcode = null;
    target.edit_first_paypwd = null;
    target.edit_confirm_paypwd = null;
    target.tv_submit_pwd = null;
    target.verification_code_btn = null;
  }
}
