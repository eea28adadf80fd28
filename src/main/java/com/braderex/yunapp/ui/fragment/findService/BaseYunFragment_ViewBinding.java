/*
 * Binds the empty view and the recycler view of a BaseYunFragment layout to that fragment's
 * fields, and unbind nulls them again. A second unbind throws IllegalStateException.
 */
package com.braderex.yunapp.ui.fragment.findService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class BaseYunFragment_ViewBinding implements Unbinder {
  private BaseYunFragment target;

  @UiThread
  public BaseYunFragment_ViewBinding(BaseYunFragment target, View source) {
    this.target = target;

    // The empty view is looked up without a type check because its field is a plain View. The
    // recycler view, by contrast, must be an LRecyclerView.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseYunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
  }
}
