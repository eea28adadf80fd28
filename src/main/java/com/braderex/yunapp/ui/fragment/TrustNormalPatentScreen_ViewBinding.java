/*
 * Looks up the patent screen's list, refresh layout and placeholder image by id and stores them in
 * the fragment's public fields. unbind nulls those fields and drops the fragment reference.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class TrustNormalPatentScreen_ViewBinding implements Unbinder {
  private TrustNormalPatentScreen target;

  public TrustNormalPatentScreen_ViewBinding(TrustNormalPatentScreen target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SHSwipeRefreshLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.error_data_txt, "field 'noDataTxt'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrustNormalPatentScreen target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataTxt = null;
  }
}
