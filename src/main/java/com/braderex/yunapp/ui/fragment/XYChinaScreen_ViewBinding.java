/*
 * Binds XYChinaScreen's recyclerView field to the list_view view of its layout and clears it on
 * unbind. A second unbind throws because target is already null.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class XYChinaScreen_ViewBinding implements Unbinder {
  private XYChinaScreen target;

  public XYChinaScreen_ViewBinding(XYChinaScreen target, View source) {
    this.target = target;

    // The lookup throws if list_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XYChinaScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
