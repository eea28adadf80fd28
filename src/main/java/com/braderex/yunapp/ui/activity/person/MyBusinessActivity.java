/*
 * Shows a static business screen built from activity_my_business. It logs one Umeng analytics
 * event when its views are set up and loads no data.
 */
package com.braderex.yunapp.ui.activity.person;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class MyBusinessActivity extends BaseActivity {
    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "wodeshangwu");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_business;
    }
}
