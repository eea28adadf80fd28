/*
 * Shows the first change-password screen. It logs an analytics event when its views are set up,
 * and opens ModifyPwdDoneAvtivity when the next button is tapped.
 */
package com.braderex.yunapp.ui.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.next_bt)
    public Button nextBt;

    @Override
    public void initViews() {
        // Records an Umeng analytics event each time initViews runs.
        MobclickAgent.onEvent(getApplicationContext(), "xiugaimima");
        nextBt.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.modify_pwd_layout;
    }

    @Override
    public void onClick(View view) {
        // Only next_bt has this listener, so any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.next_bt:
                // The intent carries no extras, so the next screen's
                // getSerializableExtra("confirmPhoneEntity") returns null.
                startActivity(new Intent(this, ModifyPwdDoneAvtivity.class));
                break;
        }
    }

}
