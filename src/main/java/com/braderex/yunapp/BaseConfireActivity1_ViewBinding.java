/*
 * Binds tv_pay_now by R.id.tv_pay_now into the activity, using the window's decor view when no
 * source view is given, and clears it on unbind.
 */
package com.braderex.yunapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseConfireActivity1_ViewBinding implements Unbinder {
  private BaseConfireActivity1 target;

  @UiThread
  public BaseConfireActivity1_ViewBinding(BaseConfireActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseConfireActivity1_ViewBinding(BaseConfireActivity1 target, View source) {
    this.target = target;

    target.tv_pay_now = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tv_pay_now'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseConfireActivity1 target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_now = null;
  }
}
