/*
 * Second step of the password change: it receives the ConfirmPhoneEntity and title from
 * ConfirmPhoneActivity, shows an image captcha loaded for the device UUID, requests a phone code
 * once the captcha text is filled in, and verifies the typed phone code with the presenter.
 * initData creates the presenter, registers its three callbacks and loads the first captcha; a
 * successful verification opens ResetPasswordActivity with the same entity and title and finishes
 * this screen. The phone number used in requests comes from the entity's user, not from an input
 * field.
 */
package com.braderex.yunapp.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.LoginPresenter;

import java.io.InputStream;

public class ModifyPwdDoneAvtivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.register_code_txt)
    EditText registerCodeTxt;
    @BindView(R.id.verification_code_btn)
    AuthCodeTextView verificationCodeBtn;
    @BindView(R.id.code_png)
    ImageView codePng;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.register_code_png)
    EditText registerCodePng;
    /**
     * Read from the confirmPhoneEntity extra and forwarded unchanged to ResetPasswordActivity.
     */
    private ConfirmPhoneEntity confirmEntity;
    private LoginPresenter presenter;
    /**
     * Overwritten by the pwdtitle extra and passed on as is; null if the extra is absent.
     */
    private String pwdTitle;

    public ModifyPwdDoneAvtivity() {
        this.pwdTitle = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.modify_pwd_sure_layout;
    }

    @Override
    public void initViews() {
        this.confirmEntity = (ConfirmPhoneEntity) this.getIntent().getSerializableExtra("confirmPhoneEntity");
        this.pwdTitle = this.getIntent().getStringExtra("pwdtitle");
        this.backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ModifyPwdDoneAvtivity.this.finish();
            }
        });
        this.confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String phone = ModifyPwdDoneAvtivity.this.confirmEntity.getUser
                        ().getPhone();
                String regiestPhoneEdit = ModifyPwdDoneAvtivity.this.registerCodeTxt
                        .getText().toString();
                // The phone code is checked only when both the entity's phone and the typed code
                // are non-empty; an empty code gets a toast instead.
                if (phone.length() > 0 && regiestPhoneEdit.length() > 0) {
                    ModifyPwdDoneAvtivity.this.showLoading();
                    ModifyPwdDoneAvtivity.this.presenter.checkYanZheng(phone, regiestPhoneEdit, "修改密码", ModifyPwdDoneAvtivity.this.getApplicationContext());
                } else if (regiestPhoneEdit.length() == 0) {
                    ToastUtils.show(ModifyPwdDoneAvtivity.this.getApplicationContext(), "验证码不能为空");
                }

            }
        });
        if (this.confirmEntity != null) {
            // The label uses getPhonecode, whereas each request on this screen uses
            // getUser().getPhone().
            this.tvPhone.setText(this.confirmEntity.getPhonecode());
        }

        // Tapping the image fetches a fresh captcha for the same device UUID; the result arrives
        // through the image callback set in initData.
        this.codePng.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String phoneUUID = UserUtils.getPhoneUuid(ModifyPwdDoneAvtivity.this
                        .getApplicationContext());
                ModifyPwdDoneAvtivity.this.presenter.loadNewImgCode(phoneUUID,
                        ModifyPwdDoneAvtivity.this.getApplicationContext());
            }
        });
        this.verificationCodeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String phone = ModifyPwdDoneAvtivity.this.confirmEntity.getUser
                        ().getPhone();
                String regiestPhoneEdit = ModifyPwdDoneAvtivity.this.registerCodePng
                        .getText().toString();
                // The typed captcha text is checked before the phone, so with both empty only the
                // captcha toast appears.
                if (regiestPhoneEdit.length() == 0) {
                    ToastUtils.show(ModifyPwdDoneAvtivity.this
                            .getApplicationContext(), "图片验证码不能为空");
                } else if (phone.length() == 0) {
                    ToastUtils.show(ModifyPwdDoneAvtivity.this
                            .getApplicationContext(), "手机号不能为空");
                } else if (phone.length() > 0 && regiestPhoneEdit.length() > 0) {
                    ModifyPwdDoneAvtivity.this.showLoading();
                    // Sends the same device UUID that loaded the captcha, along with the phone and
                    // the typed captcha text.
                    ModifyPwdDoneAvtivity.this.presenter.requestPhoneCode(phone, regiestPhoneEdit, "修改密码", UserUtils.getPhoneUuid(ModifyPwdDoneAvtivity.this.getApplicationContext()), ModifyPwdDoneAvtivity.this.getApplicationContext());
                }

            }
        });
    }

    @Override
    public void initData() {
        // Created here so all three callbacks are registered before the first loadNewImgCode call
        // at the end of this method.
        this.presenter = new LoginPresenter();
        this.verificationCodeBtn.setTextSb("发送验证码");
        this.presenter.setImgCodeCallback(new IDataCallBack() {
            public void onSuccess(Object data) {
                // The image callback expects an InputStream; showCaptcha decodes it into codePng.
                InputStream imgCode = (InputStream) data;
                this.onCaptchaReceived(imgCode);
            }

            public void onCaptchaReceived(InputStream imgCode) {
                ModifyPwdDoneAvtivity.this.showCaptcha(imgCode);
            }

            public void onError(int errorCode, String errorMsg) {
            }
        });
        this.presenter.setPhoneCodeCallback(new IDataCallBack() {
            public void onSuccess(Object data) {
                String response = (String) data;
                this.onSendCodeSuccess(response);
            }

            public void onSendCodeSuccess(String response) {
                // The countdown starts only for a non-null response; the view is looked up again
                // by the same id as verificationCodeBtn.
                if (response != null) {
                    ModifyPwdDoneAvtivity.this.hideLoading();
                    AuthCodeTextView authCodeBtn =
                            (AuthCodeTextView) ModifyPwdDoneAvtivity.this.findViewById(R.id.verification_code_btn);
                    authCodeBtn.startCountdown();
                }

            }

            public void onError(int errorCode, String errorMsg) {
                ModifyPwdDoneAvtivity.this.hideLoading();
                // showError falls back to a fixed message when errorMsg is empty.
                ModifyPwdDoneAvtivity.this.showError(errorMsg);
            }
        });
        this.presenter.setYanZhengCallback(new IDataCallBack() {
            public void onSuccess(Object data) {
                // Any non-null response counts as verified and leads to navigateToReset.
                String response = (String) data;
                this.onResetSuccess(response);
            }

            public void onResetSuccess(String response) {
                ModifyPwdDoneAvtivity.this.navigateToReset(response);
            }

            public void onError(int errorCode, String errorMsg) {
                ModifyPwdDoneAvtivity.this.hideLoading();
            }
        });
        // Loading a captcha at startup means an image is shown before the user taps it.
        String phoneUUID = UserUtils.getPhoneUuid(this.getApplicationContext());
        this.presenter.loadNewImgCode(phoneUUID, this.getApplicationContext());
    }

    /**
     * A null response only hides the loader; otherwise the entity and title move on and this
     * screen finishes.
     */
    public void navigateToReset(String response) {
        this.hideLoading();
        if (response != null) {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("confirmPhoneEntity", this.confirmEntity);
            intent.putExtra("pwdtitle", this.pwdTitle);
            this.startActivity(intent);
            this.finish();
        }

    }

    public void showCaptcha(InputStream inputStream) {
        if (inputStream != null) {
            // decodeStream returns null for data it cannot decode, and setImageBitmap(null) then
            // clears the image.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            this.codePng.setImageBitmap(bitmap);
        }

    }

    /**
     * Does the same as the non-null branch of the phone-code callback: hides the loader and starts
     * the button countdown.
     */
    public void startCountdown() {
        this.hideLoading();
        AuthCodeTextView authCodeBtn = (AuthCodeTextView) this.findViewById(R.id.verification_code_btn);
        authCodeBtn.startCountdown();
    }

    public void showError(String message) {
        this.hideLoading();
        // TextUtils.isEmpty treats null and an empty string alike, so both show the fixed fallback
        // text.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(this, "发送失败");
        } else {
            ToastUtils.show(this, message);
        }

    }
}
