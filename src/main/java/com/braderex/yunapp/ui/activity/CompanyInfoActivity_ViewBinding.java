/*
 * Connects CompanyInfoActivity's bound fields to views found under a given source view, and clears
 * them again on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
   * field name appears in the error.
   */
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    target.bottomTijianBtn = Utils.findRequiredViewAsType(source, R.id.bottom_tijian_btn, "field 'bottomTijianBtn'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.feedBackBtn = Utils.findRequiredViewAsType(source, R.id.feedback_btn, "field 'feedBackBtn'", TextView.class);
    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.bottom_home_btn, "field 'homeBtn'", TextView.class);
    target.attentionBtn = Utils.findRequiredViewAsType(source, R.id.bottom_attention_btn, "field 'attentionBtn'", TextView.class);
    target.reportBtn = Utils.findRequiredViewAsType(source, R.id.bottom_report_btn, "field 'reportBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // A second unbind throws because target is nulled by the first; the fields are nulled so the
    // activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTijianBtn = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.feedBackBtn = null;
    target.homeBtn = null;
    target.attentionBtn = null;
    target.reportBtn = null;
  }
}
