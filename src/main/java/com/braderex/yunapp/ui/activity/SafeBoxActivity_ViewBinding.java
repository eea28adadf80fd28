/*
 * Binds SafeBoxActivity's tab layout and view pager by id, throwing if either is absent or of
 * another type, and clears both on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SafeBoxActivity_ViewBinding implements Unbinder {
  private SafeBoxActivity target;

  public SafeBoxActivity_ViewBinding(SafeBoxActivity target, View source) {
    this.target = target;

    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.tab_bottom_layout, "field 'mBottomLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SafeBoxActivity target = this.target;
    // Repeating unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLayout = null;
    target.mViewPager = null;
  }
}
