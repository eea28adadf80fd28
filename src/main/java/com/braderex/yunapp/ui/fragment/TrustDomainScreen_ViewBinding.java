/*
 * A view binder that fills TrustDomainScreen's three public view fields (swipe layout, list and
 * no-data image) from the inflated layout. Each lookup throws if the id is missing or the view has
 * another type. unbind clears its target first, then nulls the fields, so a second call throws
 * IllegalStateException.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class TrustDomainScreen_ViewBinding implements Unbinder {
  private TrustDomainScreen target;

  public TrustDomainScreen_ViewBinding(TrustDomainScreen target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SHSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.error_data_txt, "field 'noDataTxt'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrustDomainScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataTxt = null;
  }
}
