/*
 * Attaches FaithGRScreen's recyclerView to the list_view view in a source view, and sets it back
 * to null on unbind.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class FaithGRScreen_ViewBinding implements Unbinder {
  private FaithGRScreen target;

  public FaithGRScreen_ViewBinding(FaithGRScreen target, View source) {
    this.target = target;

    // This throws IllegalStateException if list_view is absent from source or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaithGRScreen target = this.target;
    // Target was nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
