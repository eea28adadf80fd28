/*
 * Binds the six view fields that ApplyProActivity declares with @BindView, looking up each by id
 * and type under a source view. unbind nulls them again and may run only once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ApplyProActivity_ViewBinding implements Unbinder {
  private ApplyProActivity target;

  @UiThread
  public ApplyProActivity_ViewBinding(ApplyProActivity target) {
    // Searching through the decor view means setContentView must already have run, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyProActivity_ViewBinding(ApplyProActivity target, View source) {
    this.target = target;

    // This screen's toolbar uses the toolbar id, not the tool_bar id that the annual report
    // screens bind.
    target.mToolbarTb = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarTb'", Toolbar.class);
    target.proApplyPhoneVal = Utils.findRequiredViewAsType(source, R.id.pro_apply_phone_val, "field 'proApplyPhoneVal'", EditText.class);
    target.proApplyNameVal = Utils.findRequiredViewAsType(source, R.id.pro_apply_name_val, "field 'proApplyNameVal'", EditText.class);
    target.proeditApplyJob = Utils.findRequiredViewAsType(source, R.id.pro_edit_apply_job, "field 'proeditApplyJob'", EditText.class);
    target.proApplyBt = Utils.findRequiredViewAsType(source, R.id.pro_apply_bt, "field 'proApplyBt'", Button.class);
    target.titleApply = Utils.findRequiredViewAsType(source, R.id.title_box_name, "field 'titleApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyProActivity target = this.target;
    // unbind is single-use: the second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same six fields the constructor assigned; keep both lists in step when adding
    // a view.
    target.mToolbarTb = null;
    target.proApplyPhoneVal = null;
    target.proApplyNameVal = null;
    target.proeditApplyJob = null;
    target.proApplyBt = null;
    target.titleApply = null;
  }
}
