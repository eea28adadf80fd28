/*
 * Binds the activity's toolbar, error view and empty view by view id into its public fields, after
 * the parent binding has bound the views that RefreshActivity needs. unbind clears those three
 * fields first and then lets the parent clear its own.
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

public class ForeignInvestorActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private ForeignInvestorActivity target;

  @UiThread
  public ForeignInvestorActivity_ViewBinding(ForeignInvestorActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForeignInvestorActivity_ViewBinding(ForeignInvestorActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForeignInvestorActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.linear_errorimageview = null;
    target.linear_empty = null;

    // The parent's fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
