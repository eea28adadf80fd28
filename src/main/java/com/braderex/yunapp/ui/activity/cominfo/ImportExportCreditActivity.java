/*
 * Shows one company's import and export credit record. initViews reads the "id" extra and, only
 * when it is present, creates the TradingCreditPresenter and sets up the error-report view.
 * initData then asks that presenter for the record, and its callback copies the first entry's
 * fields into the bound text views. initData uses presenter without a check, so it depends on
 * initViews having run with a non-null id. The loading indicator shown in initViews is hidden on
 * both success and error.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.TradingCreditBean;
import com.braderex.yunapp.presenter.TradingCreditPresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.List;

/**
 * @ pName：com.braderex.yunapp.ui.activity.cominfo
 * @ des ： 进出口信用
 */
public class ImportExportCreditActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.import_tv_regnum)
    public TextView import_tv_regnum;//海关注册号码

    @BindView(R.id.tv_register_customs)
    public TextView tv_register_customs;//注册海关

    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

    @BindView(R.id.tv_notice_people)
    public TextView tv_notice_people;

    @BindView(R.id.tv_elbusiness_type)
    public TextView tv_elbusiness_type;//电子商务类型

    @BindView(R.id.tv_industry_types)
    public TextView tv_industry_types;//行业种类

    @BindView(R.id.tv_period_validity)
    public TextView tv_period_validity;//海关通关完效期

    @BindView(R.id.tv_register_date)
    public TextView tv_register_date;//海关注册日期

    @BindView(R.id.tv_annual_report)
    public TextView tv_annual_report;//是否填报年度评估

    @BindView(R.id.tv_customs_cancellation_mark)
    public TextView tv_customs_cancellation_mark;//海关注销标识

    @BindView(R.id.tv_special_trade_area)
    public TextView tv_special_trade_area;//是否特殊监管区域企业

    @BindView(R.id.tv_business_category)
    public TextView tv_business_category;//进出口企业经验类别

    @BindView(R.id.tv_division_economic_zones)
    public TextView tv_division_economic_zones;//细分经济区信息

    @BindView(R.id.tv_administrative_division)
    public TextView tv_administrative_division;//行政区分

    /**
     * Starts as an empty string, but getStringExtra returns null when the extra is absent, so
     * after initViews this may be null.
     */
    private String creditId = "";

    /**
     * Created only in initViews, and only when an id was passed; initData calls it without a null
     * check.
     */
    private TradingCreditPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_import_export;
    }

    @Override
    public void initViews() {
        //自定义事件
        MobclickAgent.onEvent(this, "jinchukou_xinyong_activity");
        setStatusBarTransparent(toolbar);
        // The indicator stays visible until the presenter callback reaches onSuccess or onError in
        // initData.
        showLoading();
        // getSupportActionBar may return null when the activity has no support action bar, hence
        // the check before hiding the title.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }

        //后退
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取传过来的值
        Intent intent = getIntent();
        // Presenter creation and error-view setup are both skipped when there is no intent or no
        // "id" extra.
        if (intent != null){
            creditId = intent.getStringExtra("id");
            if (creditId != null){
                presenter = new TradingCreditPresenter();

                ErrorViewHelper.setLayoutParams(0,0, DensityUtil.dip2px(this,8),
                        DensityUtil.dip2px(this,118));
                // The inner intent shadows the outer one; it only launches the error-report screen
                // with fromType "3" and does not touch creditId.
                ErrorViewHelper.setErrorClickListener(this, linear_errorimageview, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ImportExportCreditActivity.this, PatentChangeErrorActivity.class);
                        intent.putExtra("fromType","3");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void initData() {
        // Sends the request with creditId and two empty strings; the result is delivered through
        // the callback attached on the next line.
        presenter.getTradingCredit(creditId,"","",this);
        presenter.setCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                // The cast assumes the presenter delivers a TradingCreditBean; any other object
                // type throws ClassCastException here.
                TradingCreditBean bean = (TradingCreditBean) obj;
                List<TradingCreditBean.TradeCreditListBean> list = bean.list;
                // Only the first list entry is shown; a null or empty list leaves every text view
                // with its layout default.
                if (list != null && list.size()>0){
                    import_tv_regnum.setText(StringUtils.nullToEmpty(list.get(0).customsRegistNum));
                    tv_register_customs.setText(StringUtils.nullToEmpty(list.get(0).registCustoms));//注册报关
                    tv_elbusiness_type.setText(StringUtils.nullToEmpty(list.get(0).eCommerceType));//电子商务类型
                    tv_industry_types.setText(StringUtils.nullToEmpty(list.get(0).industryType));//行业类型
                    tv_period_validity.setText(StringUtils.nullToEmpty(list.get(0).customsClearanceValidity));//海关通关完效期
                    tv_register_date.setText(StringUtils.nullToEmpty(list.get(0).registDate));//海关注册日期
                    tv_annual_report.setText(StringUtils.nullToEmpty(list.get(0).annualReport));//是否填报年度评估
                    tv_customs_cancellation_mark.setText(StringUtils.nullToEmpty(list.get(0).cancellationIdentification));//海关注销标识
                    tv_special_trade_area.setText(StringUtils.nullToEmpty(list.get(0).specialTradingArea));//是否特殊监管区域
                    tv_business_category.setText(StringUtils.nullToEmpty(list.get(0).experienceClass));//进出口企业经验类别
                    tv_division_economic_zones.setText(StringUtils.nullToEmpty(list.get(0).economicDivision));//细分经济区信息
                    tv_administrative_division.setText(StringUtils.nullToEmpty(list.get(0).administrativeDivision));//行政区分
                }
            }

            @Override
            public void onError(int errId, String errMsg) {
                // On failure only the loading indicator is removed; the fields keep their layout
                // defaults and no message is shown.
                hideLoading();
            }
        });
    }

    @Override
    protected boolean useImmersionBar() {
        // Opts this screen out of the base class's immersion-bar handling.
        return false;
    }
}
