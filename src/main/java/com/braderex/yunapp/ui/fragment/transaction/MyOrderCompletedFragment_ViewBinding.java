/*
 * View binding for MyOrderCompletedFragment. super binds the refresh views of the parent class,
 * and this class adds empty_view. unbind clears that field and then passes to super.unbind.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class MyOrderCompletedFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private MyOrderCompletedFragment target;

  @UiThread
  public MyOrderCompletedFragment_ViewBinding(MyOrderCompletedFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no empty_view. This is the view that the fragment passes to
    // setEmptyView.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    MyOrderCompletedFragment target = this.target;
    // Guards against a second unbind before any field is touched, so super.unbind is never reached
    // twice through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;

    super.unbind();
  }
}
