/*
 * Assigns RenewalFragment's five view fields by looking up each id in the inflated source view,
 * and sets them back to null on unbind. The required lookups fail with the quoted field name when
 * an id is absent or has the wrong type, so the layout must contain all five views.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class RenewalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterward marks the binding as cleared.
   */
  private RenewalFragment target;

  @UiThread
  public RenewalFragment_ViewBinding(RenewalFragment target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select,"field 'iv_select'",ImageView.class);
    target.tv_do_settlement = Utils.findRequiredViewAsType(source,R.id.tv_do_settlement,"field 'tv_do_settlement'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalFragment target = this.target;
    // A second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.tv_filter = null;
    target.iv_select = null;
    target.tv_do_settlement = null;
  }
}
