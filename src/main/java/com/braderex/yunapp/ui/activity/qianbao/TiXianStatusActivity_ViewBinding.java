/*
 * Binds TiXianStatusActivity's toolbar and its two text views by id and type. The lookup uses the
 * given view, or the window's decor view for the one-argument constructor. unbind nulls those
 * fields and throws on a repeated call.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TiXianStatusActivity_ViewBinding implements Unbinder {
  private TiXianStatusActivity target;

  @UiThread
  public TiXianStatusActivity_ViewBinding(TiXianStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianStatusActivity_ViewBinding(TiXianStatusActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here with the quoted field name.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_completed = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tv_completed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianStatusActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.tv_look = null;
    target.tv_completed = null;
  }
}
