/*
 * Binds RiskLogoScreenActivity's single RecyclerView field by id and nulls it on unbind. The
 * one-argument constructor searches the activity's decor view. The lookup is required, so a
 * missing id or a view of the wrong type throws while binding.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RiskLogoScreenActivity_ViewBinding implements Unbinder {
  private RiskLogoScreenActivity target;

  @UiThread
  public RiskLogoScreenActivity_ViewBinding(RiskLogoScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskLogoScreenActivity_ViewBinding(RiskLogoScreenActivity target, View source) {
    this.target = target;

    target.logoScreenRecyclerView = Utils.findRequiredViewAsType(source, R.id.logoscreen_recyclerview, "field 'logoScreenRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskLogoScreenActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoScreenRecyclerView = null;
  }
}
