/*
 * Binds the toolbar, empty view and empty text of MyHuiXinProjectActivity on top of the
 * RefreshActivity binding, and sets them back to null on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class MyHuiXinProjectActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private MyHuiXinProjectActivity target;

  @UiThread
  public MyHuiXinProjectActivity_ViewBinding(MyHuiXinProjectActivity target) {
    // With no view given, the activity's decor view is the root that each id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHuiXinProjectActivity_ViewBinding(MyHuiXinProjectActivity target, View source) {
    // The parent's views are bound first, then this class's three fields.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.tv_emptytext = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'tv_emptytext'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHuiXinProjectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.empty_view = null;
    target.tv_emptytext = null;

    // The parent's fields are cleared after this class's own.
    super.unbind();
  }
}
