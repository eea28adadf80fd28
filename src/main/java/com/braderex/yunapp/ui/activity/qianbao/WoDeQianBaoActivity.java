/*
 * Shows the user's wallet: initViews sets up the toolbar back button and five tappable rows that
 * open other screens, and initData creates an AccountPresenter, starts the account-info load and
 * registers the callback that fills in the balance. The success callback stores the pay password
 * and login phone in fields, and the password row reads them later as extras for
 * PayManagerActivity. Until a successful response arrives, both fields stay empty strings and the
 * balance keeps whatever the layout shows. Load errors are ignored, so a failed request leaves the
 * screen as it was.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyAccountInfoBean;
import com.braderex.yunapp.presenter.AccountPresenter;
import com.braderex.yunapp.ui.activity.mywallet.BankCardListActivity;
import com.braderex.yunapp.ui.activity.mywallet.PayManagerActivity;

/**
 * 我的钱包页面
 */
public class WoDeQianBaoActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_chongzhi)
    LinearLayout ll_chongzhi;
    @BindView(R.id.ll_ka)
    LinearLayout ll_ka;
    @BindView(R.id.ll_mima)
    LinearLayout ll_mima;
    @BindView(R.id.ll_tixian)
    LinearLayout ll_tixian;
    @BindView(R.id.tv_zhangdan)
    public TextView tv_zhangdan;

    private AccountPresenter presenter;

    /**
     * Holds the last successful account response; it is replaced on every success, including by
     * null.
     */
    private MyAccountInfoBean accountInfo;

    /**
     * Empty defaults mean that tapping the password row before the account data arrives sends
     * empty extras.
     */
    private String payPassword = "";
    private String loginPhone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_wo_de_qian_bao;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        // Records a "wodeqianbao" analytics event each time the views are set up.
        MobclickAgent.onEvent(getApplicationContext(), "wodeqianbao");
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WoDeQianBaoActivity.this, ChongZhiActivity.class));
            }
        });

        ll_ka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WoDeQianBaoActivity.this, BankCardListActivity.class));
            }
        });

        ll_mima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WoDeQianBaoActivity.this, PayManagerActivity.class);
                // The fields are read when the row is tapped, not when the listener is created, so
                // the latest values from the account callback are sent.
                intent.putExtra("payPwd", payPassword);
                intent.putExtra("loginPhone", loginPhone);
                startActivity(intent);
            }
        });

        ll_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WoDeQianBaoActivity.this, TiXianActivity.class));
            }
        });

        tv_zhangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(WoDeQianBaoActivity.this, YuEMingXiActivity.class);
                // The bill screen shows this extra as its toolbar title.
                intent.putExtra("titleName","账单");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new AccountPresenter();
        presenter.loadAccountInfo(this);
        presenter.setAccountInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // A response of another type would throw ClassCastException here, while a null
                // response skips every update below.
                accountInfo = (MyAccountInfoBean) obj;
                if (accountInfo != null) {

                    payPassword = accountInfo.payPassword;
                    loginPhone = accountInfo.userPhone;

                    String availableMoney = accountInfo.availableMoney;
                    // The balance is shown only for a non-empty amount: it is formatted by
                    // NumberUtils, then by StringUtils, and prefixed with "¥".
                    if (!StringUtils.isEmpty(availableMoney)) {
                        String money = NumberUtils.formatAmount(availableMoney);
                        tv_money.setText("¥" + StringUtils.formatMoney(money));
                    }
                }
            }
            // Errors are swallowed: no message is shown and the earlier values stay.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
