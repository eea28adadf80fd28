/*
 * Connects LogoScreen's filterBtn and data_nub_txt fields to the views with those ids in the
 * inflated layout, on top of the base binding. unbind clears both fields and then the base.
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class LogoScreen_ViewBinding extends RefreshFragment_ViewBinding {
  private LogoScreen target;

  @UiThread
  public LogoScreen_ViewBinding(LogoScreen target, View source) {
    super(target, source);

    this.target = target;

    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
    target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    LogoScreen target = this.target;
    // The first unbind nulls target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBtn = null;
    target.data_nub_txt = null;

    super.unbind();
  }
}
