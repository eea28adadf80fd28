/*
 * Binds the eight views of UpgradeIndustriesFragment from the inflated layout into its fields and
 * clears them on unbind. It implements Unbinder directly, with no parent binding to call. The
 * constructor is meant for the UI thread, and unbind may run only once.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class UpgradeIndustriesFragment_ViewBinding implements Unbinder {
  private UpgradeIndustriesFragment target;

  @UiThread
  public UpgradeIndustriesFragment_ViewBinding(UpgradeIndustriesFragment target, View source) {
    // Kept so that unbind reaches the same fragment; null marks the bindings as cleared.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // naming the field in the message.
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_need_description = Utils.findRequiredViewAsType(source, R.id.et_need_description, "field 'et_need_description'", EditText.class);
    target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_to_consult = Utils.findRequiredViewAsType(source, R.id.tv_to_consult, "field 'tv_to_consult'", TextView.class);
    target.tv_find_consult = Utils.findRequiredViewAsType(source, R.id.tv_find_consult, "field 'tv_find_consult'", TextView.class);
    target.tv_find_product = Utils.findRequiredViewAsType(source, R.id.tv_find_product, "field 'tv_find_product'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeIndustriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding its views after unbind.
    target.et_company_name = null;
    target.et_need_description = null;
    target.et_person_name = null;
    target.et_phone = null;
    target.tv_to_consult = null;
    target.tv_find_consult = null;
    target.tv_find_product = null;
    target.tv_other = null;
  }
}
