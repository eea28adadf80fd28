/*
 * Binds QuestionDetailActivity's toolbar on top of the bindings that RefreshActivity_ViewBinding
 * makes, and clears it on unbind. It keeps its own target reference, separate from the parent's,
 * so its double-unbind check covers only its own field.
 */
package com.braderex.yunapp.ui.activity.evaluate;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class QuestionDetailActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private QuestionDetailActivity target;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    // The parent's bindings are made first, against the same source view.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Runs last, after this class has cleared its own field and target.
    super.unbind();
  }
}
