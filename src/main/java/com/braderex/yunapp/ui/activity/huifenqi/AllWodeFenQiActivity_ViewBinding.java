/*
 * Binds the instalment screen's pager, toolbar, tab headers and underline views into its fields.
 * It finds each view by id under a root view, and unbind sets every field back to null. It
 * implements Unbinder directly, so no inherited fields are involved.
 */
package com.braderex.yunapp.ui.activity.huifenqi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class AllWodeFenQiActivity_ViewBinding implements Unbinder {
  private AllWodeFenQiActivity target;

  @UiThread
  public AllWodeFenQiActivity_ViewBinding(AllWodeFenQiActivity target) {
    // Searches the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllWodeFenQiActivity_ViewBinding(AllWodeFenQiActivity target, View source) {
    // target is kept so unbind can find the activity later and detect a repeated call.
    this.target = target;

    // Every lookup is required and throws if its id is absent or has the wrong view type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tv_thisyear_pay = Utils.findRequiredViewAsType(source, R.id.tv_thisyear_pay, "field 'tv_thisyear_pay'", TextView.class);
    // The underline views are bound as plain View, so only the id is checked, with no cast.
    target.view_thisyear_pay = Utils.findRequiredView(source, R.id.view_thisyear_pay, "field 'view_thisyear_pay'");
    target.tv_waitpay = Utils.findRequiredViewAsType(source, R.id.tv_waitpay, "field 'tv_waitpay'", TextView.class);
    target.view_waitpay = Utils.findRequiredView(source, R.id.view_waitpay, "field 'view_waitpay'");
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_tobe_paid = Utils.findRequiredViewAsType(source, R.id.rl_tobe_paid, "field 'rl_tobe_paid'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllWodeFenQiActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once the bindings are
    // released.
    target.viewPager = null;
    target.toolbar = null;
    target.tv_thisyear_pay = null;
    target.view_thisyear_pay = null;
    target.tv_waitpay = null;
    target.view_waitpay = null;
    target.rl_all = null;
    target.rl_tobe_paid = null;
  }
}
