/*
 * Looks up the court notice screen's toolbar, error area and empty view in a view tree, stores
 * them in its fields, and clears them on unbind. This adds to the fields that
 * RefreshActivity_ViewBinding binds.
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

public class CourtNoticeActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private CourtNoticeActivity target;

  @UiThread
  public CourtNoticeActivity_ViewBinding(CourtNoticeActivity target) {
    // Without a source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourtNoticeActivity_ViewBinding(CourtNoticeActivity target, View source) {
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    // Each lookup is required, so the layout must contain all three ids.
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourtNoticeActivity target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.linear_errorimageview = null;
    target.emptyview = null;
    super.unbind();
  }
}
