/*
 * Connects the view fields of PersonInfoActiviy to the views of a laid-out hierarchy and later
 * disconnects them. The constructor looks up twelve views by id in source and assigns them
 * straight into the activity's fields. unbind reverses this by nulling the same twelve fields. An
 * instance is single use: once unbind has run, target is null and a second call throws.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PersonInfoActiviy_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how the binding records
   * that it has been cleared.
   */
  private PersonInfoActiviy target;

  public PersonInfoActiviy_ViewBinding(PersonInfoActiviy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view is not of the given class. A layout change therefore shows up at bind time instead
    // of as a later null.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.linear_nickname = Utils.findRequiredViewAsType(source, R.id.linear_nickname, "field 'linear_nickname'", RelativeLayout.class);
    target.linear_email = Utils.findRequiredViewAsType(source, R.id.linear_email, "field 'linear_email'", RelativeLayout.class);
    target.linear_company = Utils.findRequiredViewAsType(source, R.id.linear_company, "field 'linear_company'", RelativeLayout.class);
    target.linear_industry = Utils.findRequiredViewAsType(source, R.id.linear_industry, "field 'linear_industry'", RelativeLayout.class);
    target.linear_work_position = Utils.findRequiredViewAsType(source, R.id.linear_work_position, "field 'linear_work_position'", RelativeLayout.class);
    target.textViewNickName = Utils.findRequiredViewAsType(source, R.id.textView_nickName, "field 'textViewNickName'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textView_email, "field 'textViewEmail'", TextView.class);
    target.textView_phoneNum = Utils.findRequiredViewAsType(source, R.id.textView_phoneNum, "field 'textView_phoneNum'", TextView.class);
    target.textView_company = Utils.findRequiredViewAsType(source, R.id.textView_company, "field 'textView_company'", TextView.class);
    target.textView_industry = Utils.findRequiredViewAsType(source, R.id.textView_industry, "field 'textView_industry'", TextView.class);
    target.textView_job = Utils.findRequiredViewAsType(source, R.id.textView_job, "field 'textView_job'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and cleared before any field is touched, so the guard turns a
    // repeated unbind into an IllegalStateException instead of a silent no-op.
    PersonInfoActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from keeping references to the view hierarchy
    // after unbinding.
    target.backBtn = null;
    target.linear_nickname = null;
    target.linear_email = null;
    target.linear_company = null;
    target.linear_industry = null;
    target.linear_work_position = null;
    target.textViewNickName = null;
    target.textViewEmail = null;
    target.textView_phoneNum = null;
    target.textView_company = null;
    target.textView_industry = null;
    target.textView_job = null;
  }
}
