/*
 * Binds PatentDiaogActivity's five view fields to the views with matching ids and clears them on
 * unbind. Each lookup finds the id under the root view and casts it to the given class; the quoted
 * field name is used in its error message.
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

public class PatentDiaogActivity_ViewBinding implements Unbinder {
  private PatentDiaogActivity target;

  @UiThread
  public PatentDiaogActivity_ViewBinding(PatentDiaogActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentDiaogActivity_ViewBinding(PatentDiaogActivity target, View source) {
    this.target = target;

    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    target.idFlowlayoutMoney = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_money, "field 'idFlowlayoutMoney'", TagFlowLayout.class);
    target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoeny'", TextView.class);
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", ImageView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentDiaogActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cominfoCheck = null;
    target.idFlowlayoutMoney = null;
    target.tvMoeny = null;
    target.imBrandBj = null;
    target.imBack = null;
  }
}
