/*
 * Shows the modify_pay_pwd_layout screen and moves on when its next button is pressed. initData
 * makes the activity the button's click listener, and onClick starts ModifyPwdDoneAvtivity for
 * that button id; nothing on the screen is read or checked first.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class ModifyPayPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.next_bt)
    public Button nextBt;

    @Override
    public void initData() {
        nextBt.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.modify_pay_pwd_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_bt:
                startActivity(new Intent(this, ModifyPwdDoneAvtivity.class));
                break;
        }
    }
}
