/*
 * Collects a phone number, has a code sent to it by SMS through PolicyPresenter, and returns the
 * number as the activity result once the code is verified. Two click handlers start the presenter
 * calls. Two callbacks registered on the same presenter handle the replies, showing text from the
 * server or a fallback message. The number the code was sent to is kept in requestedPhone, and
 * that value, not the field at confirm time, goes back in the "phone" extra.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.PolicyPresenter;

public class PushSetPhoneActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar tool_bar;
    @BindView(R.id.verification_code_btn)
    public AuthCodeTextView verification_code_btn;
    @BindView(R.id.edit_push_set_phone)
    public  EditText     editPushSetPhone;
    @BindView(R.id.edit_push_authcode)
    public  EditText     edit_push_authcode;
    @BindView(R.id.tv_confirm_subscribe)
    public  TextView     tvConfirmSubscribe;
    /**
     * Created in initData; the click handlers and both callbacks all use this one instance.
     */
    private PolicyPresenter phonePresenter;
    private String          phone    = "";
    private String          authCode = "";
    /**
     * Set only when a code request is sent; if the user confirms without requesting a code it
     * stays empty, and an empty phone is returned.
     */
    private String          requestedPhone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_phone;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(tool_bar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        phonePresenter = new PolicyPresenter();
        verification_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, then length exactly 11, then first digit "1". For
                // example, "12345678901" is sent, "1234" fails the length test and "22345678901"
                // fails the prefix test, both with the same message.
                phone = editPushSetPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(PushSetPhoneActivity.this, "请输入您的手机号");
                } else {
                    if (phone.length() != 11) {
                        ToastUtils.show(PushSetPhoneActivity.this, "您输入的手机号不正确");
                    }else {
                        if (phone.startsWith("1")){
                            // Recorded before the request goes out, so it holds the last number a
                            // send was attempted for, even if that send fails.
                            requestedPhone = phone;
                            phonePresenter.requestPushPhoneAuthCode(PushSetPhoneActivity.this, phone);
                        }else{
                            ToastUtils.show(PushSetPhoneActivity.this, "您输入的手机号不正确");
                        }
                    }
                }
            }
        });
        phonePresenter.setPushPhoneCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                // The button's start() is reached only when the reply text is non-empty; an empty
                // reply shows nothing and leaves the button as it is.
                if (!StringUtils.isEmpty(response.toString())) {  //发送短信验证码成功
                    ToastUtils.show(PushSetPhoneActivity.this, response.toString());
                    resetCodeButton();
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(PushSetPhoneActivity.this, msg);
                } else {
                    ToastUtils.show(PushSetPhoneActivity.this, "出错了，请稍后再试~");
                }
            }
        });
        tvConfirmSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-emptiness of phone and code is checked here; the send button's format
                // checks are not repeated, and only the code is passed for verification.
                authCode = edit_push_authcode.getText().toString().trim();
                phone = editPushSetPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(PushSetPhoneActivity.this, "请输入您的手机号");
                } else {
                    if (StringUtils.isEmpty(authCode)) {
                        ToastUtils.show(PushSetPhoneActivity.this, "请输入短信验证码");
                    } else {
                        //验证验证码是否正确
                        phonePresenter.verifyPushAuthCode(PushSetPhoneActivity.this, authCode);
                    }
                }
            }
        });
        phonePresenter.setPushAuthCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                // Any non-null reply counts as success: its text is shown, the RESULT_OK intent is
                // set and the screen closes.
                if (response != null) {
                    ToastUtils.show(PushSetPhoneActivity.this, response.toString());
                    // The phone returned is the one the code was requested for, not a later edit
                    // of the field.
                    phone = requestedPhone;
                    Intent intent = new Intent();
                    intent.putExtra("phone", phone);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(PushSetPhoneActivity.this, msg);
                } else {
                    ToastUtils.show(PushSetPhoneActivity.this, "出错了，请稍后再试~");
                }
            }
        });
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    public void resetCodeButton() {
        // Looks the button up by id again instead of using the bound verification_code_btn field;
        // both refer to the same view id.
        AuthCodeTextView auth_code = (AuthCodeTextView) (findViewById(R.id.verification_code_btn));
        auth_code.start();
    }

    /**
     * Hides the loading indicator before the toast; an empty or null error shows the generic
     * send-failed text.
     */
    public void showError(String error) {
        hideLoading();
        if (TextUtils.isEmpty(error)) {
            ToastUtils.show(PushSetPhoneActivity.this, "发送失败");
        } else {
            ToastUtils.show(PushSetPhoneActivity.this, error);
        }
    }
}
