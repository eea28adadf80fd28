/*
 * Connects BrandCloudDetails2Fragment to its layout. The constructor finds the required
 * recyclerView and stores it in mRecyclerView, and unbind clears that field.
 */
package com.braderex.yunapp.ui.fragment.brandcloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BrandCloudDetails2Fragment_ViewBinding implements Unbinder {
  private BrandCloudDetails2Fragment target;

  @UiThread
  public BrandCloudDetails2Fragment_ViewBinding(BrandCloudDetails2Fragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCloudDetails2Fragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be undone
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
