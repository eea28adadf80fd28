/*
 * Shows two settings rows that open ModifyPwdActivity and ModifyPayPwdActivity, with the activity
 * itself acting as the click listener for both rows.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class SafeCheckActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.modify_pwd)
    public RelativeLayout modifyPwd;
    @BindView(R.id.pay_pwd)
    public RelativeLayout modifyPayPwd;

    @Override
    public void initData() {
        modifyPwd.setOnClickListener(this);
        modifyPayPwd.setOnClickListener(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.safe_setting_layout;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The field modifyPayPwd is bound to R.id.pay_pwd,
        // and any other id is ignored.
        switch (v.getId()) {
            case R.id.modify_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.pay_pwd:
                startActivity(new Intent(this, ModifyPayPwdActivity.class));
                break;
        }
    }


}
