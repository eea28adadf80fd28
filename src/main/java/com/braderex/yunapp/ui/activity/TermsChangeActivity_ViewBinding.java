/*
 * Connects thirteen view fields of TermsChangeActivity to the views with matching ids: the back
 * icon, contract-kind list, submit text, several containers, three percentage inputs, an amount
 * input and their labels. The constructor must run before the activity touches these fields, and
 * unbind sets every one back to null. Once unbind has run, the fields read null and a second
 * unbind throws.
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

public class TermsChangeActivity_ViewBinding implements Unbinder {
  private TermsChangeActivity target;

  @UiThread
  public TermsChangeActivity_ViewBinding(TermsChangeActivity target) {
    // Binding against the decor view searches the whole window, so the ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsChangeActivity_ViewBinding(TermsChangeActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with the quoted
    // field name in the message.
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    target.recycler_contract_kind = Utils.findRequiredViewAsType(source, R.id.recycler_contract_kind, "field 'recycler_contract_kind'", RecyclerView.class);
    target.tvSubmitContractTerms = Utils.findRequiredViewAsType(source, R.id.tv_submit_contract_terms, "field 'tvSubmitContractTerms'", TextView.class);
    target.linear_fenqi_wrap = Utils.findRequiredViewAsType(source, R.id.linear_fenqi_wrap, "field 'linear_fenqi_wrap'", LinearLayout.class);
    target.tv_fenqi_two = Utils.findRequiredViewAsType(source, R.id.tv_fenqi_two, "field 'tv_fenqi_two'", TextView.class);
    target.tv_fenqi_three = Utils.findRequiredViewAsType(source, R.id.tv_fenqi_three, "field 'tv_fenqi_three'", TextView.class);
    // The three percentage fields and the amount field are EditText, so the activity can read
    // typed values from them; the rest are display or container views.
    target.edit_first_percent = Utils.findRequiredViewAsType(source, R.id.edit_first_percent, "field 'edit_first_percent'", EditText.class);
    target.edit_two_percent = Utils.findRequiredViewAsType(source, R.id.edit_two_percent, "field 'edit_two_percent'", EditText.class);
    target.edit_three_percent = Utils.findRequiredViewAsType(source, R.id.edit_three_percent, "field 'edit_three_percent'", EditText.class);
    target.tv_jine_title = Utils.findRequiredViewAsType(source, R.id.tv_jine_title, "field 'tv_jine_title'", TextView.class);
    target.edit_input_money = Utils.findRequiredViewAsType(source, R.id.edit_input_money, "field 'edit_input_money'", EditText.class);
    target.tv_huifenqi_title = Utils.findRequiredViewAsType(source, R.id.tv_huifenqi_title, "field 'tv_huifenqi_title'", TextView.class);
    target.linear_huifenqi_wrap = Utils.findRequiredViewAsType(source, R.id.linear_huifenqi_wrap, "field 'linear_huifenqi_wrap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsChangeActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding views once the binding is released.
    target.imBack = null;
    target.recycler_contract_kind = null;
    target.tvSubmitContractTerms = null;
    target.linear_fenqi_wrap = null;
    target.tv_fenqi_two = null;
    target.tv_fenqi_three = null;
    target.edit_first_percent = null;
    target.edit_two_percent = null;
    target.edit_three_percent = null;
    target.tv_jine_title = null;
    target.edit_input_money = null;
    target.tv_huifenqi_title = null;
    target.linear_huifenqi_wrap = null;
  }
}
