/*
 * Sets or changes the wallet payment password through WalletPresenter in two steps. The code
 * button requests an SMS code for the entered phone number. The next button validates the four
 * fields before sending the password, code and phone. Both presenter callbacks are registered in
 * initData before the click listeners. Only a reply whose code is "1" counts as success: it starts
 * the countdown or closes the screen. An empty server message is replaced by a fixed fallback.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.RegexUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.WalletSetPwdBean;
import com.braderex.yunapp.presenter.WalletPresenter;

/**
 * 设置支付密码: phone (the "loginPhone" extra, editable), SMS code, and the new password twice.
 * "isfirst_setpwd" picks the title. A successful save closes the screen.
 */
public class SettingPayPwdActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_titlename)
    public TextView tv_titlename;
    @BindView(R.id.edit_phonenum)
    public EditText edit_phonenum;
    @BindView(R.id.verification_code_btn)
    public AuthCodeTextView verification_code_btn;
    @BindView(R.id.edit_phone_code)
    public EditText edit_phone_code;
    @BindView(R.id.edit_first_paypwd)
    public EditText edit_first_paypwd;
    @BindView(R.id.edit_second_paypwd)
    public EditText edit_second_paypwd;
    @BindView(R.id.tv_next_setpwd)
    public TextView tv_next_setpwd;

    /**
     * Created in initData, used by both button listeners and disposed in onDestroy.
     */
    private WalletPresenter presenter;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pay_pwd;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra counts as first-time setup and shows the 设置 title.
        boolean first = getIntent().getBooleanExtra("isfirst_setpwd", true);
        tv_titlename.setText(first ? "设置支付密码" : "修改支付密码");
        String loginPhone = getIntent().getStringExtra("loginPhone");
        // Without a phone extra the field starts empty for the user to fill in.
        if (!StringUtils.isEmpty(loginPhone)) {
            edit_phonenum.setText(loginPhone);
        }
    }

    @Override
    public void initData() {
        presenter = new WalletPresenter();
        presenter.setWalletAuthCodeCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Only the code request shows the spinner, so only this callback pair hides it;
                // the save request never shows one.
                hideLoading();
                if (data != null) {
                    WalletSetPwdBean bean = (WalletSetPwdBean) data;
                    // The server message is shown on every non-null reply, success or not; "发送失败"
                    // appears only when that message is empty.
                    showMessage(bean.message, "发送失败");
                    // The resend countdown starts only after a confirmed send.
                    if ("1".equals(bean.code)) {
                        verification_code_btn.startCountDown();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showMessage(errorMessage, "发送失败");
            }
        });
        presenter.setSetWalletPwdCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                WalletSetPwdBean bean = (WalletSetPwdBean) data;
                // A null bean or any code other than "1" counts as failure and keeps the screen
                // open.
                if (bean != null && "1".equals(bean.code)) {
                    ToastUtils.show(getApplicationContext(), "支付密码设置成功");
                    finish();
                } else {
                    // bean can be null on this branch, hence the guard before reading message.
                    showMessage(bean == null ? null : bean.message, "密码设置失败，请稍后再试~");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showMessage(errorMessage, "密码设置失败，请稍后再试~");
            }
        });

        verification_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edit_phonenum.getText().toString().trim();
                // Only emptiness is checked here; the phone number's format is not validated.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(getApplicationContext(), "请输入手机号");
                    return;
                }
                showLoading();
                // The activity is passed to the presenter; the reply arrives in the auth-code
                // callback registered above.
                presenter.getWalletAuthCode(SettingPayPwdActivity.this, phone);
            }
        });
        tv_next_setpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks stop at the first failure, so one tap shows one message.
     */
    private void submit() {
        // All four fields are trimmed, so spaces around a password are dropped before the length
        // check.
        String phone = edit_phonenum.getText().toString().trim();
        String code = edit_phone_code.getText().toString().trim();
        String firstPwd = edit_first_paypwd.getText().toString().trim();
        String secondPwd = edit_second_paypwd.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getApplicationContext(), "请输入手机号");
        } else if (StringUtils.isEmpty(code)) {
            ToastUtils.show(getApplicationContext(), "请输入短信验证码");
        } else if (firstPwd.length() < 6 || firstPwd.length() > 14) {
            ToastUtils.show(getApplicationContext(), "密码格式不正确，请输入6-14位");
        } else if (!RegexUtils.isValidPassword(firstPwd)) {
            ToastUtils.show(getApplicationContext(), "密码格式不正确");
        } else if (!firstPwd.equals(secondPwd)) {
            ToastUtils.show(getApplicationContext(), "两次输入的密码不一致");
        } else {
            // Same argument order as the wallet password screen: password, code, phone.
            presenter.setWalletPwd(this, secondPwd, code, phone);
        }
    }

    private void showMessage(String message, String fallback) {
        // TextUtils.isEmpty treats null and "" alike, so a missing server message also falls back.
        ToastUtils.show(getApplicationContext(), TextUtils.isEmpty(message) ? fallback : message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if the activity is destroyed before initData has run.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
