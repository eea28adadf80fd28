/*
 * Lets the user set a payment password for a wallet account. On start it asks WalletPresenter for
 * the account's phone number, shows a masked copy in the phone field and keeps the raw number in
 * phoneNum. The code button sends phoneNum to the presenter for an SMS code, and the countdown
 * starts when the reply code is "1". The next button checks both password entries and the typed
 * code on the device, then submits them with phoneNum and shows a success dialog that closes the
 * screen. Both buttons need phoneNum to be filled by the phone callback; until then they only show
 * a toast.
 */
package com.braderex.yunapp.ui.activity;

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
import com.braderex.yunapp.bean.HuiJuWalletPhoneBean;
import com.braderex.yunapp.bean.WalletSetPwdBean;
import com.braderex.yunapp.presenter.WalletPresenter;
import com.braderex.yunapp.ui.dialog.SetPayPwdSuccessDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

/**
 *  设置钱包支付密码Activity
 *
 */

public class SetHuiJuWalletPayPwdActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    /**
     * 获取验证码Button
     */
    @BindView(R.id.verification_code_btn)
    public AuthCodeTextView verification_code_btn;
    /**
     * 下一步：设置支付密码Button
     */
    @BindView(R.id.tv_next_setpwd)
    public TextView tv_next_setpwd;
    @BindView(R.id.edit_phonenum3)
    public EditText edit_phonenum3;
    @BindView(R.id.edit_first_paypwd)
    public EditText edit_first_paypwd;
    @BindView(R.id.edit_second_paypwd)
    public EditText edit_second_paypwd;
    @BindView(R.id.edit_authcode)
    public EditText edit_authcode;

    /**
     * Created in initData and shared by the phone, SMS-code and set-password requests; its work is
     * disposed in onDestroy.
     */
    private WalletPresenter presenter;
    private HuiJuWalletPhoneBean phoneBean;
    /**
     * 设置支付密码完成后，弹框提示框
     */
    private SetPayPwdSuccessDialog payPwdDialog;
    /**
     * Starts empty so both click handlers can tell that no usable phone number has arrived yet and
     * stop with a toast.
     */
    private String phoneNum="";

    @Override
    protected boolean useImmersionBar() {
        return false;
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_huijuwallet_paypwd;
    }

    @Override
    public void initData() {
        presenter= new WalletPresenter();
        presenter.loadWalletPhone(this);

        presenter.setWalletPhoneCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data!=null){
                    phoneBean= (HuiJuWalletPhoneBean) data;
                    if (!StringUtils.isEmpty(phoneBean.userPhone)){
                        phoneNum=phoneBean.userPhone;
                        // Masking keeps the first three and the last characters from index 7 on,
                        // e.g. "13812345678" becomes "138****5678"; shorter numbers are still
                        // stored in phoneNum but not shown.
                        if (phoneBean.userPhone.length()>=11){
                            edit_phonenum3.setText(phoneBean.userPhone.substring(0,3)+"****"+phoneBean.userPhone.substring(7,phoneBean.userPhone.length()));
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
        //获取短信验证码
        verification_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断手机号是否存在
                if (StringUtils.isEmpty(phoneNum)){
                    ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,"数据异常，请稍后再试");
                    return;
                }
                showLoading();
                presenter.getWalletAuthCode(SetHuiJuWalletPayPwdActivity.this,phoneNum);
                // Each tap registers a fresh callback, replacing the one set by the previous tap.
                presenter.setWalletAuthCodeCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        if (data!=null){
                            WalletSetPwdBean bean= (WalletSetPwdBean) data;
                            String code=bean.code;
                            String msg=bean.message;
                            //判断验证码发送结果
                            if (!StringUtils.isEmpty(code) && "1".equals(code)){
                                ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,msg);
                                resetVerificationCode();
                            }else {
                                showFailure(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        showFailure(errorMessage);
                    }
                });
            }
        });
        tv_next_setpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so leading or trailing spaces are neither counted in the
                // length check nor submitted.
                String firstPwd=edit_first_paypwd.getText().toString().trim();
                String secondPwd=edit_second_paypwd.getText().toString().trim();
                String inputAuthCode=edit_authcode.getText().toString().trim();

                // Checks run in a fixed order and the first failure shows its toast and returns,
                // so each tap shows at most one message.
                if (StringUtils.isEmpty(phoneNum)){
                    ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,"手机号异常，请稍后再试~");
                    return;
                }
                if (StringUtils.isEmpty(firstPwd)){
                    ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,"请输入您要设置的密码");
                    return;
                }
                // Accepted lengths are 6 to 14 inclusive, e.g. 5 characters is rejected and 14
                // passes; it runs before the RegexUtils check, so a wrong length gets the more
                // specific message.
                if (firstPwd.length()<6 || firstPwd.length()>14){
                    ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,"密码格式不正确，请输入6-14位");
                    return;
                }
                if (!RegexUtils.isValidPassword(firstPwd)){
                    ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,"密码格式不正确");
                    return;
                }

                if (StringUtils.isEmpty(secondPwd)){
                    ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,"请确认您要设置的密码");
                    return;
                }
                // Exact comparison of the trimmed entries, so a difference in case counts as a
                // mismatch.
                if (!firstPwd.equals(secondPwd)){
                    ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,"两次输入的密码不一致");
                    return;
                }
                if (StringUtils.isEmpty(inputAuthCode)){
                    ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,"请输入短信验证码");
                    return;
                }

                //提交设置支付密码请求
                presenter.setWalletPwd(SetHuiJuWalletPayPwdActivity.this,secondPwd,inputAuthCode,phoneNum);
                presenter.setSetWalletPwdCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                            WalletSetPwdBean bean= (WalletSetPwdBean) data;
                            String msg=bean.message;
                            String code=bean.code;

                            // On code "1" a success dialog is shown whose click dismisses it and
                            // finishes the activity; any other code just toasts the server message
                            // and leaves the form open.
                            if (!StringUtils.isEmpty(code) && "1".equals(code)){
                                payPwdDialog=new SetPayPwdSuccessDialog(SetHuiJuWalletPayPwdActivity.this, R.style.dialog, new CustomDialogListener() {
                                    @Override
                                    public void OnClick(View v) {
                                        payPwdDialog.dismiss();
                                        finish();
                                    }
                                });
                                payPwdDialog.show();
                            }else {
                                ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,msg);
                            }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Falls back to a fixed failure text when the error carries no message.
                        if (!StringUtils.isEmpty(errorMessage)){
                            ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,errorMessage);
                        }else {
                            ToastUtils.show(SetHuiJuWalletPayPwdActivity.this,"密码设置失败，请稍后再试~");
                        }

                    }
                });

            }
        });
    }

    /**
     * Hides the loading indicator, then starts the countdown on the view with the same id as
     * verification_code_btn.
     */
    public void resetVerificationCode() {
        hideLoading();
        ((AuthCodeTextView)findViewById(R.id.verification_code_btn)).startCountDown();
    }

    /**
     * Shared failure path for the SMS request: hides loading, then toasts info, or "发送失败" when
     * info is null or empty.
     */
    public void showFailure(String info){
        hideLoading();
        if (TextUtils.isEmpty(info)){
            ToastUtils.show(getApplicationContext(),"发送失败");
        }else {
            ToastUtils.show(getApplicationContext(),info);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only assigned in initData, so the check covers destruction before that
        // method has run.
        if (presenter!=null){
            presenter.disposeAll();
        }
    }
}
