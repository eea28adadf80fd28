/*
 * Wires the four annotated view fields of SubmitMaterialPatantActivity to views found by id, and
 * clears them on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SubmitMaterialPatantActivity_ViewBinding implements Unbinder {
  private SubmitMaterialPatantActivity target;

  @UiThread
  public SubmitMaterialPatantActivity_ViewBinding(SubmitMaterialPatantActivity target) {
    // The window's decor view is the root that all ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitMaterialPatantActivity_ViewBinding(SubmitMaterialPatantActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.recycler_picselect = Utils.findRequiredViewAsType(source, R.id.recycler_picselect, "field 'recycler_picselect'", RecyclerView.class);
    target.tv_material_submit = Utils.findRequiredViewAsType(source, R.id.tv_material_submit, "field 'tv_material_submit'", TextView.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitMaterialPatantActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_picselect = null;
    target.tv_material_submit = null;
    target.et_remarks = null;
    target.toolbar = null;
  }
}
