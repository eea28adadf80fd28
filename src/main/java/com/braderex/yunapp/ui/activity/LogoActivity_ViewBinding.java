/*
 * Assigns LogoActivity's six annotated view fields from an inflated layout and clears them again
 * on unbind, in the same way as the login screen's binding.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class LogoActivity_ViewBinding implements Unbinder {
  private LogoActivity target;

  public LogoActivity_ViewBinding(LogoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.logoNubTxt = Utils.findRequiredViewAsType(source, R.id.select_logo_nub, "field 'logoNubTxt'", TextView.class);
    target.selectAllBtn = Utils.findRequiredViewAsType(source, R.id.logo_all_select_btn, "field 'selectAllBtn'", TextView.class);
    target.hostingBtn = Utils.findRequiredViewAsType(source, R.id.logo_hosting_btn, "field 'hostingBtn'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.logo_bottom_select_ly, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogoActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer references its views.
    target.toolbar = null;
    target.recyclerView = null;
    target.logoNubTxt = null;
    target.selectAllBtn = null;
    target.hostingBtn = null;
    target.bottomLayout = null;
  }
}
