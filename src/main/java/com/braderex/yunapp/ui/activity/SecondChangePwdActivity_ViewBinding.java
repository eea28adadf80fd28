/*
 * Binds SecondChangePwdActivity's iv_back and tv_changepwd_save fields to their layout views and
 * clears them on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws, naming the field, if a view is missing or of the wrong class.
 * unbind nulls its target before clearing the fields, so a repeated call throws
 * IllegalStateException.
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

public class SecondChangePwdActivity_ViewBinding implements Unbinder {
  private SecondChangePwdActivity target;

  @UiThread
  public SecondChangePwdActivity_ViewBinding(SecondChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondChangePwdActivity_ViewBinding(SecondChangePwdActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_changepwd_save = Utils.findRequiredViewAsType(source, R.id.tv_changepwd_save, "field 'tv_changepwd_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_changepwd_save = null;
  }
}
