/*
 * Shows registration details for one enterprise, fetched by id from a presenter and written into a
 * fixed set of text views. initViews reads the id, a short name and a background index from the
 * launching Intent, shows a loading indicator and wires the toolbar and error view. initData then
 * creates PartnerInfoPresenter with this activity as its view and requests the enterprise by that
 * id, so it relies on initViews having set companyId first. The presenter answers through onSucess
 * or getPartnerFailure, both of which hide the loading indicator, and onDestroy calls disposeAll
 * on the presenter.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.ImageResIds;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.PartnerInfoPresenter;
import com.braderex.yunapp.presenter.view.StockholderInfoView;
import com.braderex.yunapp.search.SearchRequestBase;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

/**
 * Acts as its own click listener, used only for the toolbar, and as the StockholderInfoView
 * callback that receives the presenter's results.
 */
public class ICBCInfoActivity extends BaseActivity implements View.OnClickListener,StockholderInfoView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Container handed to ErrorViewHelper in initViews; it is public, unlike the other bound
     * fields.
     */
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

    @BindView(R.id.tv_yw_name)
    TextView tvYwName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.tv_icbc_code)
    TextView tvIcbcCode;
    @BindView(R.id.tv_xinyong_code)
    TextView tvXinyongCode;
    @BindView(R.id.tv_shibie)
    TextView tvShibie;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_fanwei)
    TextView tvFanwei;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_icbc_name)
    TextView tvIcbcName;
    @BindView(R.id.tv_yingye_date)
    TextView tvYingyeDate;
    @BindView(R.id.tv_zuzhijigou_code)
    TextView tvZuzhijigouCode;
    @BindView(R.id.im_icon)
    RoundImageView imIcon;
    @BindView(R.id.tv_zhunhe_date)
    TextView tvZhunheDate;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Taken from the "id" extra and passed unchanged to the presenter; it stays null if the extra
     * is absent.
     */
    private String companyId;
    /**
     * Shown as text in tv_title when the logo image fails to load.
     */
    private String orgNameSimple;
    /**
     * Index into ImageResIds.IMAGE_RES_IDS for the fallback badge background; it defaults to 0 and
     * must lie within that array, or the load-failure callback throws.
     */
    private int bgPos;
    /**
     * Null until initData runs, which is why onDestroy checks it before disposing.
     */
    PartnerInfoPresenter presenter;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        // Paired with hideLoading in onSucess and getPartnerFailure; getPartnerOk does not hide
        // it.
        showLoading();
        Intent intent = getIntent();
        // With no Intent, the fields keep their defaults and neither the toolbar click nor the
        // error view is wired.
        if (intent != null) {
            companyId = intent.getStringExtra("id");
            orgNameSimple = intent.getStringExtra("orgNameSimple");
            bgPos = intent.getIntExtra("bgPos", 0);
            toolBar.setOnClickListener(this);
            /**错误页面**/
            ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8.0F), DensityUtil.dp2px(this, 118.0F));
            // Tapping the error area opens PatentChangeErrorActivity with "fromType" set to "1"
            // instead of repeating the request.
            ErrorViewHelper.bindErrorView(this, linear_errorimageview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(ICBCInfoActivity.this,PatentChangeErrorActivity.class);
                    intent.putExtra("fromType","1");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void initData() {
        // Logs an analytics event each time initData runs, before the request is made.
        MobclickAgent.onEvent(getApplicationContext(), "gongshangxinxiyemian");
        // Results for loadEnterpriseInfo return through onSucess or getPartnerFailure on this
        // activity.
        presenter=new PartnerInfoPresenter(this);
        presenter.loadEnterpriseInfo(companyId,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_icbc;
    }

    @Override
    protected boolean useImmersionBar() {
        // The status bar is already handled by setStatusBarTransparent(toolBar) in initViews.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.disposeAll();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the toolbar is registered with this listener, so tapping it closes the screen.
            case R.id.tool_bar:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getPartnerOk(ResponseData t) {


    }



    @Override
    public void getPartnerFailure(String msg) {
        // Only the loading indicator is cleared; msg is not shown to the user.
        hideLoading();

    }

    @Override
    public void onSucess(CompanyInfoDetailEntity t) {
        // The indicator is hidden before any content checks, so it disappears whatever t holds.
        hideLoading();

        if (t==null){
        }else {
            if (t!=null){
                // Every getter below goes through t.getEnterprise(), so it must return a non-null
                // object. The logo URL passes through displayText, and company_default2 is the
                // placeholder.
                ImageLoader.loadImage(this, StringUtils.displayText(t.getEnterprise().getOrgLogo()),  imIcon,  R.mipmap.company_default2,new SearchRequestBase(orgNameSimple) {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target target, boolean isFirstResource) {
                        // 图标加载失败时显示简称文字
                        tv_title.setVisibility(View.VISIBLE);
                        // Replaces the failed logo with the short name drawn over the background
                        // chosen by bgPos.
                        tv_title.setText(orgNameSimple);
                        tv_title.setBackgroundResource(ImageResIds.IMAGE_RES_IDS[bgPos]);//加默认图
                        // Returning false leaves Glide's normal failure handling for the target in
                        // place.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded image into imIcon as usual.
                        return false;
                    }
                });
                tvYingyeDate.setText(StringUtils.displayText(t.getEnterprise().getBusinessTerm()));
                tvIcbcName.setText(StringUtils.displayText(t.getEnterprise().getOrgName()));
                tvName.setText(StringUtils.displayText(t.getEnterprise().getCorporation()));
                tvStartTime.setText(StringUtils.displayText(t.getEnterprise().getRegDate()));
                // Empty strings and the literal text "null" both count as missing for the capital
                // and its unit. A capital of "0" or "-" keeps that symbol plus the unit, falling
                // back to 万元 when there is no unit. Any other capital is followed by its unit, and
                // a missing capital shows "--" whatever the unit.
                if (!TextUtils.isEmpty(t.getEnterprise().getRegCapital())&&(!t.getEnterprise().getRegCapital().equals("null"))){
                    if (t.getEnterprise().getRegCapital().equals("0")){
                        if (!TextUtils.isEmpty(t.getEnterprise().getRegCapitalUnit())&&(!t.getEnterprise().getRegCapitalUnit().equals("null"))){
                            tvMoney.setText("0"+t.getEnterprise().getRegCapitalUnit());
                        }else {
                            tvMoney.setText("0万元");
                        }
                    }else if (t.getEnterprise().getRegCapital().equals("-")){
                        if (!TextUtils.isEmpty(t.getEnterprise().getRegCapitalUnit())&&(!t.getEnterprise().getRegCapitalUnit().equals("null"))){
                            tvMoney.setText("-"+t.getEnterprise().getRegCapitalUnit());
                        }else {
                            tvMoney.setText("-万元");
                        }
                    }else {
                        // For example, capital "500" with unit "万美元" gives "500万美元", while "500"
                        // with unit "null" gives "500万元".
                        tvMoney.setText(t.getEnterprise().getRegCapital()+((!TextUtils.isEmpty(t.getEnterprise().getRegCapitalUnit())&&(!t.getEnterprise().getRegCapitalUnit().equals("null")))?t.getEnterprise().getRegCapitalUnit():"万元"));
                    }

                }else {
                    if (!TextUtils.isEmpty(t.getEnterprise().getRegCapitalUnit())&&(!t.getEnterprise().getRegCapitalUnit().equals("null"))){
                        tvMoney.setText("--");
                    }else {
                        tvMoney.setText("--");
                    }
                }
                // The view names don't follow the data: this view gets the area code, tvDateTime
                // gets the registration authority, and tvCode gets the enterprise status.
                tvZuzhijigouCode.setText(StringUtils.displayText(t.getEnterprise().getAreaCode()));
                tvYwName.setText(StringUtils.displayText(t.getEnterprise().getOrgNameEn()));
                tvShibie.setText(StringUtils.displayText(t.getEnterprise().getTaxpayerIdNo()));
                tvDateTime.setText(StringUtils.displayText(t.getEnterprise().getRegistrationAuthority()));
                tvHangye.setText(StringUtils.displayText(t.getEnterprise().getIndustry()));
                tvType.setText(StringUtils.displayText(t.getEnterprise().getEnterpriseType()));
                tvXinyongCode.setText(StringUtils.displayText(t.getEnterprise().getCreditCode()));
                tvIcbcCode.setText(StringUtils.displayText(t.getEnterprise().getBusinessRegCode()));
                tvFanwei.setText(StringUtils.displayText(t.getEnterprise().getBusinessScope()));
                tvAddress.setText(StringUtils.displayText(t.getEnterprise().getAddress()));
                tvCode.setText(StringUtils.displayText(t.getEnterprise().getEnterpriseStatus()));
                tvZhunheDate.setText(StringUtils.displayText(t.getEnterprise().getCheckDate()));


            }

        }
    }
}
