/*
 * Connects Test's toolbar field to the view with id tool_bar, and clears it on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class Test_ViewBinding implements Unbinder {
  private Test target;

  @UiThread
  public Test_ViewBinding(Test target) {
    // The decor view as root lets the lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Test_ViewBinding(Test target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Test target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
