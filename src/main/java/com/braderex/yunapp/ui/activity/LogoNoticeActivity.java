/*
 * Static notice screen whose only behavior is a toolbar that replaces the action bar, hides its
 * title and closes the activity when the navigation icon is tapped.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class LogoNoticeActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
   public Toolbar toolbar;
    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing to prepare here; the layout comes from getLayoutId and all wiring happens in
     * initData.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logo_notice;
    }
}
