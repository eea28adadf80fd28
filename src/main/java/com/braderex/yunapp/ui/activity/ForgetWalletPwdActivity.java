/*
 * Resets the wallet payment password. initData first fetches the wallet's bound phone number,
 * keeps it in phoneNumber and shows it masked; the code button requests an SMS code for that
 * number and starts the countdown on success. The submit button validates the code and both
 * password entries, sends them with the number and, on success, shows a dialog whose button closes
 * this screen and ReSetPayPwdActivity. Each result arrives through a callback registered on the
 * one WalletPresenter, and both buttons only show a toast while phoneNumber is empty.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.PatternUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiJuWalletPhoneBean;
import com.braderex.yunapp.bean.WalletSetPwdBean;
import com.braderex.yunapp.presenter.WalletPresenter;
import com.braderex.yunapp.ui.dialog.SetPayPwdSuccessDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

/**
 * 忘记支付密码的界面
 */
public class ForgetWalletPwdActivity extends BaseActivity {

    /**
     * Created in initData and disposed in onDestroy; the phone, code and password requests all go
     * through this instance.
     */
    private WalletPresenter presenter;
    private SetPayPwdSuccessDialog payPwdDialog;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    //输入手机号的edittext
    @BindView(R.id.edit_phonenum_forget)
    public EditText edit_phonenum_forget;

    //输入验证码的edittext
    @BindView(R.id.edit_authcode)
    public EditText edit_authcode;

    //输入第一次设置密码的edittext
    @BindView(R.id.edit_first_paypwd)
    public EditText edit_first_paypwd;

    //输入二次设置密码的edittext
    @BindView(R.id.edit_confirm_paypwd)
    public EditText edit_confirm_paypwd;

    //确认提交密码的textview
    @BindView(R.id.tv_submit_pwd)
    public TextView tv_submit_pwd;

    //获取验证码的textview
    @BindView(R.id.verification_code_btn)
    public AuthCodeTextView verification_code_btn;

    //从接口参数中获取的手机
    private HuiJuWalletPhoneBean phoneBean;

    /**
     * Unmasked number used in both requests; stays "" until the lookup returns a non-empty number.
     */
    private String phoneNumber = "";

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new WalletPresenter();

