/*
 * Assigns the six annotated view fields of SubPushStyleActivity from its layout and clears them on
 * unbind. SubPushStyleActivity's initViews reads the toolbar, switches, phone row and confirm
 * button at once, and those fields are null until this constructor has run.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SubPushStyleActivity_ViewBinding implements Unbinder {
  private SubPushStyleActivity target;

  /**
   * The single-argument form searches the whole window decor view.
   */
  @UiThread
  public SubPushStyleActivity_ViewBinding(SubPushStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubPushStyleActivity_ViewBinding(SubPushStyleActivity target, View source) {
    this.target = target;

    // An absent id or a view of another type fails here, naming the field in the message, rather
    // than surfacing later as a null field.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_setting_phone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tv_setting_phone'", TextView.class);
    target.switchBtnSms = Utils.findRequiredViewAsType(source, R.id.switch_btn_sms, "field 'switchBtnSms'", Switch.class);
    target.switchBtnMessage = Utils.findRequiredViewAsType(source, R.id.switch_btn_message, "field 'switchBtnMessage'", Switch.class);
    target.tv_confirm_subscribe = Utils.findRequiredViewAsType(source, R.id.tv_confirm_subscribe, "field 'tv_confirm_subscribe'", TextView.class);
    target.rel_setting_phone = Utils.findRequiredViewAsType(source, R.id.rel_setting_phone, "field 'rel_setting_phone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields means a repeated unbind throws IllegalStateException
    // instead of running again.
    SubPushStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.tv_setting_phone = null;
    target.switchBtnSms = null;
    target.switchBtnMessage = null;
    target.tv_confirm_subscribe = null;
    target.rel_setting_phone = null;
  }
}
