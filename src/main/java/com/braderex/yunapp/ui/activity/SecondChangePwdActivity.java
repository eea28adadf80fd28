/*
 * Screen whose back icon finishes the activity and whose save button only shows a "sss" toast.
 * initViews makes the status bar transparent, useImmersionBar returns false, and initData does
 * nothing, so all behaviour lives in the two click listeners set up on the bound views.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class SecondChangePwdActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.tv_changepwd_save)
    public TextView tv_changepwd_save;

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_changepwd;
    }

    @Override
    public void initViews() {
        setTransparentStatusBar();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_changepwd_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(SecondChangePwdActivity.this, "sss");
            }
        });
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {

    }

}