        presenter.loadWalletPhone(this);
        presenter.setWalletPhoneCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (null != data) {
                    phoneBean = (HuiJuWalletPhoneBean) data;
                    if (!StringUtils.isEmpty(phoneBean.userPhone)) {
                        phoneNumber = phoneBean.userPhone;

                        // Masks the middle four digits: "13812345678" becomes "138" + "****" +
                        // "5678". A shorter number is stored but never shown.
                        if (phoneBean.userPhone.length() >= 11) {
                            edit_phonenum_forget.setText(phoneBean.userPhone.substring(0, 3) + "****" + phoneBean.userPhone.substring(7, phoneBean.userPhone.length()));
                        }
                    }
                }
            }

            @Override
            public void onError(int errcode, String msg) {

            }
        });

        verification_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(ForgetWalletPwdActivity.this, "数据异常，请稍后再试");
                } else {
                    showLoading();
                    presenter.getWalletAuthCode(ForgetWalletPwdActivity.this, phoneNumber);
                    presenter.setWalletAuthCodeCallBack(new IDataCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            hideLoading();
                            if (null != data) {
                                WalletSetPwdBean bean = (WalletSetPwdBean) data;
                                String code = bean.code;
                                String msg = bean.message;
                                // Only a code of "1" counts as sent; any other code is treated as
                                // failure and the message also goes through showError.
                                if (!StringUtils.isEmpty(code) && "1".equals(code)) {
                                    ToastUtils.show(ForgetWalletPwdActivity.this, msg);
                                    resetAuthCode();
                                } else {
                                    ToastUtils.show(ForgetWalletPwdActivity.this, msg);
                                    showError(msg);
                                }
                            }
                        }

                        @Override
                        public void onError(int errcode, String msg) {
                            showError(msg);
                        }
                    });

                }
            }
        });

        tv_submit_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are trimmed, so surrounding spaces neither count toward the length nor
                // reach the request.
                String firstpaypwd = edit_first_paypwd.getText().toString().trim();
                String confirmpaypwd = edit_confirm_paypwd.getText().toString().trim();
                String authcode = edit_authcode.getText().toString().trim();
               // Checks run in this order and stop at the first failure, each with its own toast:
               // phone, code, first password present, length 6 to 14 inclusive, the PatternUtils
               // rule, confirmation present, then equality. Example: "12345" fails on length
               // before the pattern check is reached.
               if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(ForgetWalletPwdActivity.this, "手机号异常，请稍后再试~");
                } else if (StringUtils.isEmpty(authcode)) {
                    ToastUtils.show(ForgetWalletPwdActivity.this, "请输入短信验证码");
                } else if (StringUtils.isEmpty(firstpaypwd)) {
                    ToastUtils.show(ForgetWalletPwdActivity.this, "请输入您要设置的密码");
                } else if (firstpaypwd.length() < 6 || firstpaypwd.length() > 14) {
                    ToastUtils.show(ForgetWalletPwdActivity.this, "密码格式不正确，请输入6-14位");
                } else if (!PatternUtils.isPassword(firstpaypwd)) {
                    ToastUtils.show(ForgetWalletPwdActivity.this, "密码格式不正确");
                } else if (StringUtils.isEmpty(confirmpaypwd)) {
                    ToastUtils.show(ForgetWalletPwdActivity.this, "请确认您要设置的密码");
                } else if (!(firstpaypwd).equals(confirmpaypwd)) {
                    ToastUtils.show(ForgetWalletPwdActivity.this, "两次输入的密码不一致");
                } else {

                    // At this point the confirmation equals the first entry, so it stands for the
                    // new password.
                    presenter.setWalletPwd(ForgetWalletPwdActivity.this, confirmpaypwd, authcode, phoneNumber);
                    presenter.setSetWalletPwdCallBack(new IDataCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            WalletSetPwdBean bean = (WalletSetPwdBean) data;
                            String msg = bean.message;
                            String code = bean.code;
                            if (!StringUtils.isEmpty(code) && "1".equals(code)) {//请求成功，弹窗提示密码设置成功
                                // The dialog is kept in payPwdDialog so its own listener can
                                // dismiss it before closing this screen and the earlier reset
                                // screen.
                                payPwdDialog = new SetPayPwdSuccessDialog(ForgetWalletPwdActivity.this, R.style.dialog, new CustomDialogListener() {
                                    @Override
                                    public void OnClick(View view) {
                                        payPwdDialog.dismiss();
                                        ForgetWalletPwdActivity.this.finish();
                                        ReSetPayPwdActivity.finishActivity();
                                    }
                                });
                                payPwdDialog.show();
                            } else {//请求失败
                                ToastUtils.show(ForgetWalletPwdActivity.this, msg);
                            }
                        }

                        @Override
                        public void onError(int errcode, String msg) {

                            // Falls back to a generic failure message when the server gives none.
                            if (!StringUtils.isEmpty(msg)) {
                                ToastUtils.show(ForgetWalletPwdActivity.this, msg);
                            } else {
                                ToastUtils.show(ForgetWalletPwdActivity.this, "密码设置失败，请稍后再试~");
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * 验证码发送成功后更新获取验证码按钮
     */
    public void resetAuthCode() {
        // Also hides the indicator shown when the code button was tapped.
        hideLoading();
        // Looks the code button up by the same id bound to verification_code_btn and starts its
        // countdown.
        AuthCodeTextView textView = (AuthCodeTextView) findViewById(R.id.verification_code_btn);
        textView.startCountDown();
    }

    /**
     * Error path for the code request: hides the loading indicator, then shows msg, or "发送失败" when
     * msg is null or empty.
     */
    public void showError(String msg) {
        hideLoading();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show(getApplicationContext(), "发送失败");
        } else {
            ToastUtils.show(getApplicationContext(), msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_wallet_pwd;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's pending requests once the activity is destroyed.
        if (presenter != null) presenter.disposeAll();
    }
}
