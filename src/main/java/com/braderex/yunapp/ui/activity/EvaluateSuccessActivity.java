/*
 * Uses the activity_evaluate_success layout, does no view setup, and only logs an analytics event
 * in initData.
 */
package com.braderex.yunapp.ui.activity;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
 * 评估成功界面
 */

public class EvaluateSuccessActivity extends BaseActivity {

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "pingjiachenggong");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_success;
    }

}
