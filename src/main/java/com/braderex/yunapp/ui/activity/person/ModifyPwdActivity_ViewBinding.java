package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds ModifyPwdActivity's nextBt field to the next_bt view and clears it again on unbind. The
 * one-argument constructor searches the activity's whole decor view.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity activity;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity activity, View view) {
    this.activity = activity;

    // Throws if the layout has no next_bt view or that view is not a Button, rather than leaving
    // the field null.
    activity.nextBt = Utils.findRequiredViewAsType(view, R.id.next_bt, "field 'nextBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity activity = this.activity;
    // A second unbind throws, because the first call nulls the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.nextBt = null;
  }
}
