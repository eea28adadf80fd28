/*
 * ButterKnife view binder for PayManagerActivity. The constructor looks up its toolbar, label and
 * row by id under a root view, checks their types, and assigns them to the activity fields. unbind
 * nulls those fields and may be called only once.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PayManagerActivity_ViewBinding implements Unbinder {
  private PayManagerActivity target;

  @UiThread
  public PayManagerActivity_ViewBinding(PayManagerActivity target) {
    // The activity's decor view is the search root, so all three ids must be in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayManagerActivity_ViewBinding(PayManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tv_pwdmanager_name = Utils.findRequiredViewAsType(source, R.id.tv_pwdmanager_name, "field 'tv_pwdmanager_name'", TextView.class);
    target.rel_set_paypwd = Utils.findRequiredViewAsType(source, R.id.rel_set_paypwd, "field 'rel_set_paypwd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayManagerActivity target = this.target;
    // A repeated unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_pwdmanager_name = null;
    target.rel_set_paypwd = null;
  }
}
