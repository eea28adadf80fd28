/*
 * Binds PatentValueEvaluateActivity's two annotated view fields to views in its layout and
 * releases them on unbind. It has no parent binding, so it implements Unbinder directly, and
 * subclasses overriding unbind must call it.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PatentValueEvaluateActivity_ViewBinding implements Unbinder {
  private PatentValueEvaluateActivity target;

  @UiThread
  public PatentValueEvaluateActivity_ViewBinding(PatentValueEvaluateActivity target) {
    // Roots lookups at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentValueEvaluateActivity_ViewBinding(PatentValueEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.btnPatentValueContactUs = Utils.findRequiredViewAsType(source, R.id.btn_patentvalue_contactus, "field 'btnPatentValueContactUs'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentValueEvaluateActivity target = this.target;
    // Rejects a second unbind so that a double release shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPatentValueContactUs = null;
    target.toolbar = null;
  }
}
