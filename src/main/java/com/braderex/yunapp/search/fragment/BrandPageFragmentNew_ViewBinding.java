/*
 * Butter Knife binding for BrandPageFragmentNew. The constructor finds eight views in the inflated
 * source and assigns them to the fragment's fields, failing if an id is missing or has the wrong
 * type; unbind nulls the same fields. It implements Unbinder directly rather than extending
 * BaseSerachFragment_ViewBinding, so it binds the count, filter and empty views itself.
 */
package com.braderex.yunapp.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class BrandPageFragmentNew_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the views were already released.
   */
  private BrandPageFragmentNew target;

  @UiThread
  public BrandPageFragmentNew_ViewBinding(BrandPageFragmentNew target, View source) {
    this.target = target;

    target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
    target.btn_filter = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'btn_filter'", TextView.class);
    target.data_nub_txt_unit = Utils.findRequiredViewAsType(source, R.id.data_nub_txt_unit, "field 'data_nub_txt_unit'", TextView.class);
    // The shared list_view id goes into mRecyclerRiskView here, not into an mRecyclerView field. A
    // second list comes from list_view_normal.
    target.mRecyclerRiskView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerRiskView'", LRecyclerView.class);
    target.mRecyclerNormalView = Utils.findRequiredViewAsType(source, R.id.list_view_normal, "field 'mRecyclerNormalView'", LRecyclerView.class);
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mDragView'", ImageView.class);
    target.rl_normal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rl_normal'", RelativeLayout.class);
    // Bound without a type check; any View with this id is accepted.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPageFragmentNew target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_nub_txt = null;
    target.btn_filter = null;
    target.data_nub_txt_unit = null;
    target.mRecyclerRiskView = null;
    target.mRecyclerNormalView = null;
    target.mDragView = null;
    target.rl_normal = null;
    target.mEmptyView = null;
  }
}
