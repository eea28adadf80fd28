/*
 * A view binder that fills TechProjectCompanyDetailFragment's four public view fields (list, count
 * text, filter text and swipe layout) from the inflated layout. Each lookup throws if the id is
 * missing or the view has another type. unbind clears the binder's reference before nulling the
 * fields, so calling it twice throws IllegalStateException.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class TechProjectCompanyDetailFragment_ViewBinding implements Unbinder {
  private TechProjectCompanyDetailFragment target;

  public TechProjectCompanyDetailFragment_ViewBinding(
      TechProjectCompanyDetailFragment target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecy'", RecyclerView.class);
    target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mSwiperefresh'", SHSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TechProjectCompanyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.data_nub_txt = null;
    target.filterBtn = null;
    target.mSwiperefresh = null;
  }
}
