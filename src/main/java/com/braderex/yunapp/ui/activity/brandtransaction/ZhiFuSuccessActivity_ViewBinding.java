/*
 * Binds the toolbar of a ZhiFuSuccessActivity and attaches debounced click listeners that call its
 * onClick and onClick1 for tv_back_to_home_page and tv_my_order. It keeps both clicked views, so
 * unbind can detach the listeners, and a second unbind throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ZhiFuSuccessActivity_ViewBinding implements Unbinder {
  private ZhiFuSuccessActivity target;

  /**
   * Kept only so unbind can remove the listeners, which reach the activity through the captured
   * target.
   */
  private View myOrderView;
  private View backHomeView;

  @UiThread
  public ZhiFuSuccessActivity_ViewBinding(ZhiFuSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuSuccessActivity_ViewBinding(final ZhiFuSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_back_to_home_page, "method 'onClick'");
    backHomeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Missing tv_my_order throws here after tv_back_to_home_page already has its listener.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onClick1'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiFuSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removes the listeners before dropping the views, because each listener still holds the
    // activity through the final target parameter.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
  }
}
