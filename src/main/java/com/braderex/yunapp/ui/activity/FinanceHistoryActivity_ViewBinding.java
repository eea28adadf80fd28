/*
 * Looks up the four views FinanceHistoryActivity needs in a root view and assigns them to its
 * fields, after the parent binding has bound the views RefreshActivity uses. unbind clears these
 * fields and then calls the parent unbind. Each lookup throws if its view is missing or has
 * another type.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class FinanceHistoryActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private FinanceHistoryActivity target;

  @UiThread
  public FinanceHistoryActivity_ViewBinding(FinanceHistoryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceHistoryActivity_ViewBinding(FinanceHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinanceHistoryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.linear_errorimageview = null;
    target.recyclerView = null;
    target.linearEmpty = null;

    // Parent fields are cleared only after this class's own.
    super.unbind();
  }
}
