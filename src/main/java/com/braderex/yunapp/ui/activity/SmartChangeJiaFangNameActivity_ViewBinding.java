/*
 * Binds the activity's seven view fields to views found by id and sets them back to null on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root view.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SmartChangeJiaFangNameActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private SmartChangeJiaFangNameActivity target;

  @UiThread
  public SmartChangeJiaFangNameActivity_ViewBinding(SmartChangeJiaFangNameActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartChangeJiaFangNameActivity_ViewBinding(SmartChangeJiaFangNameActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has the wrong type, so
    // binding fails at once rather than leaving a null field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recycler_jiafang_name = Utils.findRequiredViewAsType(source, R.id.recycler_jiafang_name, "field 'recycler_jiafang_name'", RecyclerView.class);
    target.edit_change_jiafang_name = Utils.findRequiredViewAsType(source, R.id.edit_change_jiafang_name, "field 'edit_change_jiafang_name'", EditText.class);
    target.edit_contract_phone = Utils.findRequiredViewAsType(source, R.id.edit_contract_phone, "field 'edit_contract_phone'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confrim = Utils.findRequiredViewAsType(source, R.id.tv_confrim, "field 'tv_confrim'", TextView.class);
    target.linear_white = Utils.findRequiredViewAsType(source, R.id.linear_white, "field 'linear_white'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartChangeJiaFangNameActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.iv_back = null;
    target.recycler_jiafang_name = null;
    target.edit_change_jiafang_name = null;
    target.edit_contract_phone = null;
    target.tv_cancel = null;
    target.tv_confrim = null;
    target.linear_white = null;
  }
}
