/*
 * Fills UpdateIndustryActivity's back button, save text and input field from source by id, and
 * unbind sets the same three fields back to null. A missing id or a wrong widget type makes the
 * constructor throw immediately.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class UpdateIndustryActivity_ViewBinding implements Unbinder {
  private UpdateIndustryActivity target;

  public UpdateIndustryActivity_ViewBinding(UpdateIndustryActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.saveChange = Utils.findRequiredViewAsType(source, R.id.right_box_name, "field 'saveChange'", TextView.class);
    target.edittextNickname = Utils.findRequiredViewAsType(source, R.id.edittext_nickname, "field 'edittextNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateIndustryActivity target = this.target;
    // The target reference is dropped first, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.saveChange = null;
    target.edittextNickname = null;
  }
}
