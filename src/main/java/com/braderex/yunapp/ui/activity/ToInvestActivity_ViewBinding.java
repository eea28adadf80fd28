/*
 * Connects ToInvestActivity's toolbar, empty view and error view fields to the views with matching
 * ids, on top of the views bound by RefreshActivity_ViewBinding. Unbind clears these three fields
 * before the parent clears its own.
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

public class ToInvestActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private ToInvestActivity target;

  @UiThread
  public ToInvestActivity_ViewBinding(ToInvestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToInvestActivity_ViewBinding(ToInvestActivity target, View source) {
    // The parent binds RefreshActivity's views first, so those fields are set before this class
    // adds its own.
    super(target, source);
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ToInvestActivity target = this.target;
    // A null target means unbind already ran; a second call throws before reaching the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.linearEmpty = null;
    target.linear_errorimageview = null;

    // The parent's fields are cleared last, after this class's three.
    super.unbind();
  }
}
