/*
 * Assigns TrusteeshipFragment's three view fields from the inflated source view and sets them to
 * null on unbind. The required lookups fail with the quoted field name when the layout lacks an id
 * or it has a different type, so the layout must contain all three views.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class TrusteeshipFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private TrusteeshipFragment target;

  @UiThread
  public TrusteeshipFragment_ViewBinding(TrusteeshipFragment target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeshipFragment target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.tv_filter = null;
  }
}
