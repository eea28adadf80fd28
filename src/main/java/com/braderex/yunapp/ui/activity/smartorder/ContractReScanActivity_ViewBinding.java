/*
 * Connects ContractReScanActivity to its back and rescan views. The constructors find both by id
 * and store them in the activity's fields, and unbind clears them. No click handling is wired
 * here, since the activity sets its own listeners in initViews.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ContractReScanActivity_ViewBinding implements Unbinder {
  private ContractReScanActivity target;

  @UiThread
  public ContractReScanActivity_ViewBinding(ContractReScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractReScanActivity_ViewBinding(ContractReScanActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_rescan = Utils.findRequiredViewAsType(source, R.id.tv_rescan, "field 'tv_rescan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractReScanActivity target = this.target;
    // A second unbind fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_rescan = null;
  }
}
