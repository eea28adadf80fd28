/*
 * Binds TrustWorkCopyRightScreen's list, refresh-layout and no-data image fields to views in its
 * layout by id, and sets them back to null on unbind. Each lookup casts to the field's type, and
 * ButterKnife's required lookup throws when the id is missing from the layout.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class TrustWorkCopyRightScreen_ViewBinding implements Unbinder {
  private TrustWorkCopyRightScreen target;

  public TrustWorkCopyRightScreen_ViewBinding(TrustWorkCopyRightScreen target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SHSwipeRefreshLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.error_data_txt, "field 'noDataTxt'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrustWorkCopyRightScreen target = this.target;
    // Calling unbind twice throws here, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataTxt = null;
  }
}
