/*
 * Binds the views of AnnualReportActivity's layout into its fields, then clears them again. The
 * constructor looks up each view by id under a source view and casts it to the field's type.
 * unbind drops the target reference and nulls every bound field, and it may run only once per
 * binding.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class AnnualReportActivity_ViewBinding implements Unbinder {
  private AnnualReportActivity target;

  @UiThread
  public AnnualReportActivity_ViewBinding(AnnualReportActivity target) {
    // With no source given, lookups search the activity's whole window through its decor view, so
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualReportActivity_ViewBinding(AnnualReportActivity target, View source) {
    this.target = target;

    target.annualreportRecyclerView = Utils.findRequiredViewAsType(source, R.id.annualreport_recyclerview, "field 'annualreportRecyclerView'", RecyclerView.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.annualreportRecyclerView = null;
    target.linear_errorimageview = null;
    target.linear_empty = null;
    target.toolbar = null;
    target.text_1 = null;
  }
}
