/*
 * Binds the bill screen's toolbar and empty layout onto the activity after the base
 * RefreshActivity binding has bound its own views, and releases both on unbind before the base
 * views.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class HuiJuWalletBillActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private HuiJuWalletBillActivity target;

  @UiThread
  public HuiJuWalletBillActivity_ViewBinding(HuiJuWalletBillActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiJuWalletBillActivity_ViewBinding(HuiJuWalletBillActivity target, View source) {
    super(target, source);

    this.target = target;

    // Either lookup throws if its id is missing or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HuiJuWalletBillActivity target = this.target;
    // Fails if unbind has already run, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.empty_view = null;

    super.unbind();
  }
}
