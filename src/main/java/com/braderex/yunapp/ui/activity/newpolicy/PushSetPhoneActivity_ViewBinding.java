/*
 * Binds the toolbar, code button, both input fields and the confirm button of PushSetPhoneActivity
 * to their layout views and clears them on unbind. PushSetPhoneActivity's initViews and initData
 * use these fields directly, so they are null until this binding has run.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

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

public class PushSetPhoneActivity_ViewBinding implements Unbinder {
  private PushSetPhoneActivity target;

  /**
   * Uses the window's decor view as the search root, so the views must already be in the
   * activity's content.
   */
  @UiThread
  public PushSetPhoneActivity_ViewBinding(PushSetPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSetPhoneActivity_ViewBinding(PushSetPhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from the layout or the view
    // is of another type.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.verification_code_btn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verification_code_btn'", AuthCodeTextView.class);
    target.editPushSetPhone = Utils.findRequiredViewAsType(source, R.id.edit_push_set_phone, "field 'editPushSetPhone'", EditText.class);
    target.edit_push_authcode = Utils.findRequiredViewAsType(source, R.id.edit_push_authcode, "field 'edit_push_authcode'", EditText.class);
    target.tvConfirmSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_confirm_subscribe, "field 'tvConfirmSubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled first, so a second unbind finds null and throws instead of
    // clearing the fields twice.
    PushSetPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.verification_code_btn = null;
    target.editPushSetPhone = null;
    target.edit_push_authcode = null;
    target.tvConfirmSubscribe = null;
  }
}
