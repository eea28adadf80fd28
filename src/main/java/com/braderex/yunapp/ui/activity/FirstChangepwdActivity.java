/*
 * First step of the password reset flow: it records an analytics event, opens
 * SecondChangePwdActivity when the next-step view is tapped and closes when the back icon is
 * tapped. The click handlers are attached in initData, so the bound view fields must be set before
 * it runs.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
* 重置密码的第一个界面
*/
public class FirstChangepwdActivity extends BaseActivity {

    @BindView(R.id.tv_changepwd_nextstep)
    public TextView tv_changepwd_nextstep;
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @Override
    public void initViews() {
        setTransparentStatusBar();
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "xiugaimima");
        tv_changepwd_nextstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so it stays beneath the second step and is
                // shown again on back.
                Intent intent = new Intent(FirstChangepwdActivity.this, SecondChangePwdActivity.class);
                startActivity(intent);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepwd_first;
    }
}
