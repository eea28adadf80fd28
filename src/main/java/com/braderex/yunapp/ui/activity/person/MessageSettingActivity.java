/*
 * Shows the message_setting layout with a working toolbar and nothing else. initViews logs an
 * analytics event, makes the status bar transparent behind the toolbar, hides the action bar's own
 * title, and makes the navigation arrow close the screen. initData is empty, so no data is loaded.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**             消息提醒设置
 */
public class MessageSettingActivity extends BaseActivity{


    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "xinxiaoxitongzhi");

        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.message_setting;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
