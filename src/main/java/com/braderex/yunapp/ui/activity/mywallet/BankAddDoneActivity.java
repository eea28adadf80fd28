/*
 * Shows a confirmation screen with a transparent status bar whose toolbar back button simply
 * closes it; it loads no data.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class BankAddDoneActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @Override
    public void initViews() {
        // Logs an analytics event each time the views are set up, with the string as the event id.
        MobclickAgent.onEvent(this,"yinhangkechenggongactivity");
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hides the default action bar title text.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Back navigation just finishes, returning no result to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_adddone;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        // Returns false to keep the base class's immersion bar off. The status bar is styled
        // through setStatusBarTransparent instead.
        return false;
    }
}
