/*
 * Binds and unbinds BrandQuanYiDiaogActivity's back icon, recycler and check button by id, with a
 * type check on each. The stored target lets unbind null those three fields once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BrandQuanYiDiaogActivity_ViewBinding implements Unbinder {
  private BrandQuanYiDiaogActivity target;

  @UiThread
  public BrandQuanYiDiaogActivity_ViewBinding(BrandQuanYiDiaogActivity target) {
    // The decor view serves as root, so the content view has to be set first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandQuanYiDiaogActivity_ViewBinding(BrandQuanYiDiaogActivity target, View source) {
    this.target = target;

    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    // Throws if R.id.recycler is absent or not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandQuanYiDiaogActivity target = this.target;
    // Throws when bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.recycler = null;
    target.cominfoCheck = null;
  }
}
