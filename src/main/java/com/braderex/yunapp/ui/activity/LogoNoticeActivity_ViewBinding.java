/*
 * Connects a LogoNoticeActivity to its layout: the constructor finds the tool_bar view in the
 * given root as a Toolbar and stores it in the activity's toolbar field, and unbind clears that
 * field and drops the activity reference.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class LogoNoticeActivity_ViewBinding implements Unbinder {
  private LogoNoticeActivity target;

  public LogoNoticeActivity_ViewBinding(LogoNoticeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LogoNoticeActivity target = this.target;
    // A second unbind finds the reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
