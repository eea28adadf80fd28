/*
 * Binds the activity's @BindView fields. The constructor looks up each id in source with
 * Utils.findRequiredViewAsType, checks that the view has the declared type, and stores it on the
 * target; unbind clears those fields and the target reference. A view missing from the layout, or
 * one of the wrong type, makes the lookup throw with the field named in the message. No click
 * listeners are set here, because the activity wires them in initData. The constructor must run
 * before any bound field is used, and unbind may run only once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PatentRenewPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null is what marks the bindings as already cleared.
   */
  private PatentRenewPayActivity target;

  public PatentRenewPayActivity_ViewBinding(PatentRenewPayActivity target, View source) {
    this.target = target;

    // Each lookup passes a description such as "field 'prPayType'", which ButterKnife puts in its
    // error when the id is absent or the view has another type.
    target.prPayType = Utils.findRequiredViewAsType(source, R.id.pr_pay_type, "field 'prPayType'", TextView.class);
    target.prPayDate = Utils.findRequiredViewAsType(source, R.id.pr_pay_date, "field 'prPayDate'", TextView.class);
    target.prPayState = Utils.findRequiredViewAsType(source, R.id.pr_pay_state, "field 'prPayState'", TextView.class);
    target.prPayRenewLySh = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_ly_sh, "field 'prPayRenewLySh'", TextView.class);
    target.prPayRenewLyShang = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_ly_shang, "field 'prPayRenewLyShang'", RelativeLayout.class);
    target.prPayRenewArrow = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_arrow, "field 'prPayRenewArrow'", TextView.class);
    target.prPayInfoArrow = Utils.findRequiredViewAsType(source, R.id.pr_pay_info_arrow, "field 'prPayInfoArrow'", ImageView.class);
    target.prPayInDate = Utils.findRequiredViewAsType(source, R.id.pr_pay_inDate, "field 'prPayInDate'", TextView.class);
    target.prPayInDateLy = Utils.findRequiredViewAsType(source, R.id.pr_pay_inDate_ly, "field 'prPayInDateLy'", RelativeLayout.class);
    target.renewExplainArrow = Utils.findRequiredViewAsType(source, R.id.renew_explain_arrow, "field 'renewExplainArrow'", ImageView.class);
    target.prPayAgreeTxt = Utils.findRequiredViewAsType(source, R.id.pr_pay_agree_txt, "field 'prPayAgreeTxt'", TextView.class);
    target.prPayAgreeDes = Utils.findRequiredViewAsType(source, R.id.pr_pay_agree_des, "field 'prPayAgreeDes'", TextView.class);
    target.prPayCode = Utils.findRequiredViewAsType(source, R.id.pr_pay_code, "field 'prPayCode'", TextView.class);
    target.prPayDateCode = Utils.findRequiredViewAsType(source, R.id.pr_pay_date_code, "field 'prPayDateCode'", TextView.class);
    // The view must be the support-library Toolbar the activity declares, or the type check fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // Ids and field names differ here, so renaming a field or an id means changing the matching
    // line in both the constructor and unbind.
    target.selectYearBtn = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_ly, "field 'selectYearBtn'", RelativeLayout.class);
    target.payInfoBtn = Utils.findRequiredViewAsType(source, R.id.pr_pay_info_ly, "field 'payInfoBtn'", RelativeLayout.class);
    target.feeDecBtn = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_explain_ly, "field 'feeDecBtn'", RelativeLayout.class);
    target.agreeImage = Utils.findRequiredViewAsType(source, R.id.pr_pay_agree_image, "field 'agreeImage'", ImageView.class);
    target.patentNameTxt = Utils.findRequiredViewAsType(source, R.id.renew_patent_name_txt, "field 'patentNameTxt'", TextView.class);
    target.patentTypeTxt = Utils.findRequiredViewAsType(source, R.id.pr_pay_type_txt, "field 'patentTypeTxt'", TextView.class);
    target.applyTimeTxt = Utils.findRequiredViewAsType(source, R.id.pr_pay_date_txt, "field 'applyTimeTxt'", TextView.class);
    target.patentStateTxt = Utils.findRequiredViewAsType(source, R.id.pr_pay_state_txt, "field 'patentStateTxt'", TextView.class);
    target.renewOkDateTxt = Utils.findRequiredViewAsType(source, R.id.pr_pay_inDate_txt, "field 'renewOkDateTxt'", TextView.class);
    target.totalMoneyTxt = Utils.findRequiredViewAsType(source, R.id.pay_total_money_txt, "field 'totalMoneyTxt'", TextView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PatentRenewPayActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binder no longer holds the activity once unbinding starts.
    this.target = null;

    // After this the activity must not touch these views, since every bound field reads null.
    target.prPayType = null;
    target.prPayDate = null;
    target.prPayState = null;
    target.prPayRenewLySh = null;
    target.prPayRenewLyShang = null;
    target.prPayRenewArrow = null;
    target.prPayInfoArrow = null;
    target.prPayInDate = null;
    target.prPayInDateLy = null;
    target.renewExplainArrow = null;
    target.prPayAgreeTxt = null;
    target.prPayAgreeDes = null;
    target.prPayCode = null;
    target.prPayDateCode = null;
    target.toolbar = null;
    target.selectYearBtn = null;
    target.payInfoBtn = null;
    target.feeDecBtn = null;
    target.agreeImage = null;
    target.patentNameTxt = null;
    target.patentTypeTxt = null;
    target.applyTimeTxt = null;
    target.patentStateTxt = null;
    target.renewOkDateTxt = null;
    target.totalMoneyTxt = null;
    target.payBtn = null;
  }
}
