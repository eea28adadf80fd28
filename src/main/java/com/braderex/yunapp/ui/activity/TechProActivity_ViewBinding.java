/*
 * Binds TechProActivity's toolbar and drop-down menu fields from a root view and nulls them on
 * unbind; calling unbind a second time throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.DropDownMenu;

public class TechProActivity_ViewBinding implements Unbinder {
  private TechProActivity target;

  public TechProActivity_ViewBinding(TechProActivity target, View source) {
    this.target = target;

    // Both views are required, so a missing ID fails the lookup instead of leaving the field null.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    TechProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mDropDownMenu = null;
  }
}
