/*
 * Connects a ModifyPwdActivity to its layout by finding next_bt as a Button and storing it in
 * nextBt; unbind clears that field and the activity reference, and a second unbind throws.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    this.target = target;

    target.nextBt = Utils.findRequiredViewAsType(source, R.id.next_bt, "field 'nextBt'", Button.class);
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextBt = null;
  }
}
