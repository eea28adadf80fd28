/*
 * Binds the single recycler view of an EarlyWarningFragment layout by the recylerview id, failing
 * if the view is missing or is not an LRecyclerView. unbind nulls it and throws
 * IllegalStateException on a second call.
 */
package com.braderex.yunapp.ui.fragment.findService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class EarlyWarningFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private EarlyWarningFragment target;

  @UiThread
  public EarlyWarningFragment_ViewBinding(EarlyWarningFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyWarningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
