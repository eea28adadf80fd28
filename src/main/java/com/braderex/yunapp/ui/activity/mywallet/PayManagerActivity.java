/*
 * Screen for pay-password management. It reads payPwd and loginPhone from the launch intent and
 * labels its single row as either reset or set depending on whether payPwd is non-empty. Tapping
 * the row opens SettingPayPwdActivity with that flag and the login phone.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class PayManagerActivity extends BaseActivity {
    @BindView(R.id.rel_set_paypwd)
    public RelativeLayout rel_set_paypwd;
    @BindView(R.id.tv_pwdmanager_name)
    public TextView tv_pwdmanager_name;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    /**
     * Static, so every instance of this screen shares the value, and it keeps its last value after
     * the screen closes. It changes only in initViews, and only when an intent is present.
     */
    public static boolean isPayPwdSet = false;//默认为未设置支付密码
    private Intent intent;
    /**
     * Either field can become null if the launching intent did not include that extra, because
     * getStringExtra returns null for a missing key.
     */
    private String payPwd = "";
    private String loginPhone = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_manager;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        // 友盟统计
        MobclickAgent.onEvent(this,"zhifuguanliactivity");
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayManagerActivity.this.finish();
            }
        });
        intent = getIntent();
        if(intent != null){
            payPwd =  intent.getStringExtra("payPwd");
            loginPhone = intent.getStringExtra("loginPhone");
            // Example: payPwd "" or null shows the set label with the flag false; any non-empty
            // payPwd shows the reset label with the flag true.
            if(!StringUtils.isEmpty(payPwd)){ //如果不为空，说明已设置的支付密码，显示为重置支付密码
                isPayPwdSet = true;
                tv_pwdmanager_name.setText("重置支付密码");
            }else{
                isPayPwdSet = false;
                tv_pwdmanager_name.setText("设置支付密码");
            }
        }
        rel_set_paypwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayManagerActivity.this,SettingPayPwdActivity.class);
                // Under the key isfirst_setpwd this sends true when a password already exists and
                // false when none does.
                intent.putExtra("isfirst_setpwd",isPayPwdSet);
                intent.putExtra("loginPhone", loginPhone);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty; this screen loads nothing beyond the intent extras read in initViews.
     */
    @Override
    public void initData() {

    }
}
