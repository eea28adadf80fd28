/*
 * Binds the four views of MyContactManagerActivity by id into its public fields, and sets those
 * fields back to null on unbind.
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

public class MyContactManagerActivity_ViewBinding implements Unbinder {
  private MyContactManagerActivity target;

  @UiThread
  public MyContactManagerActivity_ViewBinding(MyContactManagerActivity target) {
    // With no view given, the activity's decor view is the root that each id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContactManagerActivity_ViewBinding(MyContactManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.tv_emptytext = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'tv_emptytext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactManagerActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyview = null;
    target.list_view = null;
    target.tv_emptytext = null;
  }
}
