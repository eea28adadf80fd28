/*
 * Butter Knife binding that assigns the required list_view to mRecyclerView, taking views from the
 * window's decor view when no source is given. unbind nulls the field and throws if it is called a
 * second time.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class CouponBaseRefreshActivity_ViewBinding implements Unbinder {
  private CouponBaseRefreshActivity target;

  @UiThread
  public CouponBaseRefreshActivity_ViewBinding(CouponBaseRefreshActivity target) {
    // Uses the whole decor view as the search root, so list_view can be anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponBaseRefreshActivity_ViewBinding(CouponBaseRefreshActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponBaseRefreshActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
