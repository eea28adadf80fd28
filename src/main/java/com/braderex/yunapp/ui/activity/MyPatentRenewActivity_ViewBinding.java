/*
 * Fills MyPatentRenewActivity's toolbar, list, refresh layout and empty-data text by looking up
 * each id in the source view and casting it to the field's type. unbind nulls them and succeeds
 * only once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class MyPatentRenewActivity_ViewBinding implements Unbinder {
  private MyPatentRenewActivity target;

  /**
   * Each lookup throws when the id is missing or has another view type; the quoted field name
   * appears in that error.
   */
  public MyPatentRenewActivity_ViewBinding(MyPatentRenewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SHSwipeRefreshLayout.class);
    target.errorDataTxt = Utils.findRequiredViewAsType(source, R.id.error_data_txt, "field 'errorDataTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The stored target is cleared first, so a repeated unbind throws instead of clearing twice.
    MyPatentRenewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.errorDataTxt = null;
  }
}
