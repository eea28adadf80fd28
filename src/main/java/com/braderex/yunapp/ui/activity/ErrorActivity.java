/*
 * Activity whose view setup, data loading and click handling are all empty, and whose layout id is
 * 0.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;

import com.braderex.yunapp.BaseActivity;

public class ErrorActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

}
