/*
 * Assigns the activity's five annotated view fields from views found by id, and clears them on
 * unbind. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredViewAsType finds and casts each view, using the quoted field name in the error
 * it raises when a view is absent.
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

public class CopyrightDiaogActivity_ViewBinding implements Unbinder {
  private CopyrightDiaogActivity target;

  @UiThread
  public CopyrightDiaogActivity_ViewBinding(CopyrightDiaogActivity target) {
    // The decor view is the window's root, so every id in the layout set by setContentView can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyrightDiaogActivity_ViewBinding(CopyrightDiaogActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    target.idFlowlayoutMoney = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_money, "field 'idFlowlayoutMoney'", TagFlowLayout.class);
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", ImageView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyrightDiaogActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.cominfoCheck = null;
    target.idFlowlayoutMoney = null;
    target.imBrandBj = null;
    target.imBack = null;
  }
}
