/*
 * Binds CheckScheduleActivity's toolbar, schedule list and empty view to its public fields, and
 * clears them on unbind. The single-argument constructor searches from the window's decor view.
 * Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CheckScheduleActivity_ViewBinding implements Unbinder {
  private CheckScheduleActivity target;

  @UiThread
  public CheckScheduleActivity_ViewBinding(CheckScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckScheduleActivity_ViewBinding(CheckScheduleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recycler_check = Utils.findRequiredViewAsType(source, R.id.recycler_check, "field 'recycler_check'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckScheduleActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler_check = null;
    target.empty_view = null;
  }
}
