/*
 * Shows the patent renewal service screen: intro images, a login-dependent panel with the chosen
 * agent company and its pending-renewal count, and three order counters. initViews wires the click
 * listeners, picks the logged-in or logged-out layout and starts speech recognition, whose text
 * opens a search. initData builds one CompanyPresenter, attaches an enterprise callback and a
 * counts callback, and fires both requests; renewEnterprise and renewInfoNum keep the latest
 * results. Returning from the company picker (request 1) or from login or my renewals (request 2)
 * re-runs both requests, and onDestroy disposes the presenter and stops the voice manager.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iflytek.cloud.RecognizerResult;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RenewEnterpriseBean;
import com.braderex.yunapp.bean.RenewInfoNumBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.CompanyPresenter;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.search.SearchHistoryActivity;
import com.braderex.yunapp.speech.FlyTekVoiceManager;
import com.braderex.yunapp.ui.activity.person.MyPatentRenewalActivity;

/**
 * Acts as the single click listener for every view registered in initViews; onClick dispatches by
 * view id.
 */
public class PatentRenewalActivity extends BaseActivity implements View
        .OnClickListener {

    /**
     * These fields are public because PatentRenewalActivity_ViewBinding assigns them directly;
     * they are null before binding and after unbind.
     */
    @BindView(R.id.linear_unlogin_renew)
    public LinearLayout linearUnloginRenew;
    @BindView(R.id.cons_renew_companyinfo)
    public ConstraintLayout consRenewCompanyInfo;
    @BindView(R.id.linear_renew_mineinfo)
    public LinearLayout linearRenewMineInfo;
    @BindView(R.id.tv_renew_login)
    public TextView tvRenewLogin;
    @BindView(R.id.tv_renew_back)
    public TextView tvRenewBack;
    @BindView(R.id.renew_iv_flow)
    public ImageView renewIvFlow;
    @BindView(R.id.tv_know_renewflow)
    public TextView tvKnowRenewFlow;
    @BindView(R.id.renew_iv_advantage)
    public ImageView renewIvAdvantage;
    @BindView(R.id.renew_iv_question)
    public ImageView renewIvQuestion;
    @BindView(R.id.tv_lookmore_question)
    public TextView tvLookMoreQuestion;
    @BindView(R.id.tv_addchange_renew)
    public TextView tvAddChangeRenew;
    @BindView(R.id.tv_name_company)
    public TextView tvCompanyName;
    @BindView(R.id.tv_need_renewal)
    public TextView tvNeedRenewal;
    @BindView(R.id.tv_norenew_company)
    public TextView tvNoRenewCompany;
    @BindView(R.id.tv_renewal)
    public TextView tvRenewal;
    @BindView(R.id.tv_qingdan)
    public TextView tvQingDan;
    @BindView(R.id.tv_zhifu)
    public TextView tvZhiFu;
    @BindView(R.id.tv_wancheng)
    public TextView tvWanCheng;
    @BindView(R.id.tv_myrenew)
    public TextView tvMyRenew;
    @BindView(R.id.fab_patentsearch)
    public TextView fabPatentSearch;
    @BindView(R.id.voice)
    public ImageView voice;
    private boolean loginChecked = false;
    private CompanyPresenter renewPresenter;
    /**
     * Created in initViews; voice clicks call startRecognition, and onDestroy stops it.
     */
    private FlyTekVoiceManager voiceManager;//语音识别管理类
    protected boolean isActive = true;
    public boolean companySelected = false;
    public int currentMode = 1;
    /**
     * Latest counts payload; the counter texts are set from it when it arrives.
     */
    public RenewInfoNumBean renewInfoNum;
    /**
     * Latest agent company from the enterprise callback, null when none came back; the renew click
     * reads its org id and name from here.
     */
    public RenewEnterpriseBean renewEnterprise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean useImmersionBar() {
        // Returns false, and initViews calls setTransparentStatusBar itself instead.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patent_renewal;
    }

    @Override
    public void initViews() {
        setTransparentStatusBar();
        // Only the enterprise callback's onSuccess or onError hides this spinner; the counts
        // callback never does.
        showLoading();
        MobclickAgent.onEvent(this, "zhuanlixufeiactivity");
        voice.setOnClickListener(this);
        fabPatentSearch.setOnClickListener(this);
        tvRenewal.setOnClickListener(this);
        tvMyRenew.setOnClickListener(this);
        tvRenewLogin.setOnClickListener(this);
        tvRenewBack.setOnClickListener(this);
        tvAddChangeRenew.setOnClickListener(this);
        tvKnowRenewFlow.setOnClickListener(this);
        //专利续费服务介绍图片显示
        ImageLoader.loadImage(this, R.mipmap.renew_flow_new, renewIvFlow);
        ImageLoader.loadImage(this, R.mipmap.renew_advantage, renewIvAdvantage);
        ImageLoader.loadImage(this, R.mipmap.usual_question_new, renewIvQuestion);
        // A status of -1 means logged out: the intro choice panel shows, and the company and
        // my-renewal panels are removed with GONE; onActivityResult repeats this check for request
        // 2.
        if (UserUtils.getLoginStatus(this.getApplicationContext()) == -1) {//未登录，隐藏我的续费信息，显示未登录的选择界面
            linearUnloginRenew.setVisibility(View.VISIBLE);
            consRenewCompanyInfo.setVisibility(View.GONE);
            linearRenewMineInfo.setVisibility(View.GONE);
        } else {//登录，显示我的续费信息，隐藏未登录的选择界面
            linearUnloginRenew.setVisibility(View.GONE);
            consRenewCompanyInfo.setVisibility(View.VISIBLE);
            linearRenewMineInfo.setVisibility(View.VISIBLE);
        }

        //讯飞语音识别管理类
        voiceManager = new FlyTekVoiceManager(PatentRenewalActivity.this);
        // The callback is set before start so that recognized text is routed to startSearch;
        // onError and onTransResult do nothing, so a failed recognition leaves the screen as it
        // is.
        voiceManager.setCallBack(new FlyTekVoiceManager.IRecognizerCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onResult(String result) {
                startSearch(result);
            }

            @Override
            public void onTransResult(RecognizerResult transResult) {
            }
        });
        voiceManager.start();
    }

    private void startSearch(String text) {
        // A null result is ignored; any other text opens SearchActivity with that text in the
        // "key" extra.
        if (text != null) {
            Intent intent = new Intent(PatentRenewalActivity.this,
                    SearchActivity.class);
            intent.putExtra("key", text);
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        // One presenter serves both requests, and each callback is attached before its own request
        // is issued so that the reply has a handler.
        renewPresenter = new CompanyPresenter();
        renewPresenter.setEnterpriseCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // Null data shows the no-company message and hides the renew button, the company
                // name and the count.
                if (data == null) {
                    tvNoRenewCompany.setVisibility(View.VISIBLE);
                    tvRenewal.setVisibility(View.INVISIBLE);
                    tvCompanyName.setVisibility(View.INVISIBLE);
                    tvNeedRenewal.setVisibility(View.INVISIBLE);
                }
                // The cast expects a RenewEnterpriseBean; any other type would throw here.
                renewEnterprise = (RenewEnterpriseBean) data;
                if (renewEnterprise == null) {
                    tvNoRenewCompany.setVisibility(View.VISIBLE);
                    tvRenewal.setVisibility(View.INVISIBLE);
                    tvCompanyName.setVisibility(View.INVISIBLE);
                    tvNeedRenewal.setVisibility(View.INVISIBLE);
                } else {//代办公司信息
                    tvNoRenewCompany.setVisibility(View.INVISIBLE);
                    tvCompanyName.setVisibility(View.VISIBLE);
                    tvCompanyName.setText(StringUtils.nullToEmpty(renewEnterprise
                            .getCompanyName()));
                    // With a count string, "3" makes the button visible, green and clickable and
                    // shows 3 colored via Html.fromHtml, while "0" still shows the button but
                    // makes it gray and not clickable, with 0 in the count text.
                    if (renewEnterprise.getRenewPatentsCount() != null) {
                        String patentCount = renewEnterprise
                                .getRenewPatentsCount();
                        if (StringUtils.isEmpty(patentCount) || patentCount
                                .equals("0")) {
                        } else {
                            tvRenewal.setVisibility(View.VISIBLE);
                        }
                        String buffer = "待续费专利<font color='#FF9400'>"
                                + StringUtils.nullToEmpty(patentCount) + "</font>件";
                        tvNeedRenewal.setVisibility(View.VISIBLE);
                        tvNeedRenewal.setText(Html.fromHtml(buffer));
                        if (renewEnterprise.getRenewPatentsCount().equals
                                ("0")) {//待续费专利为0时，按钮置灰并不可点击
                            tvRenewal.setVisibility(View.VISIBLE);
                            tvRenewal.setClickable(false);
                            tvRenewal.setBackgroundResource(R.drawable
                                    .bg_btn_d5d5d5_14dp);
                        } else {
                            tvRenewal.setClickable(true);
                            tvRenewal.setBackgroundResource(R.drawable
                                    .bg_btn_2ecc71_14dp);
                        }
                    } else if (renewEnterprise.getRenewPatentsCount() ==
                            null) {
                        // A null count hides the button and displays 0 as the pending count.
                        tvRenewal.setVisibility(View.INVISIBLE);
                        String buffer = "待续费专利<font color='#FF9400'>"
                                + StringUtils.nullToEmpty("0") + "</font>件";
                        tvNeedRenewal.setVisibility(View.VISIBLE);
                        tvNeedRenewal.setText(Html.fromHtml(buffer));
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                // On failure the screen falls back to the same no-company state, and the spinner
                // is hidden.
                hideLoading();
                tvNoRenewCompany.setVisibility(View.VISIBLE);
                tvRenewal.setVisibility(View.INVISIBLE);
                tvCompanyName.setVisibility(View.INVISIBLE);
                tvNeedRenewal.setVisibility(View.INVISIBLE);
                if (error != null)
                    LogUtil2.log("TAG", error.toString());
            }
        });
        renewPresenter.getRenewEnterprise(this);
        renewPresenter.setRenewInfoNumCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Null data leaves the three counters as they were; otherwise the list, paid and
                // completed counts are each shown with the 件 suffix.
                if (data == null) {
                } else {
                    renewInfoNum = (RenewInfoNumBean) data;
                    if (renewInfoNum == null) {
                    } else {
                        tvQingDan.setText(StringUtils.nullToEmpty(renewInfoNum
                                .renewalListCount) + "件");
                        tvZhiFu.setText(StringUtils.nullToEmpty(renewInfoNum
                                .alreadyPaidCount) + "件");
                        tvWanCheng.setText(StringUtils.nullToEmpty(renewInfoNum
                                .alreadyCompletedCount) +
                                "件");
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                // Errors here are only logged, and the counters keep their previous text.
                if (error != null)
                    LogUtil2.log("TAG", error.toString());
            }
        });
        renewPresenter.getRenewInfoNum(this);
    }

    @Override
    public void onClick(View v) {
        // Listing default first does not change matching: it runs only for ids that have no case.
        switch (v.getId()) {
            default:
                break;
            case R.id.fab_patentsearch://执行查询操作
                Intent patent = new Intent(PatentRenewalActivity.this,
                        SearchHistoryActivity.class);
                // The type extra is 11 for this entry point.
                patent.putExtra("type", 11);
                startActivity(patent);
                break;
            case R.id.voice://语音搜索
                voiceManager.startRecognition();
                break;
            case R.id.tv_addchange_renew://编辑公司界面，选择代办公司
                Intent intent = new Intent(PatentRenewalActivity.this,
                        RenewAddCompanyActivity.class);
                // Request code 1: onActivityResult refetches both requests only when the picker
                // returns RESULT_OK.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_renewal://续费
                Intent renewcompany = new Intent(PatentRenewalActivity.this,
                        PatentRenewalCompanyActivity.class);
                // Nothing opens until the enterprise callback has stored a company, so an early
                // tap is ignored.
                if (renewEnterprise != null) {
                    renewcompany.putExtra("company_id", renewEnterprise
                            .getOrgId());
                    renewcompany.putExtra("companyName", renewEnterprise
                            .getCompanyName());
                    startActivity(renewcompany);
                }
                break;
            case R.id.tv_myrenew://我的续费
                // Opens my renewals only when checkLoginStatus(false) returns true.
                if (checkLoginStatus(false)) {
                    Intent renew = new Intent(PatentRenewalActivity.this,
                            MyPatentRenewalActivity.class);
                    // Shares request code 2 with login, so coming back from either screen re-reads
                    // the login state and refetches.
                    startActivityForResult(renew, 2);
                }
                break;
            case R.id.tv_renew_login://登录
                Intent login = new Intent(getApplicationContext(),
                        LoginActivity.class);
                startActivityForResult(login, 2);
                break;
            case R.id.tv_renew_back://回退
                finish();
                break;

            case R.id.tv_know_renewflow://专利续费流程介绍
                Intent flow = new Intent(PatentRenewalActivity.this,
                        RenewFlowIntroduceActivity.class);
                startActivity(flow);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled company pick skips the refresh.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //选择代办公司后重新拉取数据
            renewPresenter.getRenewEnterprise(this);
            renewPresenter.getRenewInfoNum(this);
        } else if (requestCode == 2) {
            // Request 2 ignores resultCode because the login state may change whether or not the
            // opened screen reports success.
            if (UserUtils.getLoginStatus(getApplicationContext()) == -1) {
                //隐藏我的续费，显示未登录的界面
                linearUnloginRenew.setVisibility(View.VISIBLE);
                consRenewCompanyInfo.setVisibility(View.GONE);
                linearRenewMineInfo.setVisibility(View.GONE);
            } else {
                linearUnloginRenew.setVisibility(View.GONE);
                consRenewCompanyInfo.setVisibility(View.VISIBLE);
                linearRenewMineInfo.setVisibility(View.VISIBLE);
            }
            renewPresenter.getRenewEnterprise(this);
            renewPresenter.getRenewInfoNum(this);
            // The spinner shows again and is cleared by the enterprise callback when the new reply
            // arrives.
            showLoading();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that happens before initData or initViews assigned these
        // fields.
        if (renewPresenter != null) {
            renewPresenter.disposeAll();
        }
        if (voiceManager != null) {
            voiceManager.stop();
        }
    }
}
