/*
 * Binds the activity's toolbar, error view and empty view by id after the superclass binds its own
 * views, and clears them again on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class AdministrativeLicensing_ViewBinding extends RefreshActivity_ViewBinding {
  private AdministrativeLicensing target;

  @UiThread
  public AdministrativeLicensing_ViewBinding(AdministrativeLicensing target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdministrativeLicensing_ViewBinding(AdministrativeLicensing target, View source) {
    super(target, source);

    this.target = target;

    // Each view is required, so a missing id or a wrong type fails here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdministrativeLicensing target = this.target;
    // A second unbind throws, because the first call nulls target before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.linear_errorimageview = null;
    target.emptyview = null;

    super.unbind();
  }
}
