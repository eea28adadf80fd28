/*
 * Shows the activity_ask_question layout under a toolbar whose navigation button closes the
 * screen; initData loads nothing.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class QuestionForPeopleActivity extends BaseActivity{
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @Override
    protected boolean useImmersionBar() {
        // Returns false to the base class hook of this name; initViews then makes the status bar
        // transparent itself through setStatusBarTransparent.
        return false;
    }

    @Override
    public void initViews() {

        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title is hidden only when an action bar is
        // present.
        if(actionBar != null){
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
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_question;
    }
}
