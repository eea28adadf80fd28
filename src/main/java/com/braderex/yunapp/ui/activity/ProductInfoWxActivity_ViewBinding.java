/*
 * Binds and releases ProductInfoWxActivity's single RecyclerView field, found under
 * product_info_rc. unbind clears target first, then nulls the field, and a repeated call throws
 * IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ProductInfoWxActivity_ViewBinding implements Unbinder {
  private ProductInfoWxActivity target;

  public ProductInfoWxActivity_ViewBinding(ProductInfoWxActivity target, View source) {
    this.target = target;

    target.mProductInfo = Utils.findRequiredViewAsType(source, R.id.product_info_rc, "field 'mProductInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductInfoWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductInfo = null;
  }
}
