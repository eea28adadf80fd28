/*
 * Shows the result of a completed recharge. initData reads the amount passed under EXTRA_MONEY and
 * prints it after the currency label. Both the toolbar back arrow and the complete button simply
 * close the screen, and an analytics event is logged when the views are set up.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class ChongZhiSuccessActivity extends BaseActivity {
    /**
     * Key under which ChongZhiActivity.openSuccessPage puts the amount text.
     */
    public static final String EXTRA_MONEY = "money";

    @BindView(R.id.tv_paid_details_complete)
    TextView tv_paid_details_complete;
    @BindView(R.id.tv_submit_material_line1)
    TextView tv_submit_material_line1;

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chong_zhi_success;
    }

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "chongzhixiangqing");
//   设置透明状态栏
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_paid_details_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields an empty string, so the label reads only "充值金额¥". For example,
            // "12.50" shows as "充值金额¥12.50". With no extras at all, the text view keeps its layout
            // text.
            String rechargeSum = bundle.getString(EXTRA_MONEY, "");
            tv_submit_material_line1.setText("充值金额¥" + rechargeSum);
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
