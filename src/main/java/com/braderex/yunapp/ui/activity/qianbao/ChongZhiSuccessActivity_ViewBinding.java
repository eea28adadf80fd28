/*
 * Looks up ChongZhiSuccessActivity's three view fields by id, either in the given view or, for the
 * one-argument constructor, in the window's decor view. Each lookup checks the view's class, so a
 * missing or mistyped view fails at construction. unbind nulls the fields and throws if it is
 * called a second time.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ChongZhiSuccessActivity_ViewBinding implements Unbinder {
  private ChongZhiSuccessActivity target;

  @UiThread
  public ChongZhiSuccessActivity_ViewBinding(ChongZhiSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiSuccessActivity_ViewBinding(ChongZhiSuccessActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so their order has no effect on the result. A missing id stops
    // construction at that lookup.
    target.tv_submit_material_line1 = Utils.findRequiredViewAsType(source, R.id.tv_submit_material_line1, "field 'tv_submit_material_line1'", TextView.class);
    target.tv_paid_details_complete = Utils.findRequiredViewAsType(source, R.id.tv_paid_details_complete, "field 'tv_paid_details_complete'", TextView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiSuccessActivity target = this.target;
    // Guards against double release: target is cleared before the fields, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit_material_line1 = null;
    target.tv_paid_details_complete = null;
    target.tool_bar = null;
  }
}
