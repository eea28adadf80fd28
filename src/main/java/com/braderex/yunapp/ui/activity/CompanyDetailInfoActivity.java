/*
 * Shows one company's detail page and routes the user from it to many sub-pages. The company id
 * and display hints come from the launching Intent. initViews builds four 4-column tile grids and
 * wires click listeners, and initData then starts a series of presenter requests. Their callbacks
 * fill the header, the shareholder and executive lists, the monitoring counts, the tile counts,
 * and the fields that later clicks read: companyDetail, changeRecords, monitorState, trustEntity
 * and isMonitor. Tile and chart navigation is gated by checkLoginStatus, and paid features also
 * need an exact string in LoginActivity.accountList. onDestroy disposes both presenters.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.braderex.common.network.ApiConfig;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.common.widgets.CommomDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.ImageResIds;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ChangeRecordEntity;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.bean.CompanyPersonInfoBean;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.presenter.CompanyInfoPresenter;
import com.braderex.yunapp.search.SearchRequestBase;
import com.braderex.yunapp.search.bean.TechnologyProject;
import com.braderex.yunapp.ui.activity.cominfo.CallTenderBidsActivity;
import com.braderex.yunapp.ui.activity.cominfo.CourtNoticeActivity;
import com.braderex.yunapp.ui.activity.cominfo.ForeignInvestorActivity;
import com.braderex.yunapp.ui.activity.cominfo.HearingAnnouncementActivity;
import com.braderex.yunapp.ui.activity.cominfo.ImportExportCreditActivity;
import com.braderex.yunapp.ui.activity.cominfo.JudicialAidActivity;
import com.braderex.yunapp.ui.activity.cominfo.LawSuitActivity;
import com.braderex.yunapp.ui.activity.cominfo.OfficialAccountActivity;
import com.braderex.yunapp.ui.activity.cominfo.QualityCertificatActivity;
import com.braderex.yunapp.ui.activity.cominfo.RecruitActivity;
import com.braderex.yunapp.ui.activity.cominfo.ShareHolderActivity;
import com.braderex.yunapp.ui.activity.cominfo.TaxRateActivity;
import com.braderex.yunapp.ui.activity.patentrenewal.PatentRenewalCompanyActivity;
import com.braderex.yunapp.ui.activity.radar.RadarDetailsActivity;
import com.braderex.yunapp.ui.adapter.cominfo.BasicInfoAdapter;
import com.braderex.yunapp.ui.adapter.cominfo.CompanyBasicInfoAdapter;
import com.braderex.yunapp.ui.adapter.cominfo.CompanyPolicyAdapter;
import com.braderex.yunapp.ui.adapter.cominfo.DevelopInfoAdapter;
import com.braderex.yunapp.ui.adapter.cominfo.MainMembersAdapter;
import com.braderex.yunapp.ui.adapter.cominfo.PartnersAdapter;
import com.braderex.yunapp.ui.adapter.cominfo.RiskInfoAdapter;
import com.braderex.yunapp.ui.adapter.cominfo.ServiceAdapter;
import com.braderex.yunapp.ui.dialog.PhoneNumDialog;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;
import com.braderex.yunapp.ui.mine.MainMemberBean;
import com.braderex.yunapp.ui.mine.ParterBean;
import com.braderex.yunapp.ui.mine.TrustAndNotrustEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业详情
 */

