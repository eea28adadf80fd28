/*
 * Binds TiXianActivity's toolbar, withdraw button and amount field by id and type. The lookup uses
 * the given view, or the window's decor view for the one-argument constructor. unbind nulls those
 * fields and throws if called a second time.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here with the quoted field name, so layout
    // mismatches surface when the binding is created.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    target.edit_tixian_money = Utils.findRequiredViewAsType(source, R.id.edit_tixian_money, "field 'edit_tixian_money'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // target is cleared before the fields are nulled, so this binding cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.tv_tixian = null;
    target.edit_tixian_money = null;
  }
}
