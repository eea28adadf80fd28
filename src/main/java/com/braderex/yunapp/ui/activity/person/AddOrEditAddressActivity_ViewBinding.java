/*
 * Connects AddOrEditAddressActivity's @BindView fields to their views in a view tree, and clears
 * them again in unbind. findRequiredViewAsType throws if an id is missing or the view has a
 * different type, so a layout mismatch fails at bind time. unbind nulls every field and may be
 * called only once.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
  private AddOrEditAddressActivity target;

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
    // With no root view given, the activity window's decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", Switch.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditAddressActivity target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.tv_address = null;
    target.ll_root = null;
    target.ll_delete = null;
    target.tv_save = null;
    target.switch_btn = null;
    target.et_address_detail = null;
    target.et_tel = null;
    target.et_name = null;
    target.tv_title = null;
  }
}
