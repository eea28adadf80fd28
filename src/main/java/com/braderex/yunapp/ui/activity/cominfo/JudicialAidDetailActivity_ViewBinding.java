/*
 * Binds JudicialAidDetailActivity's RecyclerView field from the id recycler_judicial_aid under a
 * source view, which defaults to the window's decor view, and unbind sets it back to null. The
 * lookup throws if the id is missing. A second unbind throws IllegalStateException because target
 * is already cleared.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class JudicialAidDetailActivity_ViewBinding implements Unbinder {
  private JudicialAidDetailActivity target;

  @UiThread
  public JudicialAidDetailActivity_ViewBinding(JudicialAidDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudicialAidDetailActivity_ViewBinding(JudicialAidDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_judicial_aid, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudicialAidDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
