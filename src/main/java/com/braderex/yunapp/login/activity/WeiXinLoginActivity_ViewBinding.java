/*
 * Connects WeiXinLoginActivity to its layout: the constructor looks up each annotated view by id
 * in a root view and stores it in the matching field, and unbind sets every one of those fields
 * back to null. Each lookup fails when its view is missing or has a different type, so the layout
 * must contain all thirteen ids.
 */
package com.braderex.yunapp.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.R;

public class WeiXinLoginActivity_ViewBinding implements Unbinder {
  private WeiXinLoginActivity target;

  @UiThread
  public WeiXinLoginActivity_ViewBinding(WeiXinLoginActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinLoginActivity_ViewBinding(WeiXinLoginActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time, naming the field in its message, if the id is
    // absent or its view is not the stated class.
    target.login_name_txt = Utils.findRequiredViewAsType(source, R.id.login_name_txt, "field 'login_name_txt'", EditText.class);
    target.register_code_png = Utils.findRequiredViewAsType(source, R.id.register_code_png, "field 'register_code_png'", EditText.class);
    target.code_png = Utils.findRequiredViewAsType(source, R.id.code_png, "field 'code_png'", ImageView.class);
    target.login_mseeage_code = Utils.findRequiredViewAsType(source, R.id.login_mseeage_code, "field 'login_mseeage_code'", EditText.class);
    target.verification_code_btn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verification_code_btn'", AuthCodeTextView.class);
    target.login_go_btn = Utils.findRequiredViewAsType(source, R.id.login_go_btn, "field 'login_go_btn'", TextView.class);
    target.tv_login_direct = Utils.findRequiredViewAsType(source, R.id.tv_login_direct, "field 'tv_login_direct'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // line2, line5 and line4 are plain View fields, so they are looked up without a type check.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.regPasswordLyy = Utils.findRequiredViewAsType(source, R.id.reg_password_lyy, "field 'regPasswordLyy'", RelativeLayout.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.loginPasswordLy = Utils.findRequiredViewAsType(source, R.id.login_password_ly, "field 'loginPasswordLy'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiXinLoginActivity target = this.target;
    // A second unbind, or an unbind after clearing, throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the stored target first, so that every later unbind call hits the check above.
    this.target = null;

    target.login_name_txt = null;
    target.register_code_png = null;
    target.code_png = null;
    target.login_mseeage_code = null;
    target.verification_code_btn = null;
    target.login_go_btn = null;
    target.tv_login_direct = null;
    target.toolBar = null;
    target.line2 = null;
    target.regPasswordLyy = null;
    target.line5 = null;
    target.loginPasswordLy = null;
    target.line4 = null;
  }
}
