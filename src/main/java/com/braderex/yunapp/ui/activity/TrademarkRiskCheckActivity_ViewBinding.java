/*
 * Finds the five required views of the risk check screen by id, stores them in the activity's
 * fields and clears those fields again on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TrademarkRiskCheckActivity_ViewBinding implements Unbinder {
  private TrademarkRiskCheckActivity target;

  @UiThread
  public TrademarkRiskCheckActivity_ViewBinding(TrademarkRiskCheckActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrademarkRiskCheckActivity_ViewBinding(TrademarkRiskCheckActivity target, View source) {
    this.target = target;

    // Each lookup fails if no view has the id or it is not of the given class, naming the field in
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ImageView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mExpandListView = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'mExpandListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrademarkRiskCheckActivity target = this.target;
    // A second unbind throws because the first clears target; afterwards the view fields are null,
    // which is why TrademarkRiskCheckActivity checks them before use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mHeader = null;
    target.mProgressBar = null;
    target.mScore = null;
    target.mExpandListView = null;
  }
}
