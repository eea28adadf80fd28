/*
 * Confirmation screen shown after an order is submitted. initViews records an analytics event and
 * wires three buttons. Back and the material-submit button both close this screen and open
 * SmartOrderListActivity, while the homepage button opens MainActivity.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;

/**
 * 提交订单完成界面
 */

public class OrderSubmitDoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_homepage)
    public TextView tv_homepage;
    @BindView(R.id.tv_material_submit)
    public TextView tv_material_submit;

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(),"tijiaowancheng");
        setTransparentStatusBar();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first keeps this screen from staying below the order list. finish only
                // schedules the close, so the following startActivity still runs.
                finish();
                startActivity(new Intent(OrderSubmitDoneActivity.this, SmartOrderListActivity.class));
            }
        });
        tv_homepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two buttons, this one does not call finish on this screen.
                startActivity(new Intent(OrderSubmitDoneActivity.this, MainActivity.class));
            }
        });
        tv_material_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(OrderSubmitDoneActivity.this,SmartOrderListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ordersubmit_done;
    }

}
