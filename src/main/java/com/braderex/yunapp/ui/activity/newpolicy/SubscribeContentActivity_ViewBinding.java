/*
 * Connects the activity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup finds the view by id,
 * casts it to the field's type and fails with an error naming the field if the view is missing.
 * unbind sets every field and the stored target to null, and a second call throws.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SubscribeContentActivity_ViewBinding implements Unbinder {
  private SubscribeContentActivity target;

  @UiThread
  public SubscribeContentActivity_ViewBinding(SubscribeContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeContentActivity_ViewBinding(SubscribeContentActivity target, View source) {
    this.target = target;

    // The quoted labels are used only in the error message when a lookup fails.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_choose_area = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'tv_choose_area'", TextView.class);
    target.tv_confirm_subscribe = Utils.findRequiredViewAsType(source, R.id.tv_confirm_subscribe, "field 'tv_confirm_subscribe'", TextView.class);
    target.recyclerSubscribeContent = Utils.findRequiredViewAsType(source, R.id.recycler_subscribe_content, "field 'recyclerSubscribeContent'", RecyclerView.class);
    target.tv_push_style = Utils.findRequiredViewAsType(source, R.id.tv_push_style, "field 'tv_push_style'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeContentActivity target = this.target;
    // Guards against unbinding twice: target is cleared just below, so any later call finds it
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.tv_choose_area = null;
    target.tv_confirm_subscribe = null;
    target.recyclerSubscribeContent = null;
    target.tv_push_style = null;
  }
}
