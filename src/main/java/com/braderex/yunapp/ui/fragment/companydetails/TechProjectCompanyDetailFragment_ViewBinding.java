/*
 * Binds the three views that TechProjectCompanyDetailFragment needs (its list, its count label and
 * its filter button) to the fragment's fields. The superclass binding runs first, and unbind
 * clears these fields before handing off to it. A second unbind throws, because the target has
 * already been nulled.
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class TechProjectCompanyDetailFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private TechProjectCompanyDetailFragment target;

  @UiThread
  public TechProjectCompanyDetailFragment_ViewBinding(TechProjectCompanyDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: if a view id is missing from the layout, the lookup fails at bind
    // time and the field is never left null.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecy'", LRecyclerView.class);
    target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TechProjectCompanyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.data_nub_txt = null;
    target.filterBtn = null;

    super.unbind();
  }
}
