/*
 * Connects the views of a DeepCheckListFragment layout to that fragment's fields and disconnects
 * them again. The constructor finds six views by id inside the given root view and stores each
 * into the matching field, failing when a view is missing or has the wrong type. unbind then nulls
 * the same six fields, and it can succeed only once.
 */
package com.braderex.yunapp.ui.fragment.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class DeepCheckListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; once it is null, the bindings count as already cleared.
   */
  private DeepCheckListFragment target;

  @UiThread
  public DeepCheckListFragment_ViewBinding(DeepCheckListFragment target, View source) {
    this.target = target;

    // The recycler view's resource id is spelled recylerview. The quoted field name only describes
    // the field in the failure message when the view is absent or is not an LRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", RelativeLayout.class);
  }

  /**
   * Clears the stored target first, so a second call throws IllegalStateException. It then nulls
   * every field that the constructor filled, so the fragment no longer holds these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeepCheckListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_time = null;
    target.rl_time = null;
    target.iv_time = null;
    target.ll_filter = null;
    target.mEmptyView = null;
  }
}
