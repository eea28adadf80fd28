/*
 * Shows the spot check info layout with its toolbar as the action bar, the title hidden, and the
 * navigation icon closing the screen.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class SpotCheckInfoActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title is hidden only when a bar exists.
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spot_check_info;
    }
}
