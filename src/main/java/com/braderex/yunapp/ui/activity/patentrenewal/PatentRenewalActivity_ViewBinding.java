/*
 * Assigns each of the twenty-one @BindView fields of PatentRenewalActivity from the given view
 * tree, and nulls the same fields on unbind so the activity stops holding them. The class
 * implements Unbinder directly, so there is no parent binding to call in either direction.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PatentRenewalActivity_ViewBinding implements Unbinder {
  private PatentRenewalActivity target;

  @UiThread
  public PatentRenewalActivity_ViewBinding(PatentRenewalActivity target) {
    // The one-argument form searches from the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentRenewalActivity_ViewBinding(PatentRenewalActivity target, View source) {
    // Kept so that unbind can find the fields to clear; it is the only state this class holds.
    this.target = target;

    // Each id is resolved and cast to the field's declared type, and a missing id or a wrong view
    // type throws at bind time with the field named in the message, so a layout change that drops
    // any of these ids stops the screen from opening.
    target.linearUnloginRenew = Utils.findRequiredViewAsType(source, R.id.linear_unlogin_renew, "field 'linearUnloginRenew'", LinearLayout.class);
    target.consRenewCompanyInfo = Utils.findRequiredViewAsType(source, R.id.cons_renew_companyinfo, "field 'consRenewCompanyInfo'", ConstraintLayout.class);
    target.linearRenewMineInfo = Utils.findRequiredViewAsType(source, R.id.linear_renew_mineinfo, "field 'linearRenewMineInfo'", LinearLayout.class);
    target.tvRenewLogin = Utils.findRequiredViewAsType(source, R.id.tv_renew_login, "field 'tvRenewLogin'", TextView.class);
    target.tvRenewBack = Utils.findRequiredViewAsType(source, R.id.tv_renew_back, "field 'tvRenewBack'", TextView.class);
    target.renewIvFlow = Utils.findRequiredViewAsType(source, R.id.renew_iv_flow, "field 'renewIvFlow'", ImageView.class);
    target.renewIvAdvantage = Utils.findRequiredViewAsType(source, R.id.renew_iv_advantage, "field 'renewIvAdvantage'", ImageView.class);
    target.renewIvQuestion = Utils.findRequiredViewAsType(source, R.id.renew_iv_question, "field 'renewIvQuestion'", ImageView.class);
    target.tvLookMoreQuestion = Utils.findRequiredViewAsType(source, R.id.tv_lookmore_question, "field 'tvLookMoreQuestion'", TextView.class);
    target.tvAddChangeRenew = Utils.findRequiredViewAsType(source, R.id.tv_addchange_renew, "field 'tvAddChangeRenew'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_name_company, "field 'tvCompanyName'", TextView.class);
    target.tvNeedRenewal = Utils.findRequiredViewAsType(source, R.id.tv_need_renewal, "field 'tvNeedRenewal'", TextView.class);
    target.tvNoRenewCompany = Utils.findRequiredViewAsType(source, R.id.tv_norenew_company, "field 'tvNoRenewCompany'", TextView.class);
    target.tvRenewal = Utils.findRequiredViewAsType(source, R.id.tv_renewal, "field 'tvRenewal'", TextView.class);
    target.tvQingDan = Utils.findRequiredViewAsType(source, R.id.tv_qingdan, "field 'tvQingDan'", TextView.class);
    target.tvZhiFu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tvZhiFu'", TextView.class);
    target.tvWanCheng = Utils.findRequiredViewAsType(source, R.id.tv_wancheng, "field 'tvWanCheng'", TextView.class);
    target.tvMyRenew = Utils.findRequiredViewAsType(source, R.id.tv_myrenew, "field 'tvMyRenew'", TextView.class);
    target.fabPatentSearch = Utils.findRequiredViewAsType(source, R.id.fab_patentsearch, "field 'fabPatentSearch'", TextView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    // tvKnowRenewFlow is bound last although the activity declares it earlier; the lookup order
    // has no effect.
    target.tvKnowRenewFlow = Utils.findRequiredViewAsType(source, R.id.tv_know_renewflow, "field 'tvKnowRenewFlow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentRenewalActivity target = this.target;
    // Clearing twice is an error: the first call nulls target, so the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity's listeners and
    // callbacks must not touch these views after unbind.
    target.linearUnloginRenew = null;
    target.consRenewCompanyInfo = null;
    target.linearRenewMineInfo = null;
    target.tvRenewLogin = null;
    target.tvRenewBack = null;
    target.renewIvFlow = null;
    target.renewIvAdvantage = null;
    target.renewIvQuestion = null;
    target.tvLookMoreQuestion = null;
    target.tvAddChangeRenew = null;
    target.tvCompanyName = null;
    target.tvNeedRenewal = null;
    target.tvNoRenewCompany = null;
    target.tvRenewal = null;
    target.tvQingDan = null;
    target.tvZhiFu = null;
    target.tvWanCheng = null;
    target.tvMyRenew = null;
    target.fabPatentSearch = null;
    target.voice = null;
    // No parent unbind follows, since this class implements Unbinder directly.
    target.tvKnowRenewFlow = null;
  }
}
