/*
 * Shows the activity_no_more_fen_qi layout; initViews only reports the "huifenqixiangactivity"
 * event through MobclickAgent, and initData does nothing.
 */
package com.braderex.yunapp.ui.activity.huifenqi;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class NoMoreFenQiActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_more_fen_qi;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        MobclickAgent.onEvent(this,"huifenqixiangactivity");
    }
}
