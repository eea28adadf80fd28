/*
 * Binds the fragment's recycler view from its root view when constructed, and unbind clears that
 * field and the held fragment, after which the binding cannot be used again.
 */
package com.braderex.yunapp.ui.fragment.brandcloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BrandQuestionDetails2Fragment_ViewBinding implements Unbinder {
  private BrandQuestionDetails2Fragment target;

  @UiThread
  public BrandQuestionDetails2Fragment_ViewBinding(BrandQuestionDetails2Fragment target,
      View source) {
    this.target = target;

    // Throws an error naming field 'mRecyclerView' when the layout has no recyclerView view of
    // type RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandQuestionDetails2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes any second unbind call throw.
    this.target = null;

    target.mRecyclerView = null;
  }
}
