/*
 * Looks up the wallet screen's toolbar, text views, bill row, empty layout and content layout by
 * id in a view tree and assigns them to the activity's package-visible fields. On unbind it nulls
 * all of them, so the activity no longer holds the views.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HuiJuWalletActivity_ViewBinding implements Unbinder {
  private HuiJuWalletActivity target;

  @UiThread
  public HuiJuWalletActivity_ViewBinding(HuiJuWalletActivity target) {
    // Defaults the search root to the window's decor view, which requires the content view to have
    // been set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiJuWalletActivity_ViewBinding(HuiJuWalletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvZhangDan = Utils.findRequiredViewAsType(source, R.id.tv_zhangdan, "field 'tvZhangDan'", TextView.class);
    target.tv_set_pay_pwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pay_pwd, "field 'tv_set_pay_pwd'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.linear_bill_record = Utils.findRequiredViewAsType(source, R.id.linear_bill_record, "field 'linear_bill_record'", RelativeLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.linear_content_wrap = Utils.findRequiredViewAsType(source, R.id.linear_content_wrap, "field 'linear_content_wrap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiJuWalletActivity target = this.target;
    // Clearing this.target first makes any second unbind fail here rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared, so the activity must not touch these views
    // after unbinding.
    target.toolBar = null;
    target.tvZhangDan = null;
    target.tv_set_pay_pwd = null;
    target.tv_money = null;
    target.linear_bill_record = null;
    target.empty_view = null;
    target.linear_content_wrap = null;
  }
}
