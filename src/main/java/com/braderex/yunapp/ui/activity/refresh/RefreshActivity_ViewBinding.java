/*
 * Binds RefreshActivity's list field to the view with id list_view, searching the activity
 * window's decor view by default. Binding throws if that view is missing or is not an
 * LRecyclerView. unbind clears the field and fails if called twice.
 */
package com.braderex.yunapp.ui.activity.refresh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class RefreshActivity_ViewBinding implements Unbinder {
  private RefreshActivity target;

  @UiThread
  public RefreshActivity_ViewBinding(RefreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefreshActivity_ViewBinding(RefreshActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshActivity target = this.target;
    // Guards against a double unbind by checking whether target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
