/*
 * Binds four views of an EquitiesActivity to its fields and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each lookup throws if the view is missing or has another type. unbind works once per binding
 * object.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class EquitiesActivity_ViewBinding implements Unbinder {
  private EquitiesActivity target;

  @UiThread
  public EquitiesActivity_ViewBinding(EquitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquitiesActivity_ViewBinding(EquitiesActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw the exception above instead of clearing
    // the fields twice.
    this.target = null;

    target.toolBar = null;
    target.recycler = null;
    target.text1 = null;
    target.lyEmpty = null;
  }
}
