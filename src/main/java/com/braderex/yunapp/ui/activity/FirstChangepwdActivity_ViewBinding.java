/*
 * Finds the next-step text view and the back icon of FirstChangepwdActivity in a root view and
 * assigns them to its public fields; unbind sets both back to null. A lookup throws if either view
 * is missing or not of the declared type, and a second unbind throws because target is cleared on
 * the first call.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class FirstChangepwdActivity_ViewBinding implements Unbinder {
  private FirstChangepwdActivity target;

  @UiThread
  public FirstChangepwdActivity_ViewBinding(FirstChangepwdActivity target) {
    // The decor view serves as root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstChangepwdActivity_ViewBinding(FirstChangepwdActivity target, View source) {
    this.target = target;

    target.tv_changepwd_nextstep = Utils.findRequiredViewAsType(source, R.id.tv_changepwd_nextstep, "field 'tv_changepwd_nextstep'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstChangepwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_changepwd_nextstep = null;
    target.iv_back = null;
  }
}
