/*
 * Finds the activity's annotated views under a root view and assigns them to its fields, then sets
 * those fields back to null on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.SlideRecyclerView;

public class TrusteeshipActivity_ViewBinding implements Unbinder {
  private TrusteeshipActivity target;

  @UiThread
  public TrusteeshipActivity_ViewBinding(TrusteeshipActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrusteeshipActivity_ViewBinding(TrusteeshipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", SlideRecyclerView.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.error_data_txt, "field 'noDataTxt'", LinearLayout.class);
    target.seachEdit = Utils.findRequiredViewAsType(source, R.id.seach_edit, "field 'seachEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeshipActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBack = null;
    target.scan = null;
    target.recyclerView = null;
    target.noDataTxt = null;
    target.seachEdit = null;
  }
}
