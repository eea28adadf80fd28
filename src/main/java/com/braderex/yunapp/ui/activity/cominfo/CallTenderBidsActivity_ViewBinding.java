/*
 * Looks up the bids screen's toolbar and error area in a view tree, stores them in its fields, and
 * clears them again on unbind. This adds to the fields that RefreshActivity_ViewBinding binds.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class CallTenderBidsActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private CallTenderBidsActivity target;

  @UiThread
  public CallTenderBidsActivity_ViewBinding(CallTenderBidsActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallTenderBidsActivity_ViewBinding(CallTenderBidsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CallTenderBidsActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.linear_errorimageview = null;
    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
