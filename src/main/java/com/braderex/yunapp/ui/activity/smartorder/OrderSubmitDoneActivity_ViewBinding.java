/*
 * Connects OrderSubmitDoneActivity to its back, homepage and material-submit views. The
 * constructors find each by id and store it in the activity's field, and unbind sets all three
 * back to null. Each lookup is required, so a layout missing any of these ids fails at bind time
 * rather than later.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class OrderSubmitDoneActivity_ViewBinding implements Unbinder {
  private OrderSubmitDoneActivity target;

  @UiThread
  public OrderSubmitDoneActivity_ViewBinding(OrderSubmitDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitDoneActivity_ViewBinding(OrderSubmitDoneActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_homepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tv_homepage'", TextView.class);
    target.tv_material_submit = Utils.findRequiredViewAsType(source, R.id.tv_material_submit, "field 'tv_material_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitDoneActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_homepage = null;
    target.tv_material_submit = null;
  }
}
