/*
 * Connects RadarDetailsActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches a given root. Each lookup uses Utils.findRequiredViewAsType with an id and a field
 * label. unbind sets every field back to null and can run only once.
 */
package com.braderex.yunapp.ui.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.FixedLRecyclerView;

public class RadarDetailsActivity_ViewBinding implements Unbinder {
  private RadarDetailsActivity target;

  @UiThread
  public RadarDetailsActivity_ViewBinding(RadarDetailsActivity target) {
    // With no root given, the lookup starts from the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarDetailsActivity_ViewBinding(RadarDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup must find a view of the named type under this id; the label names the
    // field for any error the lookup reports.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", FixedLRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", RelativeLayout.class);
    target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_dynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'iv_dynamic'", ImageView.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_dynamic = Utils.findRequiredViewAsType(source, R.id.rl_dynamic, "field 'rl_dynamic'", RelativeLayout.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.btn_monitor = Utils.findRequiredViewAsType(source, R.id.btn_monitor, "field 'btn_monitor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the same thirteen fields the constructor set means the activity no longer holds
    // references to these views.
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mEmptyView = null;
    target.tv_dynamic = null;
    target.tv_time = null;
    target.iv_dynamic = null;
    target.iv_time = null;
    target.ll_filter = null;
    target.text_1 = null;
    target.tv_title = null;
    target.rl_dynamic = null;
    target.rl_time = null;
    target.btn_monitor = null;
  }
}
