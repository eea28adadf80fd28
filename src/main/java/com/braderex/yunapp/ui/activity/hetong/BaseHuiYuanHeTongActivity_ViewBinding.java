/*
 * Binds two more text views of a BaseHuiYuanHeTongActivity on top of its superclass binding: the
 * constructor passes the same root to the superclass constructor before its own lookups, and
 * unbind() clears its own two fields before delegating.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BaseHuiYuanHeTongActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
  private BaseHuiYuanHeTongActivity activity;

  @UiThread
  public BaseHuiYuanHeTongActivity_ViewBinding(BaseHuiYuanHeTongActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BaseHuiYuanHeTongActivity_ViewBinding(BaseHuiYuanHeTongActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.tv_xiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji, "field 'tv_xiaoji'", TextView.class);
    activity.tv_shuifei = Utils.findRequiredViewAsType(source, R.id.tv_shuifei, "field 'tv_shuifei'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseHuiYuanHeTongActivity activity = this.activity;
    // Keeps its own copy of the activity, so a repeated unbind() throws here before super.unbind()
    // is reached.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tv_xiaoji = null;
    activity.tv_shuifei = null;

    super.unbind();
  }
}
