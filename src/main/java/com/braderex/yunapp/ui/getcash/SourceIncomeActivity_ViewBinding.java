/*
 * Binds the toolbar and empty view of SourceIncomeActivity on top of the bindings that the parent
 * class makes. The constructor lets super bind first. unbind clears this level's fields before
 * calling super.unbind, so the two levels release in reverse order of binding.
 */
package com.braderex.yunapp.ui.getcash;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class SourceIncomeActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private SourceIncomeActivity target;

  @UiThread
  public SourceIncomeActivity_ViewBinding(SourceIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceIncomeActivity_ViewBinding(SourceIncomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SourceIncomeActivity target = this.target;
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.empty_view = null;

    super.unbind();
  }
}
