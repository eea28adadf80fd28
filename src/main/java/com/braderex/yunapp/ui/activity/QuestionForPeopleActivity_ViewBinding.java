/*
 * Binds the single toolbar field of QuestionForPeopleActivity to R.id.tool_bar and clears it on
 * unbind. The lookup throws if the layout lacks that id or the view there is not a support
 * Toolbar, and unbind() throws if it is called a second time.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class QuestionForPeopleActivity_ViewBinding implements Unbinder {
  private QuestionForPeopleActivity target;

  @UiThread
  public QuestionForPeopleActivity_ViewBinding(QuestionForPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionForPeopleActivity_ViewBinding(QuestionForPeopleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionForPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
