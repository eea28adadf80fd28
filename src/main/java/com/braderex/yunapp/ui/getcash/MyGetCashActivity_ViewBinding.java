/*
 * Connects MyGetCashActivity's annotated view fields to the views of its layout, and later
 * disconnects them. The one-argument constructor searches the activity's decor view, while the
 * two-argument constructor searches any given root view. Each field is assigned by id, with a type
 * check, through ButterKnife's Utils. unbind clears the stored activity first and then sets every
 * field to null, so it can run only once for each binding.
 */
package com.braderex.yunapp.ui.getcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.R;

public class MyGetCashActivity_ViewBinding implements Unbinder {
  /**
   * Set during binding and cleared by unbind; a null value marks the binding as cleared.
   */
  private MyGetCashActivity target;

  @UiThread
  public MyGetCashActivity_ViewBinding(MyGetCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGetCashActivity_ViewBinding(MyGetCashActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's name in its description, so a missing view or a view of the
    // wrong type reports which field failed.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rel_bankinfo = Utils.findRequiredViewAsType(source, R.id.rel_bankinfo, "field 'rel_bankinfo'", RelativeLayout.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_can_getcash_amount = Utils.findRequiredViewAsType(source, R.id.tv_can_getcash_amount, "field 'tv_can_getcash_amount'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.edit_authcode = Utils.findRequiredViewAsType(source, R.id.edit_authcode, "field 'edit_authcode'", EditText.class);
    target.verification_code_btn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verification_code_btn'", AuthCodeTextView.class);
    target.tvGetCashSubmit = Utils.findRequiredViewAsType(source, R.id.tv_getcash_submit, "field 'tvGetCashSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGetCashActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds the views after unbinding.
    target.toolBar = null;
    target.rel_bankinfo = null;
    target.tv_bank_name = null;
    target.tv_bank_type = null;
    target.tv_amount = null;
    target.tv_can_getcash_amount = null;
    target.tv_phone_num = null;
    target.edit_authcode = null;
    target.verification_code_btn = null;
    target.tvGetCashSubmit = null;
  }
}
