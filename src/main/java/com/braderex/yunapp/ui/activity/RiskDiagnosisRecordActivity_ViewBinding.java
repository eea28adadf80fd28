/*
 * Fills RiskDiagnosisRecordActivity's toolbar, list and empty-view fields by id and nulls them
 * again on unbind. The one-argument constructor searches the activity's decor view, and the other
 * constructor searches any given root. Each lookup is required, so a missing id or a view of the
 * wrong type throws while binding.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.yunapp.R;

public class RiskDiagnosisRecordActivity_ViewBinding implements Unbinder {
  private RiskDiagnosisRecordActivity target;

  @UiThread
  public RiskDiagnosisRecordActivity_ViewBinding(RiskDiagnosisRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskDiagnosisRecordActivity_ViewBinding(RiskDiagnosisRecordActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", NoRightScrollRecyerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskDiagnosisRecordActivity target = this.target;
    // A second unbind throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any repeat call.
    this.target = null;

    target.toolBar = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
