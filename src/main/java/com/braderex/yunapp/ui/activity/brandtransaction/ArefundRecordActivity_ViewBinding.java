/*
 * Butter Knife view binding for ArefundRecordActivity. The constructor looks up each view by id
 * under a root view and stores it in the activity's fields, and unbind sets those fields back to
 * null. The one-argument constructor uses the window's decor view as the root, so the whole screen
 * is searched.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ArefundRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private ArefundRecordActivity target;

  @UiThread
  public ArefundRecordActivity_ViewBinding(ArefundRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArefundRecordActivity_ViewBinding(ArefundRecordActivity target, View source) {
    this.target = target;

    // A "required" lookup throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_paid = Utils.findRequiredViewAsType(source, R.id.rl_paid, "field 'rl_paid'", RelativeLayout.class);
    target.rl_tobe_paid = Utils.findRequiredViewAsType(source, R.id.rl_tobe_paid, "field 'rl_tobe_paid'", RelativeLayout.class);
    target.rl_completed = Utils.findRequiredViewAsType(source, R.id.rl_completed, "field 'rl_completed'", RelativeLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // The indicator fields are plain View, so no type cast is checked.
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    target.tv_tobe_paid = Utils.findRequiredViewAsType(source, R.id.tv_tobe_paid, "field 'tv_tobe_paid'", TextView.class);
    target.view_tobe_paid = Utils.findRequiredView(source, R.id.view_tobe_paid, "field 'view_tobe_paid'");
    target.tv_paid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
    target.view_paid = Utils.findRequiredView(source, R.id.view_paid, "field 'view_paid'");
    target.tv_completed = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tv_completed'", TextView.class);
    target.view_completed = Utils.findRequiredView(source, R.id.view_completed, "field 'view_completed'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArefundRecordActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.iv_back = null;
    target.rl_all = null;
    target.rl_paid = null;
    target.rl_tobe_paid = null;
    target.rl_completed = null;
    target.tv_all = null;
    target.view_all = null;
    target.tv_tobe_paid = null;
    target.view_tobe_paid = null;
    target.tv_paid = null;
    target.view_paid = null;
    target.tv_completed = null;
    target.view_completed = null;
    target.mViewPager = null;
  }
}
