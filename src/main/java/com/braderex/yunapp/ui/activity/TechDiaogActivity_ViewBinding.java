/*
 * Connects TechDiaogActivity's five view fields to the views with matching ids, and clears them
 * again on unbind.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class TechDiaogActivity_ViewBinding implements Unbinder {
  private TechDiaogActivity target;

  @UiThread
  public TechDiaogActivity_ViewBinding(TechDiaogActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechDiaogActivity_ViewBinding(TechDiaogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted field name identifies the binding in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    target.idFlowlayoutMoney = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_money, "field 'idFlowlayoutMoney'", TagFlowLayout.class);
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", ImageView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechDiaogActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.cominfoCheck = null;
    target.idFlowlayoutMoney = null;
    target.imBrandBj = null;
    target.imBack = null;
  }
}
