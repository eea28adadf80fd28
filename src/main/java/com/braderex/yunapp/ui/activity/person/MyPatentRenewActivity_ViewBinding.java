package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds MyPatentRenewActivity's toolbar, recyclerView and linearEmpty fields to their layout views
 * and clears them on unbind. The one-argument constructor searches the activity's decor view.
 */
public class MyPatentRenewActivity_ViewBinding implements Unbinder {
  private MyPatentRenewActivity activity;

  @UiThread
  public MyPatentRenewActivity_ViewBinding(MyPatentRenewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyPatentRenewActivity_ViewBinding(MyPatentRenewActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws if its id is missing or the type differs. The layout must keep tool_bar
    // as a support Toolbar, list_view as a RecyclerView and linear_empty as a LinearLayout.
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    activity.linearEmpty = Utils.findRequiredViewAsType(view, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPatentRenewActivity activity = this.activity;
    // Unbinding twice throws, because the first call nulls the activity reference before clearing
    // the three fields.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.toolbar = null;
    activity.recyclerView = null;
    activity.linearEmpty = null;
  }
}