public class CompanyDetailInfoActivity extends BaseActivity implements View
        .OnClickListener {
    /**
     * The four grid adapters are created in setupGridAdapters and receive the count entity later,
     * in the count callback. That callback calls setCompanyCount on each of them without a null
     * check, so they must exist before any count result arrives.
     */
    private BasicInfoAdapter basicInfoAdapter;
    private CompanyBasicInfoAdapter ipInfoAdapter;
    private RiskInfoAdapter riskInfoAdapter;
    private DevelopInfoAdapter developInfoAdapter;
    /**
     * Both list adapters are built in initData over serviceList and techProjects. The single
     * recylerview swaps between them when the service and policy tabs are tapped.
     */
    private ServiceAdapter serviceAdapter;
    private CompanyPolicyAdapter policyAdapter;
    /**
     * Filled by the person-info callback. It is read only inside that callback to build the
     * shareholder and executive lists and the monitoring counts.
     */
    private CompanyPersonInfoBean companyPersonInfo;
    private PartnersAdapter shareholderAdapter;
    private MainMembersAdapter mainMemberAdapter;
    private List<ParterBean.Partner> partners = new ArrayList<>();
    private List<MainMemberBean.MemberBean> mainMembers = new ArrayList<>();
    /**
     * Starts empty so policyAdapter has a list to be built with. The tech-project callback then
     * replaces this reference and passes the new list to policyAdapter.setItems.
     */
    private List<TechnologyProject.ListBean> techProjects = new ArrayList<>();
    /**
     * Overwritten by the Intent "id" extra. getStringExtra returns null when the extra is absent,
     * which is why several click handlers check it for null before use.
     */
    private String companyId = "";
    /**
     * The server-side company name, cached in the detail callback. It stays empty until that
     * callback runs, and it is sent to the shareholder page, the relation chart and the update
     * request.
     */
    private String companyOrgName = "";//企业名称
    /**
     * The service callback adds to this list in place rather than replacing it, then notifies
     * serviceAdapter, which was constructed with this same list.
     */
    private List<FindServerResultEntity.ResultEntity> serviceList = new
            ArrayList<>();
    /**
     * Tracks whether the extra basic-info block is open. Each tap on the unfold layout flips it
     * together with the block's visibility and the arrow's rotation.
     */
    private boolean unfolded = false;//点击展开企业详情
    private String phoneText = "";//保存拨打的电话
    /**
     * Set only when the displayed phone text contains a comma; it then holds the comma-separated
     * parts in order. It stays null for a single number, and is passed as-is to PhoneNumDialog.
     */
    public List phoneNumbers;//拆分后的电话列表
    /**
     * A separate presenter used only for change records. It is disposed alongside the main
     * presenter in onDestroy.
     */
    private CompanyDetailPresenter changeRecordPresenter = new
            CompanyDetailPresenter();// 变更记录
    /**
     * Null until the change-record callback delivers a non-null list. The change-info tile shows a
     * "no data" toast while it is null or empty.
     */
    private List<ChangeRecordEntity> changeRecords;
    /**
     * -1 until the download callback returns a value other than -1. The report button opens
     * ZSZReportActivity directly only when this equals 1; any other value goes through
     * startIntelligentCheck.
     */
    private int monitorState = -1;
    private PhoneNumDialog phoneDialog;
    /**
     * Still null when initViews calls setupGridAdapters, so the grid adapters are first built with
     * null. They receive the real entity in the count callback.
     */
    private CompanyCountEntity companyCount;
    /**
     * The caller's list position from the "position" extra. After a successful join it is returned
     * in the result Intent under the key "postion".
     */
    private int position = 0;
    /**
     * The name passed by the caller, as opposed to companyOrgName from the server. It is used for
     * the radar page and patent renewal, and renewal is skipped when it is null.
     */
    private String companyName = "";
    /**
     * 1 means the company is already monitored: the button reads "查看监控" and a tap opens the radar
     * detail. Any other value makes a tap call joinMonitor. It is set from the Intent with default
     * 0 and set to 1 after a successful join.
     */
    private Integer isMonitor;
    /**
     * Reset to false before every permission scan in onClick, then set true if any entry in
     * LoginActivity.accountList equals the required permission string.
     */
    private Boolean hasPermission=false;//判断当前账号是否有该权限
    /**
     * orgNameSimple and bgPos describe the fallback logo. When the logo image fails to load,
     * tv_name shows orgNameSimple on the background ImageResIds.IMAGE_RES_IDS[bgPos]. Both values
     * are also forwarded to ICBCInfoActivity.
     */
    private String orgNameSimple;
    private int bgPos;
    /**
     * Set by the trust callback and read by the one-key trust button. A null value is treated the
     * same as a company with nothing to trust.
     */
    private TrustAndNotrustEntity trustEntity;
    private CommomDialog commomDialog;

    @BindView(R.id.tool_bar) Toolbar toolbar;

    @BindView(R.id.bottom_home_btn) public TextView bottom_home_btn;
    /**
     * A single vertical list that shows either serviceAdapter or policyAdapter, depending on which
     * tab was last tapped.
     */
    @BindView(R.id.recylerview) RecyclerView recylerview;
    @BindView(R.id.text_1) TextView text1;
    @BindView(R.id.cominfo_look_report) public LinearLayout cominfo_look_report;
    @BindView(R.id.cominfo_tv_intelligent_check) public TextView cominfo_tv_intelligent_check;
    @BindView(R.id.cominfo_tv_deepcheck) public TextView cominfo_tv_deepcheck;
    @BindView(R.id.cominfo_tv_escrow) public TextView cominfo_tv_escrow;
    @BindView(R.id.cominfo_tv_join_jk) public TextView cominfo_tv_join_jk;
    @BindView(R.id.cominfo_email) public TextView cominfo_email;
    @BindView(R.id.cominfo_tv_website) public TextView cominfo_tv_website;
    /**
     * Made visible only when the phone field holds more than one comma-separated number. A tap
     * opens the full list in PhoneNumDialog.
     */
    @BindView(R.id.tv_more_num) public TextView tv_more_num;//更多电话
    @BindView(R.id.iv_comdetail_unfold) public ImageView iv_comdetail_unfold;//伸缩点
    @BindView(R.id.linear_comdetail_unfold) public LinearLayout linear_comdetail_unfold;//伸缩布局
    /**
     * The block of monitoring counts. It is shown only when the person-info response carries
     * monitored data, and hidden otherwise.
     */
    @BindView(R.id.lienar_company_state) public LinearLayout
            lienar_company_state;//企业的状态
    @BindView(R.id.linear_companystatus) public LinearLayout
            linear_companystatus;
    @BindView(R.id.linear_brandstatus) public LinearLayout
            linear_brandstatus;
    @BindView(R.id.linear_patentstatus) public LinearLayout
            linear_patentstatus;
    @BindView(R.id.recycler_basic_cominfo) public RecyclerView recycler_basic_cominfo;
    @BindView(R.id.ipinfo_gridview) public RecyclerView ipinfo_gridview;
    @BindView(R.id.buiness_risk_gridview) public RecyclerView buiness_risk_gridview;
    @BindView(R.id.company_develop_gridview) public RecyclerView company_develop_gridview;
    @BindView(R.id.tv_main_member_num) public TextView tv_main_member_num;//高管数量
    @BindView(R.id.tv_shareholder_num) public TextView tv_shareholder_num;//股东数量
    @BindView(R.id.linear_parnter_layout) public LinearLayout linear_parnter_layout;//股东布局
    @BindView(R.id.linear_mainMember) public LinearLayout linear_mainMember;//高管列表布局
    @BindView(R.id.recycler_company_shareholders) public RecyclerView recycler_company_shareholders;
    @BindView(R.id.recycler_company_mainPerson) public RecyclerView recycler_company_mainPerson;
    @BindView(R.id.cominfo_linear_basicinfo) LinearLayout cominfoLinearBasicinfo;
    @BindView(R.id.cominfo_linear_productinfo) LinearLayout cominfoLinearProductinfo;
    @BindView(R.id.cominfo_linear_buiness_riskinfo) LinearLayout cominfoLinearBuinessRiskinfo;
    @BindView(R.id.cominfo_linear_company_develop) LinearLayout cominfoLinearCompanyDevelop;
    @BindView(R.id.company_personnel_info) LinearLayout companyPersonnelInfo;
    @BindView(R.id.tv_switch_service) TextView tv_switch_service;//在线服务
    @BindView(R.id.tv_switch_gov) TextView tv_switch_gov;//政府政策
    /**
     * Shown in place of recylerview when the service request fails or returns an empty or null
     * list.
     */
    @BindView(R.id.linear_homeservice_empty) public LinearLayout linearHomeServiceEmpty;
    @BindView(R.id.linear_update_data) public LinearLayout linear_update_data;//更新数据
    @BindView(R.id.iv_updateicon) public ImageView iv_updateicon;//更新图标
    /**
     * The collapsible part of the basic info block, toggled by taps on linear_comdetail_unfold.
     */
    @BindView(R.id.linear_basicinfo_bottom) public LinearLayout linearBasicInfoBottom;
    @BindView(R.id.cominfo_tv_phonenum) public TextView cominfo_tv_phonenum;//企业电话
    @BindView(R.id.iv_basicinfo_phone) ImageView ivBasicinfoPhone;
    @BindView(R.id.iv_cominfo_logo) public RoundImageView iv_cominfo_logo;//企业logo
    @BindView(R.id.cominfo_tv_comname) public TextView cominfo_tv_comname;//企业名称
    @BindView(R.id.tv_name) public TextView tv_name;//企业简称
    @BindView(R.id.tv_cominfo_techcom) public TextView tv_cominfo_techcom;//高新企业标识
    @BindView(R.id.tv_cominfo_status) public TextView tv_cominfo_status;//企业状态
    @BindView(R.id.tv_cominfo_legalperson) public TextView tv_cominfo_legalperson;//法定代表人
    @BindView(R.id.tv_cominfo_registermoney) public TextView tv_cominfo_registermoney;//注册资本
    @BindView(R.id.tv_cominfo_zsz) public TextView tv_cominfo_zsz;//知商值
    @BindView(R.id.tv_cominfo_growdate) public TextView tv_cominfo_growdate;//成立日期
    @BindView(R.id.tv_companystatus) public TextView tv_companystatus;//企业情况
    @BindView(R.id.tv_patentstatus) public TextView tv_patentstatus;//专利动态
    @BindView(R.id.tv_waitpay_patentstatus) public TextView tv_waitpay_patentstatus;//待续费专利
    @BindView(R.id.tv_brandstatus) public TextView tv_brandstatus;//商标说明
    @BindView(R.id.tv_brandstatus_img) public TextView tv_brandstatus_img;//商标说明
    @BindView(R.id.tv_patenttype_img) public TextView tv_patenttype_img;//专利说明1
    @BindView(R.id.tv_patentvalue_img) public TextView tv_patentvalue_img;//专利说明说明2
    @BindView(R.id.tv_cominfo_viewnum) public TextView tv_cominfo_viewnum;//浏览量
    @BindView(R.id.tv_cominfo_address) public TextView tv_cominfo_address;//地址
    @BindView(R.id.tv_company_relationship) public TextView tv_company_relationship;
    @BindView(R.id.tv_knowledge_situation) public TextView tv_knowledge_situation;
    @BindView(R.id.tv_lastyear_view) public TextView tv_lastyear_view;
    @BindView(R.id.linear_trustall) public LinearLayout linear_trustall;//一键托管
    @BindView(R.id.tv_claim_company) public TextView tv_claim_company;//认领企业
    /**
     * These four chart entries are made clickable by setOnClickListener in initViews. The count
     * callback then turns clickability off or on depending on the brand and patent counts.
     */
    @BindView(R.id.linear_trademark_status_ratio) LinearLayout linearTrademarkStatusRatio;
    @BindView(R.id.linear_trademark_register) LinearLayout linearTrademarkRegister;
    @BindView(R.id.tv_brandkind_img) public TextView tv_brandkind_img;
    @BindView(R.id.linear_patentapply_kind_chart) LinearLayout linearPatentapplyKindChart;
    @BindView(R.id.linear_patent_value_score) LinearLayout linearPatentValueScore;
    /**
     * These three chart entries open WebCompanyDetailsActivity with an H5 page; only
     * linearCompanyRelationChart also passes the company name.
     */
    @BindView(R.id.linear_company_relation_chart)   LinearLayout linearCompanyRelationChart;
    @BindView(R.id.linear_know_situation_chart)  LinearLayout linearKnowSituationChart;
    @BindView(R.id.linear_overyears_view_chart)  LinearLayout linearOveryearsViewChart;

    /**
     * Returns false, so the base activity's immersion bar handling is not used. initViews calls
     * setStatusBarTransparent on the toolbar itself.
     */
    @Override protected boolean useImmersionBar() { return false; }

    /**
     * Created in initData. The trust, monitor and update actions all call through it, so they rely
     * on initData having run.
     */
    private CompanyInfoPresenter presenter;
    /**
     * Null until the detail callback runs. The IP tiles put it into their Intents as the
     * Parcelable "companyinfo" extra, so before the detail arrives they pass null.
     */
    private CompanyDetailInfoBean companyDetail;

    @Override
    public int getLayoutId() {
        // The layout that holds every view bound by @BindView in this activity.
        return R.layout.activity_companyinfo_detail;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        // The loading indicator is hidden only in the person-info callback, on success or on
        // error, so it tracks that one request.
        showLoading();
        // Records the detail-page view as a Umeng analytics event.
        MobclickAgent.onEvent(getApplicationContext(), "qiyexiangqing");//企业详情页

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            // Hides the default title because the header views show the company name instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon simply finishes this screen and returns to the caller.
                finish();
            }
        });

        Intent intent = this.getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("id");
            companyName = intent.getStringExtra("companyName");
            // An absent extra gives 0, which selects the "加入监控" label below.
            isMonitor = intent.getIntExtra("isMonitor", 0);
            position = intent.getIntExtra("position", 0);
            orgNameSimple = intent.getStringExtra("orgNameSimple");
            bgPos = intent.getIntExtra("bgPos",0);
            if (isMonitor == 1) {
                cominfo_tv_join_jk.setText("查看监控");
            } else {
                cominfo_tv_join_jk.setText("加入监控");
            }
            initListeners();
            // companyCount is still null at this point, so every grid adapter is created with null
            // and updated once the count request succeeds.
            setupGridAdapters(companyCount);
            // Registers this activity as the click handler for the chart, status, trust and home
            // entries. onClick tells them apart by view id.
            linearCompanyRelationChart.setOnClickListener(this);
            linearKnowSituationChart.setOnClickListener(this);
            linearOveryearsViewChart.setOnClickListener(this);
            linear_companystatus.setOnClickListener(this);
            linear_patentstatus.setOnClickListener(this);
            linear_brandstatus.setOnClickListener(this);
            linearTrademarkRegister.setOnClickListener(this);
            linearTrademarkStatusRatio.setOnClickListener(this);
            linearPatentapplyKindChart.setOnClickListener(this);
            linearPatentValueScore.setOnClickListener(this);
            linear_trustall.setOnClickListener(this);
            bottom_home_btn.setOnClickListener(this);
        }

    }

    private void setupGridAdapters(CompanyCountEntity companyCount) {
        // One divider decoration instance is shared by all four grids, each laid out with 4
        // columns.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.companydetail_divider));
        recycler_basic_cominfo.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_basic_cominfo.addItemDecoration(dividerItemDecoration);
        basicInfoAdapter = new BasicInfoAdapter(this, companyCount);
        recycler_basic_cominfo.setAdapter(basicInfoAdapter);
        basicInfoAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override public void onItemClick(View itemView, int position) {
                // A fresh Bundle carrying the company id is built for every tap. Some cases add
                // the id again or add a company name before attaching it.
                Bundle bundle = new Bundle();
                bundle.putString("id", companyId);
                // The positions follow the tile order of BasicInfoAdapter; the inline Chinese
                // labels name each page. Each case opens its page only when
                // checkLoginStatus(false) returns true.
                switch (position) {
                    case 0://工商信息
                        if (checkLoginStatus(false)) {
                            //注册资料
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "gongshang");
                            Intent intent_gong = new Intent(CompanyDetailInfoActivity.this, ICBCInfoActivity.class);
                            // orgNameSimple and bgPos are forwarded so the next page can draw the
                            // same fallback logo.
                            intent_gong.putExtra("orgNameSimple",orgNameSimple);
                            intent_gong.putExtra("bgPos",bgPos);
                            intent_gong.putExtras(bundle);
                            startActivity(intent_gong);
                        }
                        break;
                    case 1://股东信息
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, ShareHolderActivity.class);
                            bundle.putString("id",companyId);
                            // companyOrgName comes from the detail response, so it is empty if the
                            // user taps before that response arrives.
                            bundle.putString("companyName",companyOrgName);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        break;
                    case 2://年报信息
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "nianbao");
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, AnnualReportActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 3://变更信息
                        if (checkLoginStatus(false)) {
                            // Change records are loaded up front rather than by the target page.
                            // If none have arrived yet, or the list is empty, the user only gets a
                            // toast.
                            if (changeRecords == null || changeRecords.size() == 0) {
                                ToastUtils.show(CompanyDetailInfoActivity.this,"暂无数据");
                            } else {
                                MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                        "biangeng");
                                Intent intent = new Intent(CompanyDetailInfoActivity.this, ChangeRecordInfoActivity.class);
                                intent.putExtras(bundle);
                                // The list is cast to Serializable for putExtra, so the list
                                // object delivered by the presenter must be serializable at
                                // runtime.
                                intent.putExtra("list", (Serializable) changeRecords);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 4://行政许可
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, AdministrativeLicensing.class);
                            bundle.putString("id", companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 5://商品信息
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, GoodsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 6://产品信息
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, ProductActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 7://招投标信息
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, CallTenderBidsActivity.class);
                            bundle.putString("id", companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 8://税务评级
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, TaxRateActivity.class);
                            bundle.putString("id", companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 9://质量认证
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, QualityCertificatActivity.class);
                            bundle.putString("id",companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 10://运营资质
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, OfficialAccountActivity.class);
                            bundle.putString("id",companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                }
            }

            // Long clicks and sub-view clicks are not used by any of the four grids; the handlers
            // are empty.
            @Override public void onItemLongClick(View itemView, int position) {

            }

            @Override public void onItemSubViewClick(View subView, int position) {

            }
        });


        // The IP grid reuses the same divider and the same 4-column layout as the basic info grid.
        ipinfo_gridview.setLayoutManager(new GridLayoutManager(this, 4));
        ipinfo_gridview.addItemDecoration(dividerItemDecoration);
        ipInfoAdapter = new CompanyBasicInfoAdapter(this, companyCount);
        ipinfo_gridview.setAdapter(ipInfoAdapter);
        ipInfoAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override public void onItemClick(View itemView, int position) {
                // Every IP tile passes the whole companyDetail as the "companyinfo" extra rather
                // than just an id. The cast requires CompanyDetailInfoBean to implement
                // Parcelable, and the value is null until the detail response arrives.
                switch (position) {
                    case 0://企业商标
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "xiangqingshangbiao");
                            Intent intent_shangbiao = new Intent(CompanyDetailInfoActivity.this, LogoScreenActivity.class);
                            intent_shangbiao.putExtra("companyinfo", (Parcelable) companyDetail);
                            startActivity(intent_shangbiao);
                        }
                        break;
                    case 1://企业专利
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "xiangqingzhuanli");
                            Intent intent_zhuanli = new Intent(CompanyDetailInfoActivity.this, PatentScreenActivity.class);
                            intent_zhuanli.putExtra("companyinfo", (Parcelable) companyDetail);
                            startActivity(intent_zhuanli);
                        }
                        break;
                    case 2://软件著作
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "xiangqingruanjian");
                            Intent intent_ruanjian = new Intent(CompanyDetailInfoActivity.this, SoftWareScreenActivity.class);
                            intent_ruanjian.putExtra("companyinfo", (Parcelable) companyDetail);
                            startActivity(intent_ruanjian);
                        }
                        break;
                    case 3://作品著作
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "xiangqingzuopin");
                            Intent intent_zuopin = new Intent(CompanyDetailInfoActivity.this,
                                    WorkCopyRightScreenActivity.class);
                            intent_zuopin.putExtra("companyinfo", (Parcelable) companyDetail);
                            // Starts a copy made by the Intent copy constructor, which keeps the
                            // same component and extras.
                            startActivity(new Intent(intent_zuopin));
                        }
                        break;
                    case 4://网站备案
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "beian");
                            Intent intent_beian = new Intent(CompanyDetailInfoActivity.this, DomainScreenActivity.class);
                            intent_beian.putExtra("companyinfo", (Parcelable) companyDetail);
                            startActivity(intent_beian);
                        }

                        break;
                    case 5://需要商标
                        if (checkLoginStatus(false)) {
                            Intent intent_xuyao_shangbiao = new Intent(CompanyDetailInfoActivity.this, NeedLogoScreenActivity.class);
                            intent_xuyao_shangbiao.putExtra("companyinfo", (Parcelable) companyDetail);
                            startActivity(intent_xuyao_shangbiao);
                        }
                        break;
                    case 6://需要专利
                        if (checkLoginStatus(false)) {
                            Intent intent_xuyao_zhuanli = new Intent(CompanyDetailInfoActivity.this, NeedPatentScreenActivity.class);
                            intent_xuyao_zhuanli.putExtra("companyinfo", (Parcelable) companyDetail);
                            startActivity(intent_xuyao_zhuanli);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }

            @Override
            public void onItemSubViewClick(View subView, int position) {

            }
        });

        // The risk grid uses the same divider and 4 columns. Each tap builds a fresh Bundle
        // carrying only the company id.
        buiness_risk_gridview.setLayoutManager(new GridLayoutManager(this, 4));
        buiness_risk_gridview.addItemDecoration(dividerItemDecoration);
        riskInfoAdapter = new RiskInfoAdapter(this, companyCount);
        buiness_risk_gridview.setAdapter(riskInfoAdapter);
        riskInfoAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override public void onItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", companyId);
                // The positions follow RiskInfoAdapter's tile order, and each page opens only
                // after checkLoginStatus(false) succeeds.
                switch (position) {
                    case 0://行政处罚
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "xingzheng");
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, AdministrativePenaltyActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 1://裁判文书
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "caipan");
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, RefereeDocActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 2://股权出质
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "guquan");
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, EquityPledgeActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 3://抽查检查
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "choucha");
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, SpotCheckActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 4://法律诉讼
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, LawSuitActivity.class);
                            bundle.putString("id", companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 5://法院公告
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, CourtNoticeActivity.class);
                            bundle.putString("id", companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 6://开庭公告
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, HearingAnnouncementActivity.class);
                            bundle.putString("id", companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 7://司法协助
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, JudicialAidActivity.class);
                            bundle.putString("id", companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }

            @Override
            public void onItemSubViewClick(View subView, int position) {

            }
        });

        // The development grid is configured the same way as the other three grids, with its own
        // DevelopInfoAdapter.
        company_develop_gridview.setLayoutManager(new GridLayoutManager(this, 4));
        company_develop_gridview.addItemDecoration(dividerItemDecoration);
        developInfoAdapter = new DevelopInfoAdapter(this, companyCount);
        company_develop_gridview.setAdapter(developInfoAdapter);
        developInfoAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override public void onItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", companyId);
                // The positions follow DevelopInfoAdapter's tile order, and each case passes the
                // company id in the Bundle.
                switch (position) {
                    case 0://融资历史
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "rongzi");
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, FinanceHistoryActivity.class);
                            bundle.putString("id", companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 1://核心团队
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this, "tuandui");
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, CorePersonnelActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        break;
                    case 2://核心业务
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "yewu");
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, CorporateBusinessActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 3://对外投资
                        if (checkLoginStatus(false)) {
                            MobclickAgent.onEvent(CompanyDetailInfoActivity.this,
                                    "touzi");
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, ToInvestActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 4://招聘信息
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, RecruitActivity.class);
                            bundle.putString("id",companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 5://海关信息
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, ImportExportCreditActivity.class);
                            bundle.putString("id",companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 6://海外投资人
                        if (checkLoginStatus(false)) {
                            Intent intent = new Intent(CompanyDetailInfoActivity.this, ForeignInvestorActivity.class);
                            bundle.putString("id",companyId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }

            @Override
            public void onItemSubViewClick(View subView, int position) {

            }
        });
    }

    private void initListeners() {
        // Routes the header buttons and tab labels to this activity's onClick, which dispatches on
        // the view id.
        cominfo_look_report.setOnClickListener(this);
        tv_claim_company.setOnClickListener(this);
        linear_update_data.setOnClickListener(this);//更新数据
        tv_more_num.setOnClickListener(this);//更多电话
        iv_comdetail_unfold.setOnClickListener(this);//展开
        linear_comdetail_unfold.setOnClickListener(this);
        cominfo_tv_phonenum.setOnClickListener(this);
        cominfo_email.setOnClickListener(this);
        cominfo_tv_website.setOnClickListener(this);
        tv_switch_service.setOnClickListener(this);
        tv_switch_gov.setOnClickListener(this);
        cominfo_tv_intelligent_check.setOnClickListener(this);
        cominfo_tv_deepcheck.setOnClickListener(this);
        cominfo_tv_escrow.setOnClickListener(this);
        cominfo_tv_join_jk.setOnClickListener(this);
        // 股东信息
        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(this);
        recycler_company_shareholders.setLayoutManager(linearLayoutManager);
        recycler_company_shareholders.setNestedScrollingEnabled(false);//禁止滚动
        // 高管信息
        LinearLayoutManager linearLayoutManager2 = new
                LinearLayoutManager(this);
        recycler_company_mainPerson.setLayoutManager(linearLayoutManager2);
        recycler_company_mainPerson.setNestedScrollingEnabled(false);//禁止滚动

        // The orientation is set after the managers are attached.
        // LinearLayoutManager.setOrientation requests a new layout, so both lists still lay out
        // horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The four tile grids and the service list also have nested scrolling disabled, for the
        // same reason as the horizontal lists.
        recycler_basic_cominfo.setNestedScrollingEnabled(false);
        ipinfo_gridview.setNestedScrollingEnabled(false);
        buiness_risk_gridview.setNestedScrollingEnabled(false);
        company_develop_gridview.setNestedScrollingEnabled(false);

        recylerview.setNestedScrollingEnabled(false);
        // The service/policy list is vertical. Its adapter is attached at the end of initData.
        recylerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "fuwuxiangmu");//服务项目
        presenter = new CompanyInfoPresenter();
        // Fetches the company detail. Its callback fills the header: name, logo, status, legal
        // person, capital, dates, contacts and business value.
        presenter.loadEnterpriseDetail(companyId, this);
        presenter.setEnterpriseDetailCallback(new IDataCallBack() {
            @Override public void onSuccess(Object data) {
                // A null result, or a result with no enterprise, leaves the header with its layout
                // defaults.
                companyDetail = (CompanyDetailInfoBean) data;
                if (companyDetail != null) {
                    if(companyDetail.getEnterprise()!=null){
                        companyOrgName = companyDetail.getEnterprise
                                ().orgName;//缓存企业名称
                        cominfo_tv_comname.setText(StringUtils.formatText(companyDetail.getEnterprise().orgName));
                        //企业头像
                        ImageLoader.loadImage(CompanyDetailInfoActivity.this,companyDetail.getEnterprise().orgLogo,
                                iv_cominfo_logo, R.mipmap.company_default3
                                , new SearchRequestBase(orgNameSimple){
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                        tv_name.setVisibility(View.VISIBLE);
                                        tv_name.setText(orgNameSimple);
                                        // bgPos comes from the Intent with default 0 and must be a
                                        // valid index into ImageResIds.IMAGE_RES_IDS.
                                        tv_name.setBackgroundResource(ImageResIds.IMAGE_RES_IDS[bgPos]);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }
                        );

                        // The high-tech badge is shown only when gaoXin is true.
                        if (companyDetail.getEnterprise().gaoXin) {//高新认证标示
                            tv_cominfo_techcom.setVisibility(View.VISIBLE);
                        } else {
                            tv_cominfo_techcom.setVisibility(View.GONE);
                        }
                        // Six known status strings each get their own label, background and text
                        // color. Any other non-null value is shown as "其它". A null status leaves
                        // the view as the layout defines it.
                        if(companyDetail.getEnterprise().enterpriseStatus!=null){
                            if(companyDetail.getEnterprise().enterpriseStatus.equals("存续")){
                                tv_cominfo_status.setText("存续");
                                tv_cominfo_status.setBackground(getResources().getDrawable(R.drawable.cunxu_status));
                                tv_cominfo_status.setTextColor(getResources().getColor(R.color.cunxu_status_color));
                            }else if(companyDetail.getEnterprise().enterpriseStatus.equals("吊销")){
                                tv_cominfo_status.setText("吊销");
                                tv_cominfo_status.setBackground(getResources().getDrawable(R.drawable.diaoxiao_status));
                                tv_cominfo_status.setTextColor(getResources().getColor(R.color.jie_jue_fangan));
                            }else if(companyDetail.getEnterprise().enterpriseStatus.equals("迁出")){
                                tv_cominfo_status.setText("迁出");
                                tv_cominfo_status.setBackground(getResources().getDrawable(R.drawable.qianchu_status));
                                tv_cominfo_status.setTextColor(getResources().getColor(R.color.cominfo_riskinfo_color));
                            }else if(companyDetail.getEnterprise().enterpriseStatus.equals("停业")){
                                tv_cominfo_status.setText("停业");
                                tv_cominfo_status.setBackground(getResources().getDrawable(R.drawable.tingye_status));
                                tv_cominfo_status.setTextColor(getResources().getColor(R.color.dialog_color));
                            }else if(companyDetail.getEnterprise().enterpriseStatus.equals("注销")){
                                tv_cominfo_status.setText("注销");
                                tv_cominfo_status.setBackground(getResources().getDrawable(R.drawable.zhuxiao_status));
                                tv_cominfo_status.setTextColor(getResources().getColor(R.color.zhuxiao_status_color));
                            }else if(companyDetail.getEnterprise().enterpriseStatus.equals("在业")){
                                tv_cominfo_status.setText("在业");
                                tv_cominfo_status.setBackground(getResources().getDrawable(R.drawable.zaiye_status));
                                tv_cominfo_status.setTextColor(getResources().getColor(R.color.cunxu_status_color));
                            }else{
                                tv_cominfo_status.setText("其它");
                                tv_cominfo_status.setBackground(getResources().getDrawable(R.drawable.qita_status));
                                tv_cominfo_status.setTextColor(getResources().getColor(R.color.tec_pro_indicator_bg));
                            }
                        }
                        tv_cominfo_legalperson.setText(StringUtils.formatText(companyDetail.getEnterprise().corporation));
                        // Capital "0" or "-" is shown with its unit, or with "万元" when the unit is
                        // empty or the text "null". For example "0" with no unit gives "0万元". Any
                        // other value goes through NumberUtils.formatAmount followed by the unit,
                        // or "万元" if the unit is empty. A missing or "null" capital shows "--".
                        if(!TextUtils.isEmpty(companyDetail.getEnterprise().regCapital) && !companyDetail.getEnterprise().regCapital.equals("null")){
                            if (companyDetail.getEnterprise().regCapital.equals("0")) {
                                if(!TextUtils.isEmpty(companyDetail.getEnterprise().regCapitalUnit)&&!companyDetail.getEnterprise().regCapitalUnit.equals("null")) {
                                    tv_cominfo_registermoney.setText("0"+companyDetail.getEnterprise().regCapitalUnit);
                                }else{
                                    tv_cominfo_registermoney.setText("0万元");
                                }
                            } else if(companyDetail.getEnterprise().regCapital.equals("-")){
                                if(!TextUtils.isEmpty(companyDetail.getEnterprise().regCapitalUnit)&&!companyDetail.getEnterprise().regCapitalUnit.equals("null")) {
                                    tv_cominfo_registermoney.setText("-"+companyDetail.getEnterprise().regCapitalUnit);
                                }else{
                                    tv_cominfo_registermoney.setText("-万元");
                                }
                            }else{
                                if (TextUtils.isEmpty(companyDetail.getEnterprise().regCapitalUnit)){
                                    tv_cominfo_registermoney.setText(NumberUtils.formatAmount(companyDetail.getEnterprise().regCapital)+"万元");
                                }else{
                                    tv_cominfo_registermoney.setText(NumberUtils.formatAmount(companyDetail.getEnterprise().regCapital)+companyDetail.getEnterprise().regCapitalUnit);
                                }
                            }
                        }else{
                            if (!TextUtils.isEmpty(companyDetail.getEnterprise().regCapitalUnit)&&!companyDetail.getEnterprise().regCapitalUnit.equals("null")){
                                tv_cominfo_registermoney.setText("--");
                            }else{
                                tv_cominfo_registermoney.setText("--");
                            }
                        }
                        tv_cominfo_growdate.setText(StringUtils.formatText(companyDetail.getEnterprise().regDate));
                        cominfo_email.setText(StringUtils.formatText(companyDetail.getEnterprise().email));//邮箱
                        cominfo_tv_website.setText(StringUtils.formatText(companyDetail.getEnterprise().website));
                        cominfo_tv_phonenum.setText(StringUtils.formatText(companyDetail.getEnterprise().telphone));
                        if(companyDetail.getEnterprise().telphone!=null){
                            //电话号码控制
                            phoneText = cominfo_tv_phonenum.getText().toString();
                            if (phoneText.contains(",")) {
                                phoneNumbers = Arrays.asList(phoneText.split(","));
                                cominfo_tv_phonenum.setText(phoneNumbers.get(0)
                                        .toString());
                                tv_more_num.setVisibility(View.VISIBLE);
                            } else {
                                tv_more_num.setVisibility(View.INVISIBLE);
                            }
                        }else{
                            tv_more_num.setVisibility(View.INVISIBLE);
                        }

                        tv_cominfo_address.setText(StringUtils.formatText(companyDetail.getEnterprise().address));
                    }
                    if(companyDetail.getBusinessValue()!=null){
                        // The business value label is set only when the response includes a
                        // business value object.
                        tv_cominfo_zsz.setText("知商值："+StringUtils.formatText(companyDetail.getBusinessValue().businessValue));
                    }
                }
            }

            // Detail errors are ignored, so the header keeps its layout defaults.
            @Override public void onError(int code, String message) {

            }
        });

        // Loads the view count. The callback shows "浏览:" followed by the trimmed result, and
        // "浏览:0" on error.
        presenter.loadEnterprisePageviews(companyId, this);
        presenter.setPageviewsCallback(new IDataCallBack() {
            @Override public void onSuccess(Object data) {
                tv_cominfo_viewnum.setText("浏览:"+data.toString().trim());
            }

            @Override public void onError(int code, String message) {
                tv_cominfo_viewnum.setText("浏览:"+"0");
            }
        });
        // Starts the count request now; its callback is registered further down, after the
        // person-info handler.
        presenter.loadEnterpriseCount(companyId,this);
        // 企业的人员信息
        presenter.setPersonInfoCallback(new IDataCallBack() {
            @Override public void onSuccess(Object data) {
                // Hides the page loader first, so it disappears even when the data is null.
                hideLoading();
                if (data != null) {
                    companyPersonInfo = (CompanyPersonInfoBean) data;
                    if (companyPersonInfo != null) {
                        // Each personnel list is shown only when it is non-empty. The label shows
                        // the size, for example "股东3", and a new adapter is built from the list;
                        // otherwise the whole block is hidden.
                        if(companyPersonInfo.getPartnerInfo()!=null&&companyPersonInfo.getPartnerInfo().size()!=0){
                            tv_shareholder_num.setText("股东" + companyPersonInfo.getPartnerInfo
                                    ().size());
                            linear_parnter_layout.setVisibility(View.VISIBLE);
                            shareholderAdapter = new PartnersAdapter(CompanyDetailInfoActivity.this, companyPersonInfo.getPartnerInfo());
                            recycler_company_shareholders.setAdapter(shareholderAdapter);
                        }else{
                            linear_parnter_layout.setVisibility(View.GONE);
                        }

                        if(companyPersonInfo.getMainMem()!=null&&companyPersonInfo.getMainMem().size()!=0){
                            tv_main_member_num.setText("高管" + companyPersonInfo.getMainMem().size());
                            linear_mainMember.setVisibility(View.VISIBLE);
                            mainMemberAdapter = new MainMembersAdapter(CompanyDetailInfoActivity.this, companyPersonInfo.getMainMem());
                            recycler_company_mainPerson.setAdapter(mainMemberAdapter);
                        }else{
                            linear_mainMember.setVisibility(View.GONE);
                        }
                        // The three monitoring counts share one rule. A string parsed as 99 or
                        // less shows as "N 条", and a larger number such as "120" shows "99+条". A
                        // string that does not parse, including "99+" or null, throws
                        // NumberFormatException and is shown as-is, such as "99+ 条".
                        if(companyPersonInfo.getMonitored()!=null){
                            lienar_company_state.setVisibility(View.VISIBLE);
                            try {
                                if (Integer.parseInt(companyPersonInfo.getMonitored().newEnterpriseCount) <=99&&!companyPersonInfo.getMonitored().newEnterpriseCount.equals("99+")){
                                    tv_companystatus.setText(StringUtils.formatText
                                            (companyPersonInfo.getMonitored().newEnterpriseCount)+" 条");
                                }else{
                                    tv_companystatus.setText("99+"+"条");
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                tv_companystatus
                                        .setText(StringUtils.formatText
                                                (companyPersonInfo
                                                        .getMonitored()
                                                        .newEnterpriseCount)+" 条");
                            }
                            // Brand count, using the same capping rule as the enterprise count
                            // above.
                            try {
                                if (Integer.parseInt(companyPersonInfo.getMonitored().newBrandCount) <=99&&!companyPersonInfo.getMonitored().newBrandCount.equals("99+")){
                                    tv_brandstatus.setText(StringUtils.formatText
                                            (companyPersonInfo.getMonitored().newBrandCount)+" 条");
                                }else{
                                    tv_brandstatus.setText("99+"+"条");
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                tv_brandstatus
                                        .setText(StringUtils.formatText
                                                (companyPersonInfo
                                                        .getMonitored()
                                                        .newBrandCount)+" 条");
                            }
                            // Patent count, using the same capping rule as the enterprise count
                            // above.
                            try {
                                if (Integer.parseInt(companyPersonInfo.getMonitored().newPatentCount) <=99&&!companyPersonInfo.getMonitored().newPatentCount.equals("99+")){
                                    tv_patentstatus.setText(StringUtils.formatText
                                            (companyPersonInfo.getMonitored().newPatentCount)+" 条");
                                }else{
                                    tv_patentstatus.setText("99+"+"条");
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                tv_patentstatus
                                        .setText(StringUtils.formatText
                                                (companyPersonInfo
                                                        .getMonitored()
                                                        .newPatentCount)+" 条");
                            }

                        }else{
                            // With no monitored data the whole status block is hidden.
                            lienar_company_state.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // A person-info error still hides the loader but leaves the personnel sections
            // untouched.
            @Override public void onError(int code, String message) {
                hideLoading();
            }
        });
        // This load call comes after its callback was registered.
        presenter.loadPersonInfo(companyId, this);

        // 各模块的数量信息
        presenter.setEnterpriseCountCallback(new IDataCallBack() {
            @Override public void onSuccess(Object data) {
                // Pushes the counts into all four grid adapters. These adapters must already
                // exist, which holds when initViews ran with a non-null Intent.
                companyCount = (CompanyCountEntity) data;
                basicInfoAdapter.setCompanyCount(companyCount);
                ipInfoAdapter.setCompanyCount(companyCount);
                developInfoAdapter.setCompanyCount(companyCount);
                riskInfoAdapter.setCompanyCount(companyCount);
                // Brand charts depend on ip element 0 being named "Brand", and patent charts on
                // element 1 being named "Patent". A count of "0" greys the labels and disables
                // clicks, and any other count re-enables them. A null list greys only the brand
                // entries, and a name mismatch changes nothing.
                List<CompanyCountEntity.IpBean> ip = companyCount.getIp();
                if(ip==null){//商标的入口
                    linearTrademarkStatusRatio.setClickable(false);
                    linearTrademarkRegister.setClickable(false);
                    tv_brandkind_img.setTextColor(getResources().getColor(R.color.cominfo_gray));
                    tv_brandstatus_img.setTextColor(getResources().getColor(R.color.cominfo_gray));
                }else{
                    if(ip.size()>0){
                        if(ip.get(0).getName().equals("Brand")){
                            if(ip.get(0).getCount().equals("0")){
                                linearTrademarkStatusRatio.setClickable(false);
                                linearTrademarkRegister.setClickable(false);
                                tv_brandkind_img.setTextColor(getResources().getColor(R.color.cominfo_gray));
                                tv_brandstatus_img.setTextColor(getResources().getColor(R.color.cominfo_gray));
                            }else{
                                linearTrademarkStatusRatio.setClickable(true);
                                linearTrademarkRegister.setClickable(true);
                                tv_brandkind_img.setTextColor(getResources().getColor(R.color.textColor));
                                tv_brandstatus_img.setTextColor(getResources().getColor(R.color.textColor));
                            }
                        }
                    }
                    if(ip.size()>1){
                        if(ip.get(1).getName().equals("Patent")){
                            if(ip.get(1).getCount().equals("0")){
                                tv_patenttype_img.setTextColor(getResources().getColor(R.color.cominfo_gray));
                                tv_patentvalue_img.setTextColor(getResources().getColor(R.color.cominfo_gray));
                                linearPatentValueScore.setClickable(false);
                                linearPatentapplyKindChart.setClickable(false);
                            }else{
                                tv_patenttype_img.setTextColor(getResources().getColor(R.color.textColor));
                                tv_patentvalue_img.setTextColor(getResources().getColor(R.color.textColor));
                                linearPatentValueScore.setClickable(true);
                                linearPatentapplyKindChart.setClickable(true);
                            }
                        }
                    }
                }
            }

            // On error the grids are built here only if initViews never built them; companyCount
            // is then still null.
            @Override public void onError(int code, String message) {
                if (basicInfoAdapter == null) {
                    setupGridAdapters(companyCount);
                }
            }
        });
        // Both adapters are created here, before their data arrives, so the tab switch always has
        // an adapter to attach.
        serviceAdapter = new ServiceAdapter(this, serviceList);
        policyAdapter = new CompanyPolicyAdapter(this, techProjects);
        presenter.setServerListCallback(new IDataCallBack() {
            @Override public void onSuccess(Object data) {
                showServiceList((FindServerResultEntity) data);
            }

            public void showServiceList(FindServerResultEntity data) {
                // An empty or null list shows the empty view. Otherwise the items are appended to
                // serviceList and the adapter is notified; the list is not cleared first.
                if (data.list == null || data.list.size() == 0) {
                    linearHomeServiceEmpty.setVisibility(View.VISIBLE);
                    recylerview.setVisibility(View.GONE);
                } else {
                    linearHomeServiceEmpty.setVisibility(View.GONE);
                    recylerview.setVisibility(View.VISIBLE);
                    serviceList.addAll(data.list);
                    serviceAdapter.notifyDataSetChanged();

                }
            }

            @Override public void onError(int code, String message) {
                linearHomeServiceEmpty.setVisibility(View.VISIBLE);
                recylerview.setVisibility(View.GONE);
            }
        });

        // The service list request takes no company id argument and uses the fixed parameters
        // shown.
        presenter.loadServerList(this, "", "", "", "", "10", "1", "", "1");

        presenter.setTechnologyProjectCallback(new IDataCallBack() {
            @Override public void onSuccess(Object data) {
                showTechProjects((TechnologyProject) data);
            }

            public void showTechProjects(TechnologyProject data) {
                // Replaces techProjects with the response's nested list and hands it to
                // policyAdapter. An error leaves the previous list.
                techProjects = data.data.list;
                policyAdapter.setItems(techProjects);
            }

            @Override public void onError(int code, String message) {

            }
        });


        // The service adapter is shown first, matching the initial tab.
        recylerview.setAdapter(serviceAdapter);

        // Gson turns the map into a JSON object with the province and city keys. That JSON string
        // is sent as the condition of loadNewDataPage.
        Map<String, String> params = new HashMap<>();
        params.put("province", "北京");
        params.put("city", "北京");
        String condition = new Gson().toJson(params);
        presenter.loadNewDataPage("1", "10", "", condition, this);

        changeRecordPresenter.setChangeRecordCallback(new IDataCallBack() {
            @Override public void onSuccess(Object data) {
                setChangeRecords((List<ChangeRecordEntity>) data);
            }

            public void setChangeRecords(List<ChangeRecordEntity> data) {
                // A null result keeps changeRecords null, so the change-info tile shows "暂无数据".
                if (data != null) {
                    changeRecords = data;
                }
            }

            @Override public void onError(int code, String message) {

            }
        });

        // This request is started with the application context rather than the activity.
        changeRecordPresenter.loadChangeRecord(companyId, getApplicationContext());

        presenter.loadDownload(companyId, this);
        presenter.setDownloadCallback(new IDataCallBack() {
            @Override public void onSuccess(Object data) {
                // The result's string form must be an integer. For example "1" sets monitorState
                // to 1 so the report button opens ZSZReportActivity, while "-1" leaves the default
                // in place.
                if (data != null && Integer.parseInt(data.toString()) != -1) {
                    monitorState = Integer.parseInt(data.toString());
                }
            }

            @Override public void onError(int code, String message) {

            }
        });

        presenter.loadTrustAndNotrust(companyId,this);
        presenter.setTrustAndNotrustCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                    // Stores the trust counts for the one-key trust button; an error leaves
                    // trustEntity null.
                    trustEntity = (TrustAndNotrustEntity) data;
            }

            @Override
            public void onError(int code, String message) {

            }
        });
        presenter.loadWaitRenewNum(this,companyId);
        presenter.setWaitRenewCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast expects a Double. Double.toString gives "12.0", the part after the dot
                // is cut to give "12", and the view shows "12 条"; 150.0 becomes "150", which shows
                // "99+条". If parsing fails, the raw value is shown followed by " 条".
                if (data != null) {
                    try {
                        String num = Double.toString((double)data);
                        if(num.contains(".")){
                             num = num.substring(0,num.indexOf("."));
                        }
                        if (Integer.parseInt(num) <=99&&!num.equals("99+")){
                            tv_waitpay_patentstatus.setText(StringUtils.formatText
                                    (num)+" 条");
                        }else{
                            tv_waitpay_patentstatus.setText("99+"+"条");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        tv_waitpay_patentstatus
                                .setText(StringUtils.formatText(data+"")+" 条");
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // On error the field shows the formatted empty string followed by " 条".
                tv_waitpay_patentstatus
                        .setText(StringUtils.formatText("")+" 条");
            }
        });
    }

    /**
     * 显示托管对话框
     */
    public  void showUntrustDialog() {
        // Only a confirmed choice does anything: it logs the event, asks the presenter to trust
        // all IP, registers a callback that toasts the server's reply or error message, and
        // dismisses the dialog. A cancelled choice is left to CommomDialog.
        commomDialog = new CommomDialog(this,R.style.dialog,new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm){
                    MobclickAgent.onEvent(CompanyDetailInfoActivity.this, "qiyetuoguan");
                    presenter.loadTrustDirectly(companyId,CompanyDetailInfoActivity.this);
                    presenter.setTrustDirectlyCallback(new IDataCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            if(data!=null){
                                ToastUtils.show(CompanyDetailInfoActivity.this,data.toString());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtils.show(CompanyDetailInfoActivity.this,message.toString());
                        }
                    });
                    dialog.dismiss();
                }
            }
        });
        commomDialog.show();
    }

    @Override public void onClick(View v) {
        // Every clickable view registered with this activity lands here and is dispatched by id.
        // Permission checks scan the whole LoginActivity.accountList for an exact string and set
        // hasPermission on a match.
        final int id = v.getId();
        switch (id) {
            case R.id.bottom_home_btn://返回主页
                // Opens MainActivity without finishing this page.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.linear_comdetail_unfold://伸缩点
                // Each tap shows or hides the extra info block and rotates the arrow between 180
                // and 0 degrees with a view property animation.
                if (!unfolded) {
                    linearBasicInfoBottom.setVisibility(View.VISIBLE);
                    iv_comdetail_unfold.animate().rotation(180);
                    unfolded = true;
                } else {
                    linearBasicInfoBottom.setVisibility(View.GONE);
                    iv_comdetail_unfold.animate().rotation(0);
                    unfolded = false;
                }
                break;
            case R.id.tv_more_num://展示其他的所有电话
                // Passes the comma-split numbers saved by the detail callback; this button is
                // visible only when there is more than one number.
                showPhoneNumDialog(phoneNumbers);
                break;
            case R.id.cominfo_tv_phonenum:
                // Uses the text currently shown, so with several numbers only the first is
                // offered. The dialer opens only after the user confirms; ACTION_DIAL shows the
                // number in the phone app rather than calling directly.
                final String phone = ((TextView) v).getText().toString();
                if (!phone.equals("--")){
                    DialogUtils.Builder builder = new DialogUtils.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage(phone);
                    builder.setPositiveButton("呼叫", new DialogInterface
                            .OnClickListener() {
                        @Override public void onClick(
                                DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            // The new-task flag is set on the dial Intent before it is started.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface
                            .OnClickListener() {
                        @Override public void onClick(
                                DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create(R.layout.dialog_custom_normal).show();
                }

                break;

            case R.id.linear_update_data:
                // Starts a linear rotation on the update icon and sends the update request. The
                // request uses companyOrgName, which is empty until the detail response arrives.
                if (checkLoginStatus(false)){
                    //更新数据的执行动画
                    Animation mRotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anims);
                    mRotateAnim.setInterpolator(new LinearInterpolator());
                    iv_updateicon.startAnimation(mRotateAnim);
                    updateCompanyData();//跟新数据
                }
                break;
            case R.id.tv_switch_service://服务按钮
                // The two tabs mirror each other: the chosen one gets a solid background and white
                // text, the other a frame and orange text. The shared list's adapter is then
                // swapped.
                tv_switch_service.setBackground(getResources().getDrawable(R.drawable.bg_shape_left_solid));
                tv_switch_service.setTextColor(Color.parseColor("#FFFFFF"));
                tv_switch_gov.setBackground(getResources().getDrawable(R.drawable.bg_shape_right_frame));
                tv_switch_gov.setTextColor(Color.parseColor("#FF9400"));
                recylerview.setAdapter(serviceAdapter);
                break;
            case R.id.tv_switch_gov://政策按钮
                tv_switch_gov.setBackground(getResources().getDrawable(R.drawable.bg_shape_right_solid));
                tv_switch_gov.setTextColor(Color.parseColor("#FFFFFF"));
                tv_switch_service.setBackground(getResources().getDrawable(R.drawable.bg_shape_left_frame));
                tv_switch_service.setTextColor(Color.parseColor("#FF9400"));
                recylerview.setAdapter(policyAdapter);
                break;
            case R.id.cominfo_look_report://查看报告
                // The null check on companyId comes first, so checkLoginStatus(true) is not called
                // when there is no id. With the report permission, monitorState 1 opens the report
                // directly and anything else falls through to startIntelligentCheck.
                if (companyId != null && checkLoginStatus(true)) {
                    hasPermission=false;
                    for (String permission:LoginActivity.accountList) {
                        if(permission.equals("报告详情查看")){
                            hasPermission=true;
                        }
                    }
                    if (hasPermission){
                        MobclickAgent.onEvent(this, "chakanbaogao");
                        if (monitorState == 1) {
                            Intent intent_report = new Intent
                                    (CompanyDetailInfoActivity.this, ZSZReportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("company_id", companyId);
                            intent_report.putExtras(bundle);
                            startActivity(intent_report);
                        } else {
                            startIntelligentCheck();
                        }
                    }else{
                        ToastUtils.show(getApplicationContext(),"您当前暂时不能使用报告详情查看功能!");
                    }
                }
                break;
            case R.id.cominfo_tv_intelligent_check://智能体检
                // Needs the "智能体检" permission and then uses startIntelligentCheck, which picks the
                // report page from a second permission.
                if (companyId != null && checkLoginStatus(true)) {
                    hasPermission=false;
                    for (String permission:LoginActivity.accountList) {
                        if(permission.equals("智能体检")){
                            hasPermission=true;
                        }
                    }
                    if (hasPermission){
                        MobclickAgent.onEvent(this, "xiangqingtijian");
                        startIntelligentCheck();
                    }else{
                        ToastUtils.show(getApplicationContext(),"您当前暂时不能使用智能体检功能!");
                    }
                }
                break;
            case R.id.cominfo_tv_deepcheck://深度体检
                if (checkLoginStatus(false)) {
                    hasPermission=false;
                    for (String permission:LoginActivity.accountList) {
                        if(permission.equals("深度体检")){
                            hasPermission=true;
                        }
                    }
                    if (hasPermission){
                        MobclickAgent.onEvent(this, "shendutijian");
                        Intent intent_prove = new Intent
                                (CompanyDetailInfoActivity.this, DepthOfAmedicalActivity
                                        .class);
                        Bundle bundle = new Bundle();
                        // Opens the deep check only once companyDetail has loaded and companyId is
                        // non-empty. A missing enterprise sends an empty name, and a null
                        // companyDetail makes the tap do nothing.
                        if (companyDetail != null && companyId !=
                                null && !companyId.equals("") && companyDetail
                                .getEnterprise() != null) {
                            bundle.putString("company_id", companyId);
                            bundle.putString("companyName", companyDetail
                                    .getEnterprise().orgName);
                            intent_prove.putExtras(bundle);
                            startActivity(intent_prove);
                        } else if (companyDetail != null && companyId !=
                                null && !companyId.equals("") && companyDetail
                                .getEnterprise() == null) {
                            bundle.putString("company_id", companyId);
                            bundle.putString("companyName", "");
                            intent_prove.putExtras(bundle);
                            startActivity(intent_prove);
                        }
                    }else{
                        ToastUtils.show(getApplicationContext(),"您当前暂时不能使用深度体检功能!");
                    }
                }
                break;
            case R.id.cominfo_tv_escrow://专利续费
                if (checkLoginStatus(false)) {
                    hasPermission=false;
                    for (String permission:LoginActivity.accountList) {
                        if(permission.equals("专利续费")){
                            hasPermission=true;
                        }
                    }
                    if (hasPermission){
                        MobclickAgent.onEvent(this,"xiangqingxufei");
                        Intent intent_Renewal = new Intent(this, PatentRenewalCompanyActivity.class);
                        // Uses companyName from the Intent. If it or the id is null, nothing opens
                        // even with the permission.
                        if (companyId != null && companyName != null) {
                            intent_Renewal.putExtra("company_id", companyId);
                            intent_Renewal.putExtra("companyName", companyName);
                            startActivity(intent_Renewal);
                        }
                    }else{
                        ToastUtils.show(getApplicationContext(),"您当前暂时不能使用专利续费功能!");
                    }
                }

                break;
            case R.id.cominfo_tv_join_jk://加入监控
            {
                // Both branches need the "加入监控" permission. A monitored company opens the radar
                // detail page, and any other value joins monitoring through joinMonitor.
                if(isMonitor==1){
                        if (checkLoginStatus(false)){
                            hasPermission=false;
                            for (String permission:LoginActivity.accountList) {
                                if(permission.equals("加入监控")){
                                    hasPermission=true;
                                }
                            }
                            if (hasPermission){
                                MobclickAgent.onEvent(this,"xiangqingjiankong");
                                Intent intent_jk = new Intent(this,RadarDetailsActivity.class);
                                intent_jk.putExtra("id",companyId);
                                intent_jk.putExtra("name",companyName);
                                startActivity(intent_jk);
                            }else{
                                ToastUtils.show(getApplicationContext(),"您当前暂时不能使用查看监控功能!");
                            }
                        }
                }
                else{
                    if (checkLoginStatus(false)) {
                        hasPermission=false;
                        for (String permission:LoginActivity.accountList) {
                            if(permission.equals("加入监控")){
                                hasPermission=true;
                            }
                        }
                        if (hasPermission){
                            MobclickAgent.onEvent(this,"xiangqingjiankong");
                            joinMonitor();
                        }else{
                            ToastUtils.show(getApplicationContext(),"您当前暂时不能使用加入监控功能!");
                        }
                    }
                }

            }
                break;
            // The three status cards share one handler and open the radar page after only the
            // login check, with no permission scan.
            case R.id.linear_brandstatus://商标状态
            case R.id.linear_patentstatus://专利状态
            case R.id.linear_companystatus://企业状态
                if(checkLoginStatus(false)){
                    Intent intent_jk = new Intent(this,RadarDetailsActivity.class);
                    intent_jk.putExtra("id",companyId);
                    intent_jk.putExtra("name",companyName);
                    startActivity(intent_jk);
                }
                break;
            case R.id.linear_company_relation_chart://关系图
                // Each chart entry opens WebCompanyDetailsActivity with a base URL that ends in
                // "?" plus the id and a title. Only the relation chart adds companyName and the
                // "companyRelation" flag.
                if (checkLoginStatus(false)){
                        Intent intent = new Intent(this,WebCompanyDetailsActivity.class);
                        intent.putExtra("baseUrl", ApiConfig.H5_BASE_URL + "h5_bussinessConenct.html?");
                        intent.putExtra("id", companyId);
                        intent.putExtra("companyName",companyOrgName);
                        intent.putExtra("title", "企业关系图");
                        intent.putExtra("companyRelation","1");
                        startActivity(intent);
                }
                break;
            case R.id.linear_know_situation_chart://知识产权概况
                if (checkLoginStatus(false)){
                    Intent intent = new Intent(this,WebCompanyDetailsActivity.class);
                    intent.putExtra("baseUrl", ApiConfig.H5_BASE_URL + "h5_productionSituation.html?");//知识产权概况
                    intent.putExtra("id", companyId);
                    intent.putExtra("title", "知产概况总览");
                    startActivity(intent);
                }
                break;
            case R.id.linear_overyears_view_chart://历年申报概览
                if (checkLoginStatus(false)){
                    Intent intent = new Intent(this,WebCompanyDetailsActivity.class);
                    intent.putExtra("baseUrl", ApiConfig.H5_BASE_URL + "h5_ipDeclares.html?");//历年申报概览
                    intent.putExtra("id", companyId);
                    intent.putExtra("title", "历年申报概览");
                    startActivity(intent);
                }
                break;
            case R.id.linear_patent_value_score://专利价值评分
                if (checkLoginStatus(false)){
                    Intent intent = new Intent(this,WebCompanyDetailsActivity.class);
                    intent.putExtra("baseUrl", ApiConfig.H5_BASE_URL + "h5_patentValueBar.html?");//专利价值评分
                    intent.putExtra("id", companyId);
                    intent.putExtra("title", "专利价值评分");
                    startActivity(intent);
                }
                break;
            case R.id.linear_patentapply_kind_chart://专利申请类型占比
                if (checkLoginStatus(false)){
                    Intent intent = new Intent(this,WebCompanyDetailsActivity.class);
                    intent.putExtra("baseUrl", ApiConfig.H5_BASE_URL + "h5_patentState.html?");//专利申请类型占比
                    intent.putExtra("id", companyId);
                    intent.putExtra("title", "专利申请类型占比图");
                    startActivity(intent);
                }
                break;
            case R.id.linear_trademark_status_ratio://商标状态占比
                if (checkLoginStatus(false)){
                    Intent intent = new Intent(this,WebCompanyDetailsActivity.class);
                    intent.putExtra("baseUrl", ApiConfig.H5_BASE_URL + "h5_brandState.html?");//商标状态占比
                    intent.putExtra("id", companyId);
                    intent.putExtra("title", "商标状态占比图");
                    startActivity(intent);
                }
                break;
            case R.id.linear_trademark_register://商标注册类别占比
                if (checkLoginStatus(false)){
                    Intent intent = new Intent(this,WebCompanyDetailsActivity.class);
                    intent.putExtra("baseUrl", ApiConfig.H5_BASE_URL + "h5_brandTypeTreeMap.html?");//商标注册类别占比图
                    intent.putExtra("id", companyId);
                    intent.putExtra("title", "商标注册类别占比图");
                    startActivity(intent);
                }
                break;
            case R.id.linear_trustall://一键托管
                // With the permission, a null trustEntity or an allCount of 0 gives the "nothing
                // to trust" toast, and a noTrustCount of 0 gives "all trusted". Otherwise the
                // confirm dialog appears; for example allCount 5 with noTrustCount 2 opens it.
                if (checkLoginStatus(true) ){
                    hasPermission=false;
                    for (String permission:LoginActivity.accountList) {
                        if(permission.equals("一键托管")){
                            hasPermission=true;
                        }
                    }
                    if (hasPermission){
                        if (trustEntity!=null) {
                            if (trustEntity.getAllCount()==0) {
                                ToastUtils.show(this,"该企业无知识产权可以托管");
                            }else {
                                if (trustEntity.getNoTrustCount()==0) {
                                    ToastUtils.show(this,"该企业全部知识产权已托管");
                                } else {
                                    showUntrustDialog();//显示托管对话框
                                }
                            }
                        }else{
                            ToastUtils.show(this,"该企业无知识产权可以托管");
                        }
                    }else{
                        ToastUtils.show(getApplicationContext(),"您当前暂时不能使用加入托管功能!");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void joinMonitor() {
        // The callback is registered before saveMonitor is called. The server's reply text is
        // shown as a toast.
        presenter.setMonitorCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // A non-null reply toasts the server text, switches the button to "查看监控" and sets
                // isMonitor to 1 so the next tap opens the radar page. When companyDetail exists,
                // it marks the enterprise as monitored and sets RESULT_OK with the position under
                // "postion".
                if (data != null) {
                    ToastUtils.show(CompanyDetailInfoActivity.this,data.toString());
                    cominfo_tv_join_jk.setText("查看监控");
                    isMonitor=1;
                    if(companyDetail!=null){
                        if (companyDetail.getEnterprise() != null) {
                            companyDetail.getEnterprise().setInMonitor(1);
                        }
                        Intent intent=new Intent();
                        intent.putExtra("postion",position);
                        setResult(RESULT_OK,intent);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors show the presenter's message as a toast, and the button state stays
                // unchanged.
                ToastUtils.show(CompanyDetailInfoActivity.this,message);
            }
        });
        presenter.saveMonitor(companyId,this);
    }

    private void showUpgradeDialog(String msg) {
        // Builds a two-button dialog with the given message. Confirming opens BrandCloudActivity
        // with a fixed commodityId and an empty name, created from ContextUtil's context.
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(msg);
        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(ContextUtil.getContext(), BrandCloudActivity.class);
                intent.putExtra("commodityId", "2642");
                intent.putExtra("commodityName", "");
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

    private void updateCompanyData() {
        // Sends the stored user token with the company id and the cached server name. Success
        // toasts the reply's string form, and an error toasts only a non-empty message.
        String useToken = UserUtils.getToken(this);
        presenter.updateCompanyInfo(companyId,companyOrgName,useToken,this);
        presenter.setUpdateCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                String m = data.toString();
                ToastUtils.show(CompanyDetailInfoActivity.this,m);
            }

            @Override
            public void onError(int code, String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.show(CompanyDetailInfoActivity.this,message.toString());

                }
            }
        });
    }

    private void showPhoneNumDialog(List phoneNumbers) {

        // Builds a new PhoneNumDialog over the given list on every call. Confirm dismisses it, and
        // item taps are handled with an empty method.
        phoneDialog = new PhoneNumDialog(phoneNumbers,this, R.style.dialog, new PhoneNumDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                }
            }
        },new PhoneNumDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
            }
        });
        phoneDialog.show();
    }

    private void startIntelligentCheck() {
        // Chooses between two report screens: "查看新版报告" in accountList selects
        // IntelligentCheckActivity, and otherwise IntelligentCheckActivity1 is used. Both receive
        // the id under "company_id".
        boolean hasReport = false;
        for (String permission : LoginActivity.accountList) {
            if (permission.equals("查看新版报告")) {
                hasReport = true;
            }
        }
        if (hasReport) {
            Intent intent_report = new
                    Intent(CompanyDetailInfoActivity.this, IntelligentCheckActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_id", companyId);
            intent_report.putExtras(bundle);
            startActivity(intent_report);
        } else {
            Intent intent_report = new
                    Intent(CompanyDetailInfoActivity.this, IntelligentCheckActivity1.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_id", companyId);
            intent_report.putExtras(bundle);
            startActivity(intent_report);
        }
    }

    @Override
    protected void onDestroy() {
        // Calls disposeAll on both presenters after the base teardown. The null check covers a
        // presenter that was never created because initData did not run.
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
        if (changeRecordPresenter != null) {
            changeRecordPresenter.disposeAll();
        }
    }
}
