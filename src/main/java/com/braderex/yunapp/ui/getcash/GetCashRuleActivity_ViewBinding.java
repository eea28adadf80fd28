/*
 * Binds GetCashRuleActivity's single toolbar field, either from the activity's decor view or from
 * a given root, and clears it in unbind. A missing or mistyped tool_bar view makes construction
 * throw. Unbind may run only once: the second call finds the activity already cleared and throws
 * IllegalStateException.
 */
package com.braderex.yunapp.ui.getcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class GetCashRuleActivity_ViewBinding implements Unbinder {
  private GetCashRuleActivity activity;

  @UiThread
  public GetCashRuleActivity_ViewBinding(GetCashRuleActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GetCashRuleActivity_ViewBinding(GetCashRuleActivity activity, View view) {
    this.activity = activity;

    activity.toolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCashRuleActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.toolBar = null;
  }
}
