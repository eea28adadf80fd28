/*
 * Binds SpotCheckActivity's five annotated view fields to views in a layout. After the parent
 * binding runs, each id is looked up in source, type-checked and assigned, so the fields are ready
 * once the binding exists. unbind nulls the same fields and then defers to the parent. The
 * single-argument constructor uses the activity window's decor view as the search root.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class SpotCheckActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private SpotCheckActivity target;

  @UiThread
  public SpotCheckActivity_ViewBinding(SpotCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotCheckActivity_ViewBinding(SpotCheckActivity target, View source) {
    super(target, source);

    this.target = target;

    target.spotcheckTitle = Utils.findRequiredViewAsType(source, R.id.spotcheck_title, "field 'spotcheckTitle'", TextView.class);
    // The field linear_empty is bound from the id linear_empty_spotcheck, so the layout must keep
    // that id.
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty_spotcheck, "field 'linear_empty'", LinearLayout.class);
    target.linearSpotCheck = Utils.findRequiredViewAsType(source, R.id.linear_spotcheck, "field 'linearSpotCheck'", LinearLayout.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SpotCheckActivity target = this.target;
    // Only one unbind is allowed; clearing target first makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spotcheckTitle = null;
    target.linear_empty = null;
    target.linearSpotCheck = null;
    target.text_1 = null;
    target.toolbar = null;

    super.unbind();
  }
}
