/*
 * Connects RadarInfoActivity's recyclerView and toolbar fields to the views list_view and
 * tool_bar. The constructor throws if either view is absent or of another type. unbind nulls both
 * fields and, because it clears target first, throws if it is called a second time.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RadarInfoActivity_ViewBinding implements Unbinder {
  private RadarInfoActivity target;

  public RadarInfoActivity_ViewBinding(RadarInfoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RadarInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
