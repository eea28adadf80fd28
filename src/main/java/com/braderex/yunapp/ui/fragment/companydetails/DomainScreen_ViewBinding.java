/*
 * Connects DomainScreen's two annotated TextView fields to the views with matching ids in the
 * inflated layout, after the base binding has done its own work. unbind clears those fields again
 * and then unbinds the base.
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class DomainScreen_ViewBinding extends RefreshFragment_ViewBinding {
  private DomainScreen target;

  @UiThread
  public DomainScreen_ViewBinding(DomainScreen target, View source) {
    super(target, source);

    this.target = target;

    target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    DomainScreen target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_nub_txt = null;
    target.filterBtn = null;

    super.unbind();
  }
}
