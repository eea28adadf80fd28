/*
 * Binds RiskPatentScreenActivity's single RecyclerView field by id and nulls it on unbind. The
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

public class RiskPatentScreenActivity_ViewBinding implements Unbinder {
  private RiskPatentScreenActivity target;

  @UiThread
  public RiskPatentScreenActivity_ViewBinding(RiskPatentScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskPatentScreenActivity_ViewBinding(RiskPatentScreenActivity target, View source) {
    this.target = target;

    target.patentScreenRecyclerView = Utils.findRequiredViewAsType(source, R.id.patentscreen_recyclerview, "field 'patentScreenRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskPatentScreenActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patentScreenRecyclerView = null;
  }
}
