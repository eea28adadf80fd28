/*
 * Shows the app version, prefixed with "V", under a toolbar whose back arrow closes the screen.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.braderex.yunapp.AppBuildConfig;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
 * 关于我们: the app's name and version, opened from the settings screen.
 */
public class AboutUsActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is null when no action bar is set, so the title is turned off only
        // when there is one.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_version)).setText("V" + AppBuildConfig.VERSION_NAME);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
