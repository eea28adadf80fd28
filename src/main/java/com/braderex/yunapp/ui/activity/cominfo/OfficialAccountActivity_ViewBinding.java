/*
 * Connects OfficialAccountActivity's toolbar, error-retry layout and empty view to their ids on
 * top of the base refresh-screen binding, and releases them on unbind.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class OfficialAccountActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private OfficialAccountActivity target;

  @UiThread
  public OfficialAccountActivity_ViewBinding(OfficialAccountActivity target) {
    // With no explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialAccountActivity_ViewBinding(OfficialAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type; the quoted name
    // identifies the field if the view is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfficialAccountActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.linear_errorimageview = null;
    target.emptyview = null;

    // This class clears its own fields first, then the base class releases its bindings.
    super.unbind();
  }
}
