/*
 * Second step of changing the password: it loads an image code, sends an SMS code to the user's
 * phone once that image code is typed, and checks the SMS code. All three calls go through
 * ConfirmPhonePresenter, and the presenter answers through the ConfirmPhoneView callbacks below.
 * initData needs the presenter and deviceId that initView creates, so initView has to run first.
 * The ConfirmPhoneEntity taken from the launching intent supplies the phone number for every
 * request. On success it is passed unchanged to ResetPasswordActivity.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.braderex.yunapp.ui.view.AuthCodeTextView;

import java.io.InputStream;

/**
 * 修改密码 第二步
 */

public class ModifyPwdDoneAvtivity extends BaseActivity implements ConfirmPhoneView{


    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.register_code_png)
    EditText registerCodePng;

    @BindView(R.id.code_png)
    ImageView codePng;

    @BindView(R.id.register_code_txt)
    EditText registerCodeTxt;

    @BindView(R.id.verification_code_btn)
    AuthCodeTextView verificationCodeBtn;


    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    private ConfirmPhonePresenter presenter;

    /**
     * Read once in initView and sent with the first image request, every SMS send and every code
     * check.
     */
    private String deviceId;
    /**
     * Taken from the "confirmPhoneEntity" intent extra in initData. It is null when the extra is
     * missing, and then every phone value read from it becomes an empty string.
     */
    private ConfirmPhoneEntity confirmPhoneEntity;

    /**
     * Holds the last decoded image code; each refresh replaces it.
     */
    private Bitmap codeBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.modify_pwd_sure_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showCodeImage(InputStream codeImage) {
        if (codeImage != null) {
            // decodeStream returns null when the stream is not a decodable image, and the
            // ImageView then shows nothing.
            codeBitmap = BitmapFactory.decodeStream(codeImage);
            codePng.setImageBitmap(codeBitmap);
        }
    }

    @Override
    public void showMessage(String tips) {
        if (tips != null) {
            ToastUtil.show(this, tips);
        }
    }

    @Override
    public void onResponseData(ResponseData data) {

    }

    @Override
    public void onPhoneConfirmed(ConfirmPhoneEntity entity) {

    }

    @Override
    public void jumpToResetPassword(String phoneNumber) {
        // phoneNumber is only tested for null and is not put in the intent; the next screen gets
        // the whole entity instead.
        if (phoneNumber != null) {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("confirmPhoneEntity", confirmPhoneEntity);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        presenter = new ConfirmPhonePresenter(this);
        deviceId = AppUtils.getDeviceId(this);
    }

    @Override
    public void initData() {
        //图片请求
        presenter.getCodeImage(deviceId,this);
        // Listeners below read this field when tapped, not when registered, so it only has to be
        // set before the user can tap.
        confirmPhoneEntity = (ConfirmPhoneEntity) getIntent().getSerializableExtra("confirmPhoneEntity");

        backBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = confirmPhoneEntity != null ? confirmPhoneEntity.getUser().getPhone() : "";
                String authCode = registerCodeTxt.getText().toString();
                // When the phone is empty but a code was typed, neither branch runs and the tap
                // does nothing.
                if (phone.length() > 0 && authCode.length() > 0) {
                    presenter.checkAuthCode(phone,
                            authCode, deviceId, ModifyPwdDoneAvtivity.this);
                } else if (authCode.length() == 0) {
                    ToastUtil.show(ModifyPwdDoneAvtivity.this, "验证码不能为空");
                }
            }
        });

        if (confirmPhoneEntity != null) {
            // Shows the entity's phonecode value, not the user phone used in the requests.
            tvPhone.setText(confirmPhoneEntity.getPhonecode());
        }


        //获取图形验证码
        codePng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the field and re-reads the device id on each tap before
                // requesting a new image.
                String deviceId = AppUtils.getDeviceId(ModifyPwdDoneAvtivity.this);
                presenter.getCodeImage(deviceId, ModifyPwdDoneAvtivity.this);
            }
        });


        //发送验证码
        verificationCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = confirmPhoneEntity != null ? confirmPhoneEntity.getUser().getPhone() : "";
                String code = registerCodePng.getText().toString();
                // The image code is checked first, so an empty image code shows its own message
                // even if the phone is also empty. The final else covers an empty phone or an
                // empty deviceId, and both show the phone message.
                if (code.length() == 0) {
                    ToastUtil.show(ModifyPwdDoneAvtivity.this, "图片验证码不能为空");
                } else if (phone.length() > 0 && code.length() > 0 && deviceId.length() > 0) {
                    presenter.sendAuthCode(phone , "forgetPwd", code, deviceId, ModifyPwdDoneAvtivity.this);
                } else {
                    ToastUtil.show(ModifyPwdDoneAvtivity.this, "手机号不能为空");
                }
            }
        });
    }

    /**
     * Looks the button up by id instead of using the bound field; both refer to the same view.
     */
    @Override
    public void startCountdown() {
        ((AuthCodeTextView)(findViewById(R.id.verification_code_btn))).startCountdown();
    }

    @Override
    public void showSendFailure(String tips) {
        // A null or empty tip falls back to a generic "send failed" message.
        if(TextUtils.isEmpty(tips)) {
            ToastUtil.show(ModifyPwdDoneAvtivity.this, "发送失败");
        }else {
            ToastUtil.show(ModifyPwdDoneAvtivity.this, tips);
        }
    }
}
