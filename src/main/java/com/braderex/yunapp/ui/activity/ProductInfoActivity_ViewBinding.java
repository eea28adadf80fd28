/*
 * Binds and releases ProductInfoActivity's single RecyclerView field. The constructor finds
 * product_info_rc in source. unbind nulls the field once and throws if called again.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  private ProductInfoActivity target;

  public ProductInfoActivity_ViewBinding(ProductInfoActivity target, View source) {
    this.target = target;

    target.mProductInfoRc = Utils.findRequiredViewAsType(source, R.id.product_info_rc, "field 'mProductInfoRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the field is nulled, so a second unbind hits the guard.
    ProductInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductInfoRc = null;
  }
}
