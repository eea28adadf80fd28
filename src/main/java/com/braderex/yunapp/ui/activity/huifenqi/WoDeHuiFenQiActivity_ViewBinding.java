/*
 * Binds the activity's toolbar, empty view and empty-text view from a root view on top of the
 * parent class's bindings, and clears them again on unbind.
 */
package com.braderex.yunapp.ui.activity.huifenqi;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class WoDeHuiFenQiActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private WoDeHuiFenQiActivity activity;

  @UiThread
  public WoDeHuiFenQiActivity_ViewBinding(WoDeHuiFenQiActivity target) {
    // With no root view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoDeHuiFenQiActivity_ViewBinding(WoDeHuiFenQiActivity target, View source) {
    super(target, source);

    this.activity = target;

    // Each lookup is required, so a missing view or a wrong view type fails at bind time, not on
    // first use.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.tv_emptytext = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'tv_emptytext'", TextView.class);
  }

  @Override
  public void unbind() {
    WoDeHuiFenQiActivity target = this.activity;
    // A second unbind call throws, because the first call cleared the stored activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tool_bar = null;
    target.empty_view = null;
    target.tv_emptytext = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
