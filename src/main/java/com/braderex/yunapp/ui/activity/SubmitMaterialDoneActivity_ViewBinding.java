/*
 * Sets the activity's back icon and result text from its layout and nulls them on unbind. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set. A missing view throws.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds the two views SubmitMaterialDoneActivity uses.
 */
public class SubmitMaterialDoneActivity_ViewBinding implements Unbinder {
  private SubmitMaterialDoneActivity target;

  @UiThread
  public SubmitMaterialDoneActivity_ViewBinding(SubmitMaterialDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitMaterialDoneActivity_ViewBinding(SubmitMaterialDoneActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_submit_result = Utils.findRequiredViewAsType(source, R.id.tv_submit_result, "field 'tv_submit_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitMaterialDoneActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_submit_result = null;
  }
}
