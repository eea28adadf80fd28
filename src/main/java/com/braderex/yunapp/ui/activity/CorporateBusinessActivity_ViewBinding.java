/*
 * Binds the toolbar, empty view and error view of CorporateBusinessActivity after the superclass
 * binding has bound the RefreshActivity views. unbind clears these three fields and then calls
 * super.unbind so the base views are cleared as well. The one-argument constructor searches from
 * the window's decor view.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class CorporateBusinessActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private CorporateBusinessActivity target;

  @UiThread
  public CorporateBusinessActivity_ViewBinding(CorporateBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporateBusinessActivity_ViewBinding(CorporateBusinessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CorporateBusinessActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.linearEmpty = null;
    target.linear_errorimageview = null;

    super.unbind();
  }
}
