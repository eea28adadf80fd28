/*
 * Binds the thirteen view fields of CheckEquityActivity by resource id and clears them on unbind.
 * The one-argument constructor searches the activity's decor view, while the two-argument one
 * accepts any root view, for example an inflated layout. tool_bar is package-private, so the
 * binder has to sit in the same package as the activity. After unbind, every bound field is null,
 * so code in the activity that runs later must not touch them without checking.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CheckEquityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private CheckEquityActivity target;

  @UiThread
  public CheckEquityActivity_ViewBinding(CheckEquityActivity target) {
    // Delegates to the two-argument constructor, searching the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckEquityActivity_ViewBinding(CheckEquityActivity target, View source) {
    this.target = target;

    // Each lookup raises an error that names the quoted field when the id is not found under the
    // source view. A layout must therefore contain all thirteen ids for binding to succeed.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.recycler_equity_content = Utils.findRequiredViewAsType(source, R.id.recycler_equity_content, "field 'recycler_equity_content'", RecyclerView.class);
    target.recycler_equity_inside_project = Utils.findRequiredViewAsType(source, R.id.recycler_equity_inside_project, "field 'recycler_equity_inside_project'", RecyclerView.class);
    target.recycler_equity_outside_project = Utils.findRequiredViewAsType(source, R.id.recycler_equity_outside_project, "field 'recycler_equity_outside_project'", RecyclerView.class);
    target.tv_emptytext = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'tv_emptytext'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tv_quanyi_content = Utils.findRequiredViewAsType(source, R.id.tv_quanyi_content, "field 'tv_quanyi_content'", TextView.class);
    target.linear_equity_bottom = Utils.findRequiredViewAsType(source, R.id.linear_equity_bottom, "field 'linear_equity_bottom'", LinearLayout.class);
    target.tv_plan_tips = Utils.findRequiredViewAsType(source, R.id.tv_plan_tips, "field 'tv_plan_tips'", TextView.class);
    target.linear_include_wrap = Utils.findRequiredViewAsType(source, R.id.linear_include_wrap, "field 'linear_include_wrap'", LinearLayout.class);
    target.linear_outside_wrap = Utils.findRequiredViewAsType(source, R.id.linear_outside_wrap, "field 'linear_outside_wrap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckEquityActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    // All thirteen fields set in the constructor are reset here, in the same order.
    target.tool_bar = null;
    target.recycler_equity_content = null;
    target.recycler_equity_inside_project = null;
    target.recycler_equity_outside_project = null;
    target.tv_emptytext = null;
    target.emptyView = null;
    target.tvReject = null;
    target.tvAgree = null;
    target.tv_quanyi_content = null;
    target.linear_equity_bottom = null;
    target.tv_plan_tips = null;
    target.linear_include_wrap = null;
    target.linear_outside_wrap = null;
  }
}
