/*
 * Binds the brand fragment's empty-state view after the parent binding has run, and on unbind
 * clears it before delegating to the parent.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class TransactionBrandFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private TransactionBrandFragment target;

  @UiThread
  public TransactionBrandFragment_ViewBinding(TransactionBrandFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TransactionBrandFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;

    super.unbind();
  }
}
