/*
 * Fills AddBankCardActivity's bound view fields from a view hierarchy and later clears them. The
 * one-argument constructor searches the activity's window decor view; the two-argument constructor
 * searches any root view it is given. Each lookup passes the resource id, a field label used in
 * ButterKnife's error text, and the expected class.
 */
package com.braderex.yunapp.ui.getcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity activity;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity activity) {
    // Delegates with the decor view as the search root, so the activity's content must already be
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // has another type.
    activity.toolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    activity.edit_withcard_username = Utils.findRequiredViewAsType(view, R.id.edit_withcard_username, "field 'edit_withcard_username'", EditText.class);
    activity.edit_idcard_bankadd = Utils.findRequiredViewAsType(view, R.id.edit_idcard_bankadd, "field 'edit_idcard_bankadd'", EditText.class);
    activity.edit_addbankcard_num = Utils.findRequiredViewAsType(view, R.id.edit_addbankcard_num, "field 'edit_addbankcard_num'", EditText.class);
    activity.edit_addbankcard_phone = Utils.findRequiredViewAsType(view, R.id.edit_addbankcard_phone, "field 'edit_addbankcard_phone'", EditText.class);
    activity.tv_submit_bindbank_card = Utils.findRequiredViewAsType(view, R.id.tv_submit_bindbank_card, "field 'tv_submit_bindbank_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity activity = this.activity;
    // A second unbind call fails here because the first call cleared the stored activity.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    activity.toolBar = null;
    activity.edit_withcard_username = null;
    activity.edit_idcard_bankadd = null;
    activity.edit_addbankcard_num = null;
    activity.edit_addbankcard_phone = null;
    activity.tv_submit_bindbank_card = null;
  }
}
