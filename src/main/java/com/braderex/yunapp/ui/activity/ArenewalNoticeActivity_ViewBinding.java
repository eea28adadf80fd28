/*
 * Connects ArenewalNoticeActivity's fields and its onViewClicked method to views in the activity's
 * layout, and undoes that in unbind. The constructor finds each view by id and keeps tv_xuefei2 in
 * viewTvXuefei2 so that unbind can remove its click listener; unbind may run only once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ArenewalNoticeActivity_ViewBinding implements Unbinder {
  private ArenewalNoticeActivity target;

  private View viewTvXuefei2;

  @UiThread
  public ArenewalNoticeActivity_ViewBinding(ArenewalNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArenewalNoticeActivity_ViewBinding(final ArenewalNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Fetched once and reused for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_xuefei2, "field 'tv_xuefei2' and method 'onViewClicked'");
    target.tv_xuefei2 = Utils.castView(view, R.id.tv_xuefei2, "field 'tv_xuefei2'", TextView.class);
    viewTvXuefei2 = view;
    // DebouncingOnClickListener drops further clicks that arrive while one is still being handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArenewalNoticeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tv_xuefei2 = null;

    // Detaching the listener removes its hold on the activity through target.
    viewTvXuefei2.setOnClickListener(null);
    viewTvXuefei2 = null;
  }
}
