/*
 * Connects UpdatePhoneNumActivity to its layout by storing the back button, save text,
 * code-request text and the two input fields in the activity's public fields. Unbind sets them all
 * back to null and detaches the activity.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds UpdatePhoneNumActivity's five views from the source view. Each lookup throws at once if an
 * id is missing or the widget has a different type.
 */
public class UpdatePhoneNumActivity_ViewBinding implements Unbinder {
  private UpdatePhoneNumActivity target;

  public UpdatePhoneNumActivity_ViewBinding(UpdatePhoneNumActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.saveChange = Utils.findRequiredViewAsType(source, R.id.right_box_name, "field 'saveChange'", TextView.class);
    // The code-request view is looked up as a TextView, so get_updatephone_code in the layout must
    // be a TextView or a subclass of it.
    target.get_updatephoneCode = Utils.findRequiredViewAsType(source, R.id.get_updatephone_code, "field 'get_updatephoneCode'", TextView.class);
    target.updatephoneEdittext = Utils.findRequiredViewAsType(source, R.id.updatephone_edittext, "field 'updatephoneEdittext'", EditText.class);
    target.updatephoneCodeEdittext = Utils.findRequiredViewAsType(source, R.id.updatephone_code_edittext, "field 'updatephoneCodeEdittext'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneNumActivity target = this.target;
    // Unbind works only once: target is cleared before the fields, so a second call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.saveChange = null;
    target.get_updatephoneCode = null;
    target.updatephoneEdittext = null;
    target.updatephoneCodeEdittext = null;
  }
}
