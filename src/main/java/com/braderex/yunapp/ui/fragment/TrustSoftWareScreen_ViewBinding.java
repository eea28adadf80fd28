/*
 * Wires the views of TrustSoftWareScreen's inflated layout into its list, refresh-layout and
 * placeholder fields, and clears them again on unbind. The constructor looks each view up by id
 * and casts it to the field's type, and each binding can be unbound only once.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class TrustSoftWareScreen_ViewBinding implements Unbinder {
  private TrustSoftWareScreen target;

  public TrustSoftWareScreen_ViewBinding(TrustSoftWareScreen target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SHSwipeRefreshLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.error_data_txt, "field 'noDataTxt'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrustSoftWareScreen target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataTxt = null;
  }
}
