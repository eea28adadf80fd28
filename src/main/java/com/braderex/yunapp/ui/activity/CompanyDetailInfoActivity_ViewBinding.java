/*
 * Connects CompanyDetailInfoActivity's view fields to the views in its window, and later
 * disconnects them, through ButterKnife's Unbinder contract. The one-argument constructor passes
 * the activity's decor view to the two-argument constructor, which uses it as the search root.
 * That constructor assigns every field by resource id in a fixed sequence. unbind can run only
 * after a completed construction, and only once: it drops the stored target, then sets the same
 * fields back to null so the activity no longer holds those views. A field added to the activity
 * must be assigned in the constructor and cleared in unbind, or the two lists drift apart.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;

public class CompanyDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and its
   * null state is what marks the binding as already cleared.
   */
  private CompanyDetailInfoActivity target;

  /**
   * Entry point for an activity. It searches the whole window by passing
   * getWindow().getDecorView() as the root, so the activity's content must already be inflated
   * into that window. A null target fails with a NullPointerException before any field is touched.
   */
  @UiThread
  public CompanyDetailInfoActivity_ViewBinding(CompanyDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the binding against any root view, so a caller can bind to a subtree instead of the whole
   * window. Lookups run in source order, and the first missing or wrongly typed view throws,
   * leaving earlier fields assigned and later ones untouched.
   */
  @UiThread
  public CompanyDetailInfoActivity_ViewBinding(CompanyDetailInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // If the view is absent or of another type, it throws IllegalStateException with a message
    // that quotes the description string. That string names the Java field, for example
    // 'cominfo_look_report', and not necessarily the resource id.
    target.cominfo_look_report = Utils.findRequiredViewAsType(source, R.id.cominfo_look_report, "field 'cominfo_look_report'", LinearLayout.class);
    target.tv_claim_company = Utils.findRequiredViewAsType(source, R.id.tv_claim_company, "field 'tv_claim_company'", TextView.class);
    target.linear_update_data = Utils.findRequiredViewAsType(source, R.id.linear_update_data, "field 'linear_update_data'", LinearLayout.class);
    target.tv_more_num = Utils.findRequiredViewAsType(source, R.id.tv_more_num, "field 'tv_more_num'", TextView.class);
    target.iv_comdetail_unfold = Utils.findRequiredViewAsType(source, R.id.iv_comdetail_unfold, "field 'iv_comdetail_unfold'", ImageView.class);
    target.linear_comdetail_unfold = Utils.findRequiredViewAsType(source, R.id.linear_comdetail_unfold, "field 'linear_comdetail_unfold'", LinearLayout.class);
    target.cominfo_tv_phonenum = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_phonenum, "field 'cominfo_tv_phonenum'", TextView.class);
    target.cominfo_email = Utils.findRequiredViewAsType(source, R.id.cominfo_email, "field 'cominfo_email'", TextView.class);
    target.cominfo_tv_website = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_website, "field 'cominfo_tv_website'", TextView.class);
    target.linear_parnter_layout = Utils.findRequiredViewAsType(source, R.id.linear_parnter_layout, "field 'linear_parnter_layout'", LinearLayout.class);
    target.linear_mainMember = Utils.findRequiredViewAsType(source, R.id.linear_mainMember, "field 'linear_mainMember'", LinearLayout.class);
    // The six RecyclerView fields from here to company_develop_gridview are bound only as views.
    // This class sets no adapter or layout manager on them, so code that fills them must run after
    // construction.
    target.recycler_company_shareholders = Utils.findRequiredViewAsType(source, R.id.recycler_company_shareholders, "field 'recycler_company_shareholders'", RecyclerView.class);
    target.recycler_company_mainPerson = Utils.findRequiredViewAsType(source, R.id.recycler_company_mainPerson, "field 'recycler_company_mainPerson'", RecyclerView.class);
    target.recycler_basic_cominfo = Utils.findRequiredViewAsType(source, R.id.recycler_basic_cominfo, "field 'recycler_basic_cominfo'", RecyclerView.class);
    // Despite the gridview names, these fields are cast to RecyclerView, so the views under these
    // ids must be RecyclerViews or subclasses for the lookup to pass.
    target.ipinfo_gridview = Utils.findRequiredViewAsType(source, R.id.ipinfo_gridview, "field 'ipinfo_gridview'", RecyclerView.class);
    target.buiness_risk_gridview = Utils.findRequiredViewAsType(source, R.id.buiness_risk_gridview, "field 'buiness_risk_gridview'", RecyclerView.class);
    target.company_develop_gridview = Utils.findRequiredViewAsType(source, R.id.company_develop_gridview, "field 'company_develop_gridview'", RecyclerView.class);
    target.tv_switch_service = Utils.findRequiredViewAsType(source, R.id.tv_switch_service, "field 'tv_switch_service'", TextView.class);
    target.tv_switch_gov = Utils.findRequiredViewAsType(source, R.id.tv_switch_gov, "field 'tv_switch_gov'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    // Typed as RoundImageView, so the view under iv_cominfo_logo must be that class or a subclass.
    // A plain ImageView there would fail the type check and throw.
    target.iv_cominfo_logo = Utils.findRequiredViewAsType(source, R.id.iv_cominfo_logo, "field 'iv_cominfo_logo'", RoundImageView.class);
    target.cominfo_tv_comname = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_comname, "field 'cominfo_tv_comname'", TextView.class);
    // From here on, several fields use camelCase names while their ids stay underscored; for
    // example, field linearHomeServiceEmpty reads R.id.linear_homeservice_empty. Renaming either
    // side needs the matching change in this line and in its unbind counterpart.
    target.linearHomeServiceEmpty = Utils.findRequiredViewAsType(source, R.id.linear_homeservice_empty, "field 'linearHomeServiceEmpty'", LinearLayout.class);
    target.linearBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.linear_basicinfo_bottom, "field 'linearBasicInfoBottom'", LinearLayout.class);
    target.tv_cominfo_zsz = Utils.findRequiredViewAsType(source, R.id.tv_cominfo_zsz, "field 'tv_cominfo_zsz'", TextView.class);
    target.tv_cominfo_techcom = Utils.findRequiredViewAsType(source, R.id.tv_cominfo_techcom, "field 'tv_cominfo_techcom'", TextView.class);
    target.tv_cominfo_status = Utils.findRequiredViewAsType(source, R.id.tv_cominfo_status, "field 'tv_cominfo_status'", TextView.class);
    target.tv_cominfo_viewnum = Utils.findRequiredViewAsType(source, R.id.tv_cominfo_viewnum, "field 'tv_cominfo_viewnum'", TextView.class);
    target.tv_cominfo_legalperson = Utils.findRequiredViewAsType(source, R.id.tv_cominfo_legalperson, "field 'tv_cominfo_legalperson'", TextView.class);
    target.tv_cominfo_registermoney = Utils.findRequiredViewAsType(source, R.id.tv_cominfo_registermoney, "field 'tv_cominfo_registermoney'", TextView.class);
    target.tv_cominfo_growdate = Utils.findRequiredViewAsType(source, R.id.tv_cominfo_growdate, "field 'tv_cominfo_growdate'", TextView.class);
    target.tv_cominfo_address = Utils.findRequiredViewAsType(source, R.id.tv_cominfo_address, "field 'tv_cominfo_address'", TextView.class);
    target.iv_updateicon = Utils.findRequiredViewAsType(source, R.id.iv_updateicon, "field 'iv_updateicon'", ImageView.class);
    target.lienar_company_state = Utils.findRequiredViewAsType(source, R.id.lienar_company_state, "field 'lienar_company_state'", LinearLayout.class);
    target.tv_companystatus = Utils.findRequiredViewAsType(source, R.id.tv_companystatus, "field 'tv_companystatus'", TextView.class);
    target.tv_brandstatus = Utils.findRequiredViewAsType(source, R.id.tv_brandstatus, "field 'tv_brandstatus'", TextView.class);
    target.tv_patentstatus = Utils.findRequiredViewAsType(source, R.id.tv_patentstatus, "field 'tv_patentstatus'", TextView.class);
    target.tv_waitpay_patentstatus = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_patentstatus, "field 'tv_waitpay_patentstatus'", TextView.class);
    target.cominfo_tv_intelligent_check = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_intelligent_check, "field 'cominfo_tv_intelligent_check'", TextView.class);
    target.cominfo_tv_deepcheck = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_deepcheck, "field 'cominfo_tv_deepcheck'", TextView.class);
    target.cominfo_tv_escrow = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_escrow, "field 'cominfo_tv_escrow'", TextView.class);
    target.cominfo_tv_join_jk = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_join_jk, "field 'cominfo_tv_join_jk'", TextView.class);
    target.ivBasicinfoPhone = Utils.findRequiredViewAsType(source, R.id.iv_basicinfo_phone, "field 'ivBasicinfoPhone'", ImageView.class);
    target.companyPersonnelInfo = Utils.findRequiredViewAsType(source, R.id.company_personnel_info, "field 'companyPersonnelInfo'", LinearLayout.class);
    target.linearCompanyRelationChart = Utils.findRequiredViewAsType(source, R.id.linear_company_relation_chart, "field 'linearCompanyRelationChart'", LinearLayout.class);
    target.linearKnowSituationChart = Utils.findRequiredViewAsType(source, R.id.linear_know_situation_chart, "field 'linearKnowSituationChart'", LinearLayout.class);
    target.linearOveryearsViewChart = Utils.findRequiredViewAsType(source, R.id.linear_overyears_view_chart, "field 'linearOveryearsViewChart'", LinearLayout.class);
    target.cominfoLinearBasicinfo = Utils.findRequiredViewAsType(source, R.id.cominfo_linear_basicinfo, "field 'cominfoLinearBasicinfo'", LinearLayout.class);
    target.linearTrademarkRegister = Utils.findRequiredViewAsType(source, R.id.linear_trademark_register, "field 'linearTrademarkRegister'", LinearLayout.class);
    target.linearTrademarkStatusRatio = Utils.findRequiredViewAsType(source, R.id.linear_trademark_status_ratio, "field 'linearTrademarkStatusRatio'", LinearLayout.class);
    target.linearPatentapplyKindChart = Utils.findRequiredViewAsType(source, R.id.linear_patentapply_kind_chart, "field 'linearPatentapplyKindChart'", LinearLayout.class);
    target.linearPatentValueScore = Utils.findRequiredViewAsType(source, R.id.linear_patent_value_score, "field 'linearPatentValueScore'", LinearLayout.class);
    target.cominfoLinearProductinfo = Utils.findRequiredViewAsType(source, R.id.cominfo_linear_productinfo, "field 'cominfoLinearProductinfo'", LinearLayout.class);
    target.cominfoLinearBuinessRiskinfo = Utils.findRequiredViewAsType(source, R.id.cominfo_linear_buiness_riskinfo, "field 'cominfoLinearBuinessRiskinfo'", LinearLayout.class);
    target.cominfoLinearCompanyDevelop = Utils.findRequiredViewAsType(source, R.id.cominfo_linear_company_develop, "field 'cominfoLinearCompanyDevelop'", LinearLayout.class);
    // Field text1 maps to R.id.text_1, and toolbar below maps to R.id.tool_bar: two more cases
    // where the field name differs from the id name.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.linear_trustall = Utils.findRequiredViewAsType(source, R.id.linear_trustall, "field 'linear_trustall'", LinearLayout.class);
    target.bottom_home_btn = Utils.findRequiredViewAsType(source, R.id.bottom_home_btn, "field 'bottom_home_btn'", TextView.class);
    // Cast to the support-library Toolbar class, so the tool_bar view must be of that type for the
    // cast to succeed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tv_shareholder_num = Utils.findRequiredViewAsType(source, R.id.tv_shareholder_num, "field 'tv_shareholder_num'", TextView.class);
    target.tv_main_member_num = Utils.findRequiredViewAsType(source, R.id.tv_main_member_num, "field 'tv_main_member_num'", TextView.class);
    target.linear_companystatus = Utils.findRequiredViewAsType(source, R.id.linear_companystatus, "field 'linear_companystatus'", LinearLayout.class);
    target.linear_patentstatus = Utils.findRequiredViewAsType(source, R.id.linear_patentstatus, "field 'linear_patentstatus'", LinearLayout.class);
    target.linear_brandstatus = Utils.findRequiredViewAsType(source, R.id.linear_brandstatus, "field 'linear_brandstatus'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company_relationship = Utils.findRequiredViewAsType(source, R.id.tv_company_relationship, "field 'tv_company_relationship'", TextView.class);
    target.tv_knowledge_situation = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_situation, "field 'tv_knowledge_situation'", TextView.class);
    target.tv_lastyear_view = Utils.findRequiredViewAsType(source, R.id.tv_lastyear_view, "field 'tv_lastyear_view'", TextView.class);
    target.tv_brandkind_img = Utils.findRequiredViewAsType(source, R.id.tv_brandkind_img, "field 'tv_brandkind_img'", TextView.class);
    target.tv_brandstatus_img = Utils.findRequiredViewAsType(source, R.id.tv_brandstatus_img, "field 'tv_brandstatus_img'", TextView.class);
    target.tv_patenttype_img = Utils.findRequiredViewAsType(source, R.id.tv_patenttype_img, "field 'tv_patenttype_img'", TextView.class);
    // Last lookup. Once it returns, every field that unbind clears holds a non-null view, because
    // a required lookup throws rather than returning null.
    target.tv_patentvalue_img = Utils.findRequiredViewAsType(source, R.id.tv_patentvalue_img, "field 'tv_patentvalue_img'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below still has the activity
    // to write to.
    CompanyDetailInfoActivity target = this.target;
    // A second call fails here with IllegalStateException instead of silently doing nothing, so
    // each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference breaks this object's link to the activity, so a caller that
    // keeps the Unbinder no longer keeps the activity reachable through it.
    this.target = null;

    // Each field goes back to null in the same order it was bound. After this, the activity's view
    // fields are null, so code that reads them after unbind must check for null.
    target.cominfo_look_report = null;
    target.tv_claim_company = null;
    target.linear_update_data = null;
    target.tv_more_num = null;
    target.iv_comdetail_unfold = null;
    target.linear_comdetail_unfold = null;
    target.cominfo_tv_phonenum = null;
    target.cominfo_email = null;
    target.cominfo_tv_website = null;
    target.linear_parnter_layout = null;
    target.linear_mainMember = null;
    target.recycler_company_shareholders = null;
    target.recycler_company_mainPerson = null;
    target.recycler_basic_cominfo = null;
    target.ipinfo_gridview = null;
    target.buiness_risk_gridview = null;
    target.company_develop_gridview = null;
    target.tv_switch_service = null;
    target.tv_switch_gov = null;
    target.recylerview = null;
    target.iv_cominfo_logo = null;
    target.cominfo_tv_comname = null;
    target.linearHomeServiceEmpty = null;
    target.linearBasicInfoBottom = null;
    target.tv_cominfo_zsz = null;
    target.tv_cominfo_techcom = null;
    target.tv_cominfo_status = null;
    target.tv_cominfo_viewnum = null;
    target.tv_cominfo_legalperson = null;
    target.tv_cominfo_registermoney = null;
    target.tv_cominfo_growdate = null;
    target.tv_cominfo_address = null;
    target.iv_updateicon = null;
    target.lienar_company_state = null;
    target.tv_companystatus = null;
    target.tv_brandstatus = null;
    target.tv_patentstatus = null;
    target.tv_waitpay_patentstatus = null;
    target.cominfo_tv_intelligent_check = null;
    target.cominfo_tv_deepcheck = null;
    target.cominfo_tv_escrow = null;
    target.cominfo_tv_join_jk = null;
    target.ivBasicinfoPhone = null;
    target.companyPersonnelInfo = null;
    target.linearCompanyRelationChart = null;
    target.linearKnowSituationChart = null;
    target.linearOveryearsViewChart = null;
    target.cominfoLinearBasicinfo = null;
    target.linearTrademarkRegister = null;
    target.linearTrademarkStatusRatio = null;
    target.linearPatentapplyKindChart = null;
    target.linearPatentValueScore = null;
    target.cominfoLinearProductinfo = null;
    target.cominfoLinearBuinessRiskinfo = null;
    target.cominfoLinearCompanyDevelop = null;
    target.text1 = null;
    target.linear_trustall = null;
    target.bottom_home_btn = null;
    target.toolbar = null;
    target.tv_shareholder_num = null;
    target.tv_main_member_num = null;
    target.linear_companystatus = null;
    target.linear_patentstatus = null;
    target.linear_brandstatus = null;
    target.tv_name = null;
    target.tv_company_relationship = null;
    target.tv_knowledge_situation = null;
    target.tv_lastyear_view = null;
    target.tv_brandkind_img = null;
    target.tv_brandstatus_img = null;
    target.tv_patenttype_img = null;
    target.tv_patentvalue_img = null;
  }
}
