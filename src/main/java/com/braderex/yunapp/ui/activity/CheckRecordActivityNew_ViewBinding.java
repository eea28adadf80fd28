/*
 * Binds the views of CheckRecordActivityNew's layout to its fields and clears them again. The
 * constructor looks up each view by id under a root view and stores it in the matching field of
 * the activity. unbind later sets those same fields to null and forgets the activity, so each
 * binding object can be unbound only once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CheckRecordActivityNew_ViewBinding implements Unbinder {
  private CheckRecordActivityNew target;

  @UiThread
  public CheckRecordActivityNew_ViewBinding(CheckRecordActivityNew target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckRecordActivityNew_ViewBinding(CheckRecordActivityNew target, View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field when the id is missing or the view
    // has another type. A layout lacking any of these ids therefore cannot be bound.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.rl_dynamic = Utils.findRequiredViewAsType(source, R.id.rl_dynamic, "field 'rl_dynamic'", RelativeLayout.class);
    target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    // view_dynamic and view_company are plain View fields, so they need no type check and use the
    // untyped lookup.
    target.view_dynamic = Utils.findRequiredView(source, R.id.view_dynamic, "field 'view_dynamic'");
    target.rl_company = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rl_company'", RelativeLayout.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.view_company = Utils.findRequiredView(source, R.id.view_company, "field 'view_company'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRecordActivityNew target = this.target;
    // The target reference is cleared before the fields, so a second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.iv_setting = null;
    target.rl_dynamic = null;
    target.tv_dynamic = null;
    target.view_dynamic = null;
    target.rl_company = null;
    target.tv_company = null;
    target.view_company = null;
    target.mViewPager = null;
  }
}
