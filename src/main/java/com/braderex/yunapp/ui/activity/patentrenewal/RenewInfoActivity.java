/*
 * Shows the detail page of one renewal, styling its header, status text, action button and payment
 * section from a status code. Codes 0, 1 and 2 each choose a layout variant, and any other value
 * closes the screen. The same code decides what the action button does.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
 * 续费详情的页面
 */

public class RenewInfoActivity extends BaseActivity implements View.OnClickListener {

    /*
     *续费详情
     */
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    /**
     * Header container whose background image changes with the status.
     */
    @BindView(R.id.renewinfo_top)
    public RelativeLayout renewInfoTopStatus;

    @BindView(R.id.iv_renew_status)
    public ImageView ivRenewStatus;

    @BindView(R.id.tv_renew_status)
    public TextView tvRenewStatus;

    @BindView(R.id.btn_renewinfo)
    public TextView btnRenewInfo;

    @BindView(R.id.linear_bottom_lookprove)
    public LinearLayout linearBottomLookProve;
    /**
     * Payment-amount section; it is visible only for status 0.
     */
    @BindView(R.id.linear_renewinfo_paymoney)
    public LinearLayout linearRenewInfoPayMoney;
    //用来判断进来的状态
    private int status = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renewinfo;
    }

    /**
     * Returning false opts out of the base class immersion bar. The status bar is handled by
     * setStatusBarTransparent on the toolbar instead.
     */
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        // The toolbar takes over status bar handling because useImmersionBar returns false.
        setStatusBarTransparent(toolbar);
        //友盟埋点
        MobclickAgent.onEvent(this, "xufeixiangqingactivity");
        // Hides the default title; the getSupportActionBar result is checked because no action bar
        // may be set.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnRenewInfo.setOnClickListener(this);
        // Status is read once here; the field starts at 0, so the pending-payment layout is shown
        // unless it changes before initViews.
        if (status == 0) {//待续费
            renewInfoTopStatus.setBackgroundResource(R.mipmap.renew_waiting_bg);
            ivRenewStatus.setImageResource(R.mipmap.renew_waiting);
            tvRenewStatus.setText("待续费");
            btnRenewInfo.setText("立即支付");
            linearRenewInfoPayMoney.setVisibility(View.VISIBLE);
        } else if (status == 1) {//已支付
            renewInfoTopStatus.setBackgroundResource(R.mipmap.renew_ispay_bg);
            ivRenewStatus.setImageResource(R.mipmap.renew_ispay);
            tvRenewStatus.setText("已支付");
            // For status 1 the proof row and payment section are INVISIBLE, so they keep their
            // space, and the button keeps its layout text.
            linearBottomLookProve.setVisibility(View.INVISIBLE);
            linearRenewInfoPayMoney.setVisibility(View.INVISIBLE);
        } else if (status == 2) {//已完成
            renewInfoTopStatus.setBackgroundResource(R.mipmap.renew_isdone_bg);
            ivRenewStatus.setImageResource(R.mipmap.renew_isdone);
            tvRenewStatus.setText("已完成");
            btnRenewInfo.setText("查看续费凭证");
            linearRenewInfoPayMoney.setVisibility(View.INVISIBLE);
        } else {
            // Unknown codes finish the activity rather than show a half-styled page.
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_renewinfo:
                // Status 1 has no branch, so tapping the button then does nothing.
                if (status == 0) {
                    ToastUtils.show(this, "立即支付");
                } else if (status == 2) {
                    ToastUtils.show(this, "查看续费凭证");
                }
                break;
        }
    }
}
