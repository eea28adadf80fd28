/*
 * Fills the search base fragment's four view fields from an inflated layout and clears them again
 * on unbind.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class BaseSerachFragment_ViewBinding implements Unbinder {
  private BaseSerachFragment target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, so a layout lacking
   * any of these ids cannot be bound.
   */
  public BaseSerachFragment_ViewBinding(BaseSerachFragment target, View source) {
    this.target = target;

    target.mRcyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRcyclerView'", RecyclerView.class);
    target.btn_filter = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'btn_filter'", TextView.class);
    target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mSwiperefresh'", SHSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseSerachFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyclerView = null;
    target.btn_filter = null;
    target.data_nub_txt = null;
    target.mSwiperefresh = null;
  }
}
