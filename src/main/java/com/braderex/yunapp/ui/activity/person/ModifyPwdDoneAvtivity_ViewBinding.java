package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.R;

/**
 * Binds the seven view fields of ModifyPwdDoneAvtivity to their layout ids and clears them all on
 * unbind. The one-argument constructor searches the activity's decor view, while the two-argument
 * form takes any root view. The fields are package-private, which lets this class in the same
 * package assign them directly.
 */
public class ModifyPwdDoneAvtivity_ViewBinding implements Unbinder {
  private ModifyPwdDoneAvtivity activity;

  @UiThread
  public ModifyPwdDoneAvtivity_ViewBinding(ModifyPwdDoneAvtivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdDoneAvtivity_ViewBinding(ModifyPwdDoneAvtivity activity, View view) {
    this.activity = activity;

    // Each lookup throws if its id is missing or the view has another type. Any layout change must
    // keep all seven ids and their widget types.
    activity.backBtn = Utils.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    activity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    activity.registerCodePng = Utils.findRequiredViewAsType(view, R.id.register_code_png, "field 'registerCodePng'", EditText.class);
    activity.codePng = Utils.findRequiredViewAsType(view, R.id.code_png, "field 'codePng'", ImageView.class);
    activity.registerCodeTxt = Utils.findRequiredViewAsType(view, R.id.register_code_txt, "field 'registerCodeTxt'", EditText.class);
    // The layout's widget for verification_code_btn must be an AuthCodeTextView, or this cast
    // check fails.
    activity.verificationCodeBtn = Utils.findRequiredViewAsType(view, R.id.verification_code_btn, "field 'verificationCodeBtn'", AuthCodeTextView.class);
    activity.confirmBtn = Utils.findRequiredViewAsType(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdDoneAvtivity activity = this.activity;
    // The nulled activity reference marks this binding as used up, so unbinding twice throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling every field drops the activity's references to its views after unbind.
    activity.backBtn = null;
    activity.tvPhone = null;
    activity.registerCodePng = null;
    activity.codePng = null;
    activity.registerCodeTxt = null;
    activity.verificationCodeBtn = null;
    activity.confirmBtn = null;
  }
}
