/*
 * Runs the password-reset screen for the account carried in the launching intent. It receives a
 * ConfirmPhoneEntity, shows an image captcha, and submits the account's login name, the new
 * password and the captcha text through ConfirmPhonePresenter. initView creates the presenter and
 * caches the session key once, and that cached key is reused for every captcha load and for the
 * reset request. The presenter replies through the ConfirmPhoneView callbacks, and only
 * showCodeImage, onSubmitResult and showError act on them.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.ConfirmPhoneView;
import com.braderex.yunapp.presenter.ConfirmPhonePresenter;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.model.ConfirmPhoneEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

import java.io.InputStream;

public class ResetPasswordActivity extends BaseActivity implements ConfirmPhoneView {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.register_pass_txt)
    EditText registerPassTxt;
    @BindView(R.id.im_yan)
    ImageView imYan;
    @BindView(R.id.register_code_png)
    EditText registerCodePng;
    @BindView(R.id.code_png)
    ImageView codePng;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private ConfirmPhonePresenter presenter;
    private String sessionKey;
    /**
     * Carries the user whose login name the reset is for; it is set from the intent extra in
     * initData and read on each confirm tap.
     */
    private ConfirmPhoneEntity confirmPhone;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        presenter.loadCodeImage(sessionKey, ResetPasswordActivity.this);

        // Expects the extra under the key 'confirmPhoneEntity' as a Serializable. The confirm
        // handler dereferences it, so the launching screen has to supply it.
        confirmPhone = (ConfirmPhoneEntity) getIntent().getSerializableExtra("confirmPhoneEntity");

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        codePng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCodeImage(sessionKey, ResetPasswordActivity.this);
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loginName = confirmPhone.getUser().getLoginName();
                String newPwd = registerPassTxt.getText().toString();
                // The text typed from the captcha image is what is sent as authCode.
                String authCode = registerCodePng.getText().toString();
                // The reset runs only when login name, new password and code are all non-empty.
                // Otherwise an empty password is reported before an empty code, and an empty login
                // name on its own produces no toast.
                if (loginName.length() > 0 && authCode.length()>0 && newPwd.length()>0 && authCode.length()>0) {
                    presenter.resetPassword(loginName,newPwd,authCode,sessionKey,ResetPasswordActivity.this);
                }else if (newPwd.length()==0){
                    ToastUtil.show(ResetPasswordActivity.this, "密码不能为空");
                }else if (authCode.length()==0){
                    ToastUtil.show(ResetPasswordActivity.this, "验证码不能为空");
                }
            }
        });

        imYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As on the sign-up screen, the icon's selected state records whether the password
                // is currently shown.
                if (!imYan.isSelected()) {
                    imYan.setSelected(true);
                    registerPassTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                } else {
                    imYan.setSelected(false);
                    registerPassTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                }
            }
        });

    }

    @Override
    public void initView() {
        presenter = new ConfirmPhonePresenter(this);
        sessionKey = AppUtils.getSessionKey(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpassword;
    }

    @Override
    public void onPhoneConfirmed(ConfirmPhoneEntity confirmPhone) {

    }

    @Override
    public void onSubmitResult(String result) {
        // Any non-null result, whether success or failure text, is toasted and opens
        // LoginActivity.
        if (result != null) {
            ToastUtil.show(this, result);
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    //显示验证码图片
    @Override
    public void showCodeImage(InputStream codeInputStream) {
        // A null stream is skipped; an undecodable one yields a null bitmap, which clears the
        // image view.
        if (codeInputStream != null) {
            bitmap = BitmapFactory.decodeStream(codeInputStream);
            codePng.setImageBitmap(bitmap);
        }
    }

    /**
     * Empty, so this screen gives no feedback when a code is sent or fails to send.
     */
    @Override
    public void onCodeSent() {

    }

    @Override
    public void showSendError(String error) {

    }

    @Override
    public void onResponse(ResponseData result) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onLoadingDone() {

    }

    @Override
    public void showError(String error) {
        // Unlike the sign-up screen, no message is filtered out, and every non-null error is
        // toasted.
        if (error!=null) {
            ToastUtil.show(this, error);
        }
    }
}
