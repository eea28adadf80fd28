/*
 * Connects the toolbar and RecyclerView fields of InvoiceProgressDetailActivity to views found by
 * id, using Butter Knife's Unbinder contract. The one-argument constructor searches the activity
 * window's decor view, the two-argument one any given root view. unbind nulls both fields and the
 * stored target, and a second call throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class InvoiceProgressDetailActivity_ViewBinding implements Unbinder {
  private InvoiceProgressDetailActivity target;

  @UiThread
  public InvoiceProgressDetailActivity_ViewBinding(InvoiceProgressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceProgressDetailActivity_ViewBinding(InvoiceProgressDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recyclerProgressDetail = Utils.findRequiredViewAsType(source, R.id.recycler_progress_detail, "field 'recyclerProgressDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceProgressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind call fail at the check above.
    this.target = null;

    target.toolBar = null;
    target.recyclerProgressDetail = null;
  }
}
