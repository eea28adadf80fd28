/*
 * Butter Knife binding that finds the required empty_view layout in the source view and assigns it
 * to the fragment's emptyView after the parent binding has run. unbind nulls the field and then
 * lets the parent clear its own, and a second call throws.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.RefreshFragment2_ViewBinding;

public class CanUseCouponFragment_ViewBinding extends RefreshFragment2_ViewBinding {
  private CanUseCouponFragment target;

  @UiThread
  public CanUseCouponFragment_ViewBinding(CanUseCouponFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CanUseCouponFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    // The parent unbind runs last, after this class has released its own field.
    super.unbind();
  }
}
