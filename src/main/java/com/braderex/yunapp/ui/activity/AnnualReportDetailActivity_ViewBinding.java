/*
 * Fills the view fields of AnnualReportDetailActivity from its layout and empties them on unbind.
 * Each field is looked up by id under a source view and checked against its declared class. A
 * missing id or a view of another type makes ButterKnife throw, with the quoted field description
 * in the message. unbind releases the activity reference first and then nulls the same fields the
 * constructor set, so the activity holds no views afterwards.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class AnnualReportDetailActivity_ViewBinding implements Unbinder {
  private AnnualReportDetailActivity target;

  @UiThread
  public AnnualReportDetailActivity_ViewBinding(AnnualReportDetailActivity target) {
    // The single-argument form searches the window's decor view, which contains the layout only
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualReportDetailActivity_ViewBinding(AnnualReportDetailActivity target, View source) {
    this.target = target;

    // The lookups are independent of each other, but the constructor stops at the first missing
    // view, so the fields after it are left unset.
    target.annualInfoTvTitle = Utils.findRequiredViewAsType(source, R.id.annualinfo_tv_title, "field 'annualInfoTvTitle'", TextView.class);
    target.reportPartnerRecycler = Utils.findRequiredViewAsType(source, R.id.report_partner_recycler, "field 'reportPartnerRecycler'", RecyclerView.class);
    target.reportDetailCreditcode = Utils.findRequiredViewAsType(source, R.id.reportdetail_creditcode, "field 'reportDetailCreditcode'", TextView.class);
    target.reportDetailCompanyname = Utils.findRequiredViewAsType(source, R.id.reportdetail_companyname, "field 'reportDetailCompanyname'", TextView.class);
    target.reportDetailCompanyphone = Utils.findRequiredViewAsType(source, R.id.reportdetail_companyphone, "field 'reportDetailCompanyphone'", TextView.class);
    target.reportDetailPostalcode = Utils.findRequiredViewAsType(source, R.id.reportdetail_postalcode, "field 'reportDetailPostalcode'", TextView.class);
    target.reportDetailCompanystatus = Utils.findRequiredViewAsType(source, R.id.reportdetail_companystatus, "field 'reportDetailCompanystatus'", TextView.class);
    target.reportDetailCompanywork_peoplenum = Utils.findRequiredViewAsType(source, R.id.reportdetail_companywork_peoplenum, "field 'reportDetailCompanywork_peoplenum'", TextView.class);
    target.reportDetailCompanyemail = Utils.findRequiredViewAsType(source, R.id.reportdetail_companyemail, "field 'reportDetailCompanyemail'", TextView.class);
    target.reportDetailIswebsite = Utils.findRequiredViewAsType(source, R.id.reportdetail_iswebsite, "field 'reportDetailIswebsite'", TextView.class);
    target.reportDetailCompanyAddress = Utils.findRequiredViewAsType(source, R.id.reportdetail_company_address, "field 'reportDetailCompanyAddress'", TextView.class);
    target.reportdetailIsotherEquity = Utils.findRequiredViewAsType(source, R.id.reportdetail_isother_equity, "field 'reportdetailIsotherEquity'", TextView.class);
    // These are the empty panel and data panel that the activity's load callback toggles.
    target.linearEmptyAnnual = Utils.findRequiredViewAsType(source, R.id.linear_empty_annual, "field 'linearEmptyAnnual'", LinearLayout.class);
    target.linearAnnualData = Utils.findRequiredViewAsType(source, R.id.linear_annual_data, "field 'linearAnnualData'", LinearLayout.class);
    target.comstatusAllmoney = Utils.findRequiredViewAsType(source, R.id.comstatus_allmoney, "field 'comstatusAllmoney'", TextView.class);
    target.comstatusReportinterests = Utils.findRequiredViewAsType(source, R.id.comstatus_reportinterests, "field 'comstatusReportinterests'", TextView.class);
    // The field name and the layout id differ here, and the id is what must match the layout;
    // renaming either side means changing this line to match.
    target.comstatusMotalsales = Utils.findRequiredViewAsType(source, R.id.comstatus_totalsales, "field 'comstatusMotalsales'", TextView.class);
    target.comstatusTotalprofit = Utils.findRequiredViewAsType(source, R.id.comstatus_totalprofit, "field 'comstatusTotalprofit'", TextView.class);
    target.comstatusMain_income = Utils.findRequiredViewAsType(source, R.id.comstatus_main_income, "field 'comstatusMain_income'", TextView.class);
    target.comstatusAllprofit = Utils.findRequiredViewAsType(source, R.id.comstatus_allprofit, "field 'comstatusAllprofit'", TextView.class);
    target.comstatusTotaltax = Utils.findRequiredViewAsType(source, R.id.comstatus_totaltax, "field 'comstatusTotaltax'", TextView.class);
    target.comstatusLiabilities = Utils.findRequiredViewAsType(source, R.id.comstatus_liabilities, "field 'comstatusLiabilities'", TextView.class);
    // The toolbar comes from the tool_bar id, the same id the AnnualReportActivity binding uses.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualReportDetailActivity target = this.target;
    // Checking before clearing makes a second unbind throw IllegalStateException rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later unbind sees null while the clearing below
    // continues on the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other.
    target.annualInfoTvTitle = null;
    target.reportPartnerRecycler = null;
    target.reportDetailCreditcode = null;
    target.reportDetailCompanyname = null;
    target.reportDetailCompanyphone = null;
    target.reportDetailPostalcode = null;
    target.reportDetailCompanystatus = null;
    target.reportDetailCompanywork_peoplenum = null;
    target.reportDetailCompanyemail = null;
    target.reportDetailIswebsite = null;
    target.reportDetailCompanyAddress = null;
    target.reportdetailIsotherEquity = null;
    target.linearEmptyAnnual = null;
    target.linearAnnualData = null;
    target.comstatusAllmoney = null;
    target.comstatusReportinterests = null;
    target.comstatusMotalsales = null;
    target.comstatusTotalprofit = null;
    target.comstatusMain_income = null;
    target.comstatusAllprofit = null;
    target.comstatusTotaltax = null;
    target.comstatusLiabilities = null;
    target.toolbar = null;
  }
}
