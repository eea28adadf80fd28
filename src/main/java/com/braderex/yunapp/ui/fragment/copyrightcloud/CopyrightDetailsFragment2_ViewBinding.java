package com.braderex.yunapp.ui.fragment.copyrightcloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CopyrightDetailsFragment2_ViewBinding implements Unbinder {
  private CopyrightDetailsFragment2 target;

  @UiThread
  public CopyrightDetailsFragment2_ViewBinding(CopyrightDetailsFragment2 target, View source) {
    this.target = target;

    // Fails at once with an exception naming the field if no view with this id exists or the view
    // is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyrightDetailsFragment2 target = this.target;
    // The target is cleared on the first unbind, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
