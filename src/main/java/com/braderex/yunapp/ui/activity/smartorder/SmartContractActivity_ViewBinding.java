/*
 * Binds SmartContractActivity's back button, image grid and manage label to their layout views by
 * id. It fails fast when a view is absent or has another type, and nulls the fields on unbind.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SmartContractActivity_ViewBinding implements Unbinder {
  private SmartContractActivity target;

  @UiThread
  public SmartContractActivity_ViewBinding(SmartContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartContractActivity_ViewBinding(SmartContractActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recycler_contract_info = Utils.findRequiredViewAsType(source, R.id.recycler_contract_info, "field 'recycler_contract_info'", RecyclerView.class);
    target.tv_isdel_manager = Utils.findRequiredViewAsType(source, R.id.tv_isdel_manager, "field 'tv_isdel_manager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.recycler_contract_info = null;
    target.tv_isdel_manager = null;
  }
}
