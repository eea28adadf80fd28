/*
 * Shows the layout activity_pay_to_complete with two exits. The toolbar navigation and
 * tv_back_to_home_page both finish this activity and open MainActivity. tv_my_order opens
 * TransactionRecordActivity with the string extra ordertype set to "1", then finishes. The title
 * is hidden on the support action bar when there is one, and initData does nothing.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;

/**
 * 支付成功界面
 */
public class ZhiFuSuccessActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolbar;


    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        MobclickAgent.onEvent(this, "zhifu_chenggong_activity");
        // getSupportActionBar is null unless the toolbar was set as the action bar elsewhere,
        // hence the check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZhiFuSuccessActivity.this, MainActivity.class);
                finish();
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_to_complete;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Wired by ZhiFuSuccessActivity_ViewBinding to a debounced click on tv_back_to_home_page; it
     * repeats the toolbar navigation handler.
     */
    @OnClick(R.id.tv_back_to_home_page)
    void onClick() {
        Intent intent = new Intent(ZhiFuSuccessActivity.this, MainActivity.class);
        finish();
        startActivity(intent);

    }

    @OnClick(R.id.tv_my_order)
    void onClick1() {
        Intent intent = new Intent(ZhiFuSuccessActivity.this, TransactionRecordActivity.class);
        // The extra is a string "1" under ordertype; TransactionRecordActivity reads only an int
        // under its POSITION_KEY.
        intent.putExtra("ordertype", "1");
        startActivity(intent);
        finish();
    }
}
