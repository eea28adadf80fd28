/*
 * Screen for setting a new password for an account whose phone was already confirmed. It reads a
 * ConfirmPhoneEntity and an optional title flag from the launching Intent, shows a captcha image
 * fetched through LoginPresenter, and on confirm sends the login name, new password, captcha text
 * and device id to the presenter. Results come back through two callbacks registered in
 * initData(). The captcha callback decodes a stream into codePng. The reset callback hides loading
 * and, on success, shows the server's message and opens LoginActivity. The click handlers use
 * presenter, which only initData() creates.
 */
package com.braderex.yunapp.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ValidateUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.LoginPresenter;

import java.io.InputStream;

public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.register_code_png)
    EditText registerCodePng;
    @BindView(R.id.code_png)
    ImageView codePng;
    @BindView(R.id.register_pass_txt)
    EditText registerPassTxt;
    @BindView(R.id.im_yan)
    ImageView imYan;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_reset_pwd_title)
    public TextView tv_reset_pwd_title;

    private ConfirmPhoneEntity confirmPhone;
    private LoginPresenter presenter;

    /**
     * Only whether the pwdtitle extra is present matters: its text is never shown, it just
     * switches the heading to a fixed title.
     */
    private String pwdTitle = "";

    @Override
    public void initView() {
        // getSerializableExtra yields null when the extra is absent, and the confirm handler
        // dereferences confirmPhone directly, so launchers must pass confirmPhoneEntity.
        confirmPhone = (ConfirmPhoneEntity) getIntent().getSerializableExtra("confirmPhoneEntity");
        pwdTitle = getIntent().getStringExtra("pwdtitle");
        if (!StringUtils.isEmpty(pwdTitle)) {
            tv_reset_pwd_title.setText("修改密码");
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        codePng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image asks for a fresh captcha for this device id. The new image
                // arrives through the image-code callback set in initData().
                String i = UserUtils.getDeviceId(getApplicationContext());
                presenter.loadNewImgCode(i, ResetPasswordActivity.this);
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneName = confirmPhone.getUser().getLoginName();
                String password = registerPassTxt.getText().toString();
                String code = registerCodePng.getText().toString();
                // All inputs must be non-empty before ValidateUtils checks the password format.
                // The login name comes from the confirmed entity, not from a text field.
                if (phoneName.length() > 0 && code.length() > 0
                        && password.length() > 0 && code.length() > 0) {
                    if (ValidateUtils.isValidPassword(password)) {
                        // The loading state stays up until a reset callback runs hideLoading(),
                        // either in onError or in showResetResult().
                        showLoading();
                        String i = UserUtils.getDeviceId(getApplicationContext());
                        presenter.succeedPassWord(phoneName, password, code, i, getApplicationContext());
                    } else {
                        ToastUtils.show(ResetPasswordActivity.this, "密码格式不正确");
                    }
                } else {
                    // Password emptiness is reported first: with both fields empty, only the
                    // password toast appears.
                    if (password.length() == 0) {
                        ToastUtils.show(getApplicationContext(), "密码不能为空");
                    } else if (code.length() == 0) {
                        ToastUtils.show(getApplicationContext(), "验证码不能为空");
                    }

                }
            }
        });
        imYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's selected state tracks visibility. Selected shows the password as
                // plain text; unselected masks it again.
                if (!imYan.isSelected()) {
                    imYan.setSelected(true);
                    registerPassTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imYan.setSelected(false);
                    registerPassTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }

    @Override
    public void initData() {
        presenter = new LoginPresenter();
        // The device id is fetched here for the first captcha request. The same id is fetched
        // again for later requests, so the server can pair the captcha with the reset.
        String i = UserUtils.getDeviceId(this);
        presenter.setImgCodeCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to InputStream. showCaptcha skips a null stream,
                // leaving the previous image in place.
                showCaptcha((InputStream) data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
        presenter.setSucceedPassWordCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to String and used as the message shown to the user.
                showResetResult((String) data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), errorMessage);
            }
        });
        // The first captcha is requested only after both callbacks are set, so its response always
        // has a handler.
        presenter.loadNewImgCode(i, getApplicationContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpassword;
    }

    public void showResetResult(String str) {
        hideLoading();
        // A null message hides loading but shows nothing and stays on this screen.
        if (str != null) {
            ToastUtils.show(getApplicationContext(), str);
            // LoginActivity is started without finishing this activity, so it remains on the back
            // stack.
            startActivity(new Intent(ResetPasswordActivity.this, LoginActivity.class));
        }
    }

    public void showCaptcha(InputStream inputStream) {
        if (inputStream != null) {
            // decodeStream returns null for data that is not an image, which then clears codePng.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            codePng.setImageBitmap(bitmap);
        }
    }

}
