/*
 * Contract screen that only adds an analytics event to the base setup in initViews and supplies
 * its layout; it binds no views of its own.
 */
package com.braderex.yunapp.ui.activity.hetong;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.R;

public class HuiJuYunXOneActivity extends BaseHeTongActivity {
    public static final String TYPE_KEY = "type";

    private int currentType = 1;



    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this, "huijuyunxoneactivity");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_ju_yun_x_one;
    }
}
