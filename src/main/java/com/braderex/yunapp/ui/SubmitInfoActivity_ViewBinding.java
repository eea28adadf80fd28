/*
 * Binds the activity's viewPager and toolbar fields to their views by id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if a view is missing or has the wrong type.
 */
package com.braderex.yunapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.NoScrollViewPager;
import com.braderex.yunapp.R;

public class SubmitInfoActivity_ViewBinding implements Unbinder {
  private SubmitInfoActivity target;

  @UiThread
  public SubmitInfoActivity_ViewBinding(SubmitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitInfoActivity_ViewBinding(SubmitInfoActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitInfoActivity target = this.target;
    // A second unbind throws here. The target is cleared before its fields, so this binding cannot
    // be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
  }
}
