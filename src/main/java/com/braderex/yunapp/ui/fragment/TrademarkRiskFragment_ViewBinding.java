/*
 * Assigns the fragment's recycler view and empty-state layout from its inflated view, and nulls
 * them again on unbind. The constructor fails if either id is missing or has the wrong type.
 * Unbind may run only once, because the cleared target is what marks it done.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.yunapp.R;

public class TrademarkRiskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind, which makes any later call throw.
   */
  private TrademarkRiskFragment target;

  @UiThread
  public TrademarkRiskFragment_ViewBinding(TrademarkRiskFragment target, View source) {
    this.target = target;

    // The recycler view's layout id is spelled "recylerview"; it must match the layout resource
    // exactly.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", NoRightScrollRecyerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrademarkRiskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
