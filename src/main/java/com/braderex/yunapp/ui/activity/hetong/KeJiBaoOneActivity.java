/*
 * Contract screen that only supplies its layout id; view setup is left to BaseHeTongActivity, and
 * initData does nothing.
 */
package com.braderex.yunapp.ui.activity.hetong;

import com.braderex.yunapp.R;

public class KeJiBaoOneActivity extends BaseHeTongActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_kejibao_one;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initData() {

    }
}
