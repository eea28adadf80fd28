/*
 * Connects LoginActivity's annotated view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id under source, checks its class and assigns the
 * matching field on target. unbind clears those same fields and drops the target, so the activity
 * no longer references its views and the binding cannot be reused.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.AuthCodeTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes Butterknife throw at
   * once, with the quoted field name in the message, so the layout must contain each id listed
   * here.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginPasswordTxtCode = Utils.findRequiredViewAsType(source, R.id.login_password_txt_code, "field 'loginPasswordTxtCode'", EditText.class);
    target.imYan = Utils.findRequiredViewAsType(source, R.id.im_yan, "field 'imYan'", ImageView.class);
    target.loginNamePhone = Utils.findRequiredViewAsType(source, R.id.login_name_phone, "field 'loginNamePhone'", EditText.class);
    target.yunLogo = Utils.findRequiredViewAsType(source, R.id.yun_logo, "field 'yunLogo'", ImageView.class);
    target.registerCodePng = Utils.findRequiredViewAsType(source, R.id.register_code_png, "field 'registerCodePng'", EditText.class);
    target.codePng = Utils.findRequiredViewAsType(source, R.id.code_png, "field 'codePng'", ImageView.class);
    target.regPasswordLyy = Utils.findRequiredViewAsType(source, R.id.reg_password_lyy, "field 'regPasswordLyy'", RelativeLayout.class);
    target.verificationCodeBtn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verificationCodeBtn'", AuthCodeTextView.class);
    // line5, mmLine and dxLine are plain View fields, so they are found without a class check.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.title_box_back, "field 'backBtn'", ImageView.class);
    target.regiestBt = Utils.findRequiredViewAsType(source, R.id.regiest_right_bt, "field 'regiestBt'", TextView.class);
    target.loginMmBtn = Utils.findRequiredViewAsType(source, R.id.login_mm_Btn, "field 'loginMmBtn'", TextView.class);
    target.loginDxBtn = Utils.findRequiredViewAsType(source, R.id.login_dx_Btn, "field 'loginDxBtn'", TextView.class);
    target.mmLine = Utils.findRequiredView(source, R.id.login_mm_line, "field 'mmLine'");
    target.dxLine = Utils.findRequiredView(source, R.id.login_dx_line, "field 'dxLine'");
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.login_name_txt, "field 'nameTxt'", EditText.class);
    target.passwordTxt = Utils.findRequiredViewAsType(source, R.id.login_password_txt, "field 'passwordTxt'", EditText.class);
    target.forgetPasswordBtn = Utils.findRequiredViewAsType(source, R.id.forget_password_btn, "field 'forgetPasswordBtn'", TextView.class);
    target.loginGoBtn = Utils.findRequiredViewAsType(source, R.id.login_go_btn, "field 'loginGoBtn'", TextView.class);
    target.serviceDocBtn = Utils.findRequiredViewAsType(source, R.id.protocol_doc_txt, "field 'serviceDocBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of passing silently, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, in the same order, so no view stays reachable
    // through the activity.
    target.loginPasswordTxtCode = null;
    target.imYan = null;
    target.loginNamePhone = null;
    target.yunLogo = null;
    target.registerCodePng = null;
    target.codePng = null;
    target.regPasswordLyy = null;
    target.verificationCodeBtn = null;
    target.line5 = null;
    target.backBtn = null;
    target.regiestBt = null;
    target.loginMmBtn = null;
    target.loginDxBtn = null;
    target.mmLine = null;
    target.dxLine = null;
    target.nameTxt = null;
    target.passwordTxt = null;
    target.forgetPasswordBtn = null;
    target.loginGoBtn = null;
    target.serviceDocBtn = null;
  }
}
