/*
 * Hosts the home screen: initViews makes the status bar transparent, and initData places a new
 * HomeFragment into the layout's fragment container.
 */
package com.braderex.yunapp.ui.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.home.HomeFragment;

/**
 * 首页
 */

public class ProjectActivity extends BaseActivity {

    @BindView(R.id.ly_layout)
    LinearLayout lyLayout;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setTransparentStatusBar();
    }

    @Override
    public void initData() {
        // Using replace rather than add removes whatever fragment was already in the container
        // before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, HomeFragment.newInstance()).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project;
    }
}
