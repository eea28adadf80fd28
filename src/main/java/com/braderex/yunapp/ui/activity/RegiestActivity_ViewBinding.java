/*
 * Connects RegiestActivity's view fields to the views in its layout and later releases them. The
 * constructor resolves each field by id inside the given root view. unbind clears them again, and
 * after that the binder cannot be reused.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.AuthCodeTextView;

public class RegiestActivity_ViewBinding implements Unbinder {
  private RegiestActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type; the
   * quoted string names the field in that error message.
   */
  public RegiestActivity_ViewBinding(RegiestActivity target, View source) {
    this.target = target;

    target.imYan = Utils.findRequiredViewAsType(source, R.id.im_yan, "field 'imYan'", ImageView.class);
    target.privacyDocTxt = Utils.findRequiredViewAsType(source, R.id.privacy_doc_txt, "field 'privacyDocTxt'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.codePng = Utils.findRequiredViewAsType(source, R.id.code_png, "field 'codePng'", ImageView.class);
    target.registerCodePng = Utils.findRequiredViewAsType(source, R.id.register_code_png, "field 'registerCodePng'", EditText.class);
    target.verificationCodeBtn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verificationCodeBtn'", AuthCodeTextView.class);
    target.registerDocTxt = Utils.findRequiredViewAsType(source, R.id.register_doc_txt, "field 'registerDocTxt'", TextView.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_go_btn, "field 'registerBtn'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.register_name_txt, "field 'phoneTxt'", EditText.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.register_code_txt, "field 'codeTxt'", EditText.class);
    target.passTxt = Utils.findRequiredViewAsType(source, R.id.register_pass_txt, "field 'passTxt'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before the fields are nulled, so a second unbind call finds
    // null and throws instead of running twice.
    RegiestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding is
    // released.
    target.imYan = null;
    target.privacyDocTxt = null;
    target.backBtn = null;
    target.codePng = null;
    target.registerCodePng = null;
    target.verificationCodeBtn = null;
    target.registerDocTxt = null;
    target.registerBtn = null;
    target.phoneTxt = null;
    target.codeTxt = null;
    target.passTxt = null;
  }
}
