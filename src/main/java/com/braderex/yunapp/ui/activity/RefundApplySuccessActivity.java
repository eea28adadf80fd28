/*
 * Displays the fixed refund-application success layout; both init hooks do nothing.
 */
package com.braderex.yunapp.ui.activity;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class RefundApplySuccessActivity extends BaseActivity {

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applysuccess;
    }

}
