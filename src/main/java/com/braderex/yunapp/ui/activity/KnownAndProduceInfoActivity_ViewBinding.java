/*
 * Fills KnownAndProduceInfoActivity's toolbar, tab layout, pager, drawer, drawer list and two
 * drawer buttons by id, and clears them on unbind. The constructor must run after the activity's
 * content view is set, because lookups start from the root view it is given.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class KnownAndProduceInfoActivity_ViewBinding implements Unbinder {
  private KnownAndProduceInfoActivity target;

  @UiThread
  public KnownAndProduceInfoActivity_ViewBinding(KnownAndProduceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnownAndProduceInfoActivity_ViewBinding(KnownAndProduceInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or its view has another type, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerListView = Utils.findRequiredViewAsType(source, R.id.drawer_list_view, "field 'drawerListView'", RecyclerView.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnownAndProduceInfoActivity target = this.target;
    // Nulling target before the fields are cleared makes any later unbind throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven bound views are released here, one for each view the constructor set.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.drawerListView = null;
    target.resetBtn = null;
    target.finishBtn = null;
  }
}
