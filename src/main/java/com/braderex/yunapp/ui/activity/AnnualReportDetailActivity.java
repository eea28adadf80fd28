/*
 * Shows one year's annual report for a company. The screen reads a report id and a list position
 * from the launching intent, asks AnnualReportPresenter to load the reports, and fills text
 * fields, yes/no labels and a partner list from the entry at that position. initViews must run
 * before initData, because initData loads with the reportId and position that initViews stores. A
 * loading dialog is shown from initViews until the callback reports success or error, and the
 * callback switches between the data panel and an empty panel.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.AnnualReportsBean;
import com.braderex.yunapp.presenter.AnnualReportPresenter;
import com.braderex.yunapp.ui.adapter.ReportPartnerAdapter;

import java.util.List;

public class AnnualReportDetailActivity extends BaseActivity{
    @BindView(R.id.annualinfo_tv_title)
    public TextView annualInfoTvTitle;
    @BindView(R.id.report_partner_recycler)
    public RecyclerView reportPartnerRecycler;
    @BindView(R.id.reportdetail_creditcode)
    public TextView reportDetailCreditcode;
    @BindView(R.id.reportdetail_companyname)
    public TextView reportDetailCompanyname;
    @BindView(R.id.reportdetail_companyphone)
    public TextView reportDetailCompanyphone;
    @BindView(R.id.reportdetail_postalcode)
    public TextView reportDetailPostalcode;
    @BindView(R.id.reportdetail_companystatus)
    public TextView reportDetailCompanystatus;
    @BindView(R.id.reportdetail_companywork_peoplenum)
    public TextView reportDetailCompanywork_peoplenum;
    @BindView(R.id.reportdetail_companyemail)
    public TextView reportDetailCompanyemail;
    @BindView(R.id.reportdetail_iswebsite)
    public TextView reportDetailIswebsite;
    @BindView(R.id.reportdetail_company_address)
    public TextView reportDetailCompanyAddress;
    @BindView(R.id.reportdetail_isother_equity)
    public TextView reportdetailIsotherEquity;
    @BindView(R.id.linear_empty_annual)
    public LinearLayout linearEmptyAnnual;
    @BindView(R.id.linear_annual_data)
    public LinearLayout linearAnnualData;
    @BindView(R.id.comstatus_allmoney)
    public TextView comstatusAllmoney;
    @BindView(R.id.comstatus_reportinterests)
    public TextView comstatusReportinterests;
    @BindView(R.id.comstatus_totalsales)
    public TextView comstatusMotalsales;
    @BindView(R.id.comstatus_totalprofit)
    public TextView comstatusTotalprofit;
    @BindView(R.id.comstatus_main_income)
    public TextView comstatusMain_income;
    @BindView(R.id.comstatus_allprofit)
    public TextView comstatusAllprofit;
    @BindView(R.id.comstatus_totaltax)
    public TextView comstatusTotaltax;
    @BindView(R.id.comstatus_liabilities)
    public TextView comstatusLiabilities;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    /**
     * Created lazily on the first showLoading and reused afterwards, so repeated show and hide
     * cycles share one dialog.
     */
    private Dialog loadingDialog;
    private ReportPartnerAdapter partnerAdapter;
    private AnnualReportPresenter presenter;
    /**
     * Stays empty until initViews copies the intent's "id" extra into it; getStringExtra yields
     * null when that extra is absent.
     */
    private String reportId = "";
    /**
     * Index into the loaded report list of the entry to display; it is 0 when the intent carries
     * no "position" extra.
     */
    private int position = 0;

    @Override
    protected void showLoading(){
        if(loadingDialog == null){
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }

    @Override
    protected void hideLoading(){
        // Guards against a call before any showLoading and against dismissing a dialog that is no
        // longer on screen.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        showLoading();
        // The partner list takes no part in nested scrolling, so scroll gestures are left to the
        // enclosing layout.
        reportPartnerRecycler.setNestedScrollingEnabled(false);
        // View.setNestedScrollingEnabled exists only from API 21, hence the check; the
        // RecyclerView call above comes from the support library and needs none.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配的是安卓版本
            linearAnnualData.setNestedScrollingEnabled(false);
        }
        ActionBar actionBar=getSupportActionBar();
        // getSupportActionBar returns null when no action bar is set, so the built-in title is
        // hidden only when one exists; annualInfoTvTitle shows the title instead.
        if (actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initData reads both values, so they must be set here before it runs.
        reportId = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position",0);
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(this.getApplicationContext(), "nianbaoxiangqing");
        presenter = new AnnualReportPresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The result arrives as Object and is cast unchecked; a list with another element
                // type would fail only when an element is read.
                List<AnnualReportsBean> annualReportsBeen = (List<AnnualReportsBean>) data;
                // A null list counts as no data and shows the empty panel. A non-null list must
                // hold an element at position, since get throws IndexOutOfBoundsException
                // otherwise; for example, get(0) throws on an empty list.
                if (annualReportsBeen != null) {
                    // The title is the report year followed by a fixed suffix, and each value goes
                    // through StringUtils.safeString before setText.
                    annualInfoTvTitle.setText(StringUtils.safeString(annualReportsBeen.get(position).reportYear) + "年年报详情");
                    reportDetailCreditcode.setText(StringUtils.safeString(annualReportsBeen.get(position).creditCode));
                    reportDetailCompanyname.setText(StringUtils.safeString(annualReportsBeen.get(position).orgName));
                    reportDetailCompanyphone.setText(StringUtils.safeString(annualReportsBeen.get(position).telphone));
                    reportDetailPostalcode.setText(StringUtils.safeString(annualReportsBeen.get(position).areaCode));
                    reportDetailCompanystatus.setText(StringUtils.safeString(annualReportsBeen.get(position).enterpriseStatus));
                    reportDetailCompanywork_peoplenum.setText(StringUtils.safeString(annualReportsBeen.get(position).engagedNumber));
                    reportDetailCompanyemail.setText(StringUtils.safeString(annualReportsBeen.get(position).email));
                    // Each boolean flag becomes one of two fixed labels, the first for true and
                    // the second for false; hasEverInvestment below follows the same rule.
                    if (annualReportsBeen.get(position).hasWebSite == true) {
                        reportDetailIswebsite.setText("有");
                    } else {
                        reportDetailIswebsite.setText("无");
                    }
                    reportDetailCompanyAddress.setText(StringUtils.safeString(annualReportsBeen.get(position).address));
                    if (annualReportsBeen.get(position).hasEverInvestment == true) {
                        reportdetailIsotherEquity.setText("有");
                    } else {
                        reportdetailIsotherEquity.setText("无");
                    }

                    // Each successful load builds a new adapter and layout manager and replaces
                    // any earlier ones on the list.
                    List<AnnualReportsBean.PartnerInfo> partnerInfos = annualReportsBeen.get(position).partnerInfos;
                    partnerAdapter = new ReportPartnerAdapter(AnnualReportDetailActivity.this, partnerInfos);
                    reportPartnerRecycler.setLayoutManager(new LinearLayoutManager(AnnualReportDetailActivity.this));
                    reportPartnerRecycler.setAdapter(partnerAdapter);

                    comstatusAllmoney.setText(StringUtils.safeString(annualReportsBeen.get(position).reportAssets));
                    comstatusReportinterests.setText(StringUtils.safeString(annualReportsBeen.get(position).reportInterests));
                    comstatusMotalsales.setText(StringUtils.safeString(annualReportsBeen.get(position).reportTotalSales));
                    comstatusTotalprofit.setText(StringUtils.safeString(annualReportsBeen.get(position).reportProfit));
                    comstatusMain_income.setText(StringUtils.safeString(annualReportsBeen.get(position).reportIncome));
                    comstatusAllprofit.setText(StringUtils.safeString(annualReportsBeen.get(position).reportNetProfit));
                    comstatusTotaltax.setText(StringUtils.safeString(annualReportsBeen.get(position).reportTax));
                    comstatusLiabilities.setText(StringUtils.safeString(annualReportsBeen.get(position).reportLiabilities));

                    // The panels swap only after every field has been filled, so the data panel
                    // never appears half-populated.
                    linearEmptyAnnual.setVisibility(View.GONE);
                    linearAnnualData.setVisibility(View.VISIBLE);
                } else {
                    linearEmptyAnnual.setVisibility(View.VISIBLE);
                    linearAnnualData.setVisibility(View.GONE);
                }
                // hideLoading runs after both branches, so a success callback always closes the
                // dialog.
                hideLoading();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.show(AnnualReportDetailActivity.this, errorMessage.toString());
                linearEmptyAnnual.setVisibility(View.VISIBLE);
                linearAnnualData.setVisibility(View.GONE);
                hideLoading();
            }
        });
        // The activity itself is passed along with the id; the outcome comes back through the
        // callback built above.
        presenter.loadAnnualReport(reportId, AnnualReportDetailActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter exists only once initData has run, so if the activity is destroyed before
        // that, disposal is skipped.
        if(presenter != null){
            presenter.disposeAll();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_annreport;
    }
}
