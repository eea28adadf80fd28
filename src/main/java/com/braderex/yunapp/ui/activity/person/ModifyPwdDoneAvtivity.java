/*
 * Runs the identity check before a password reset. It loads an image captcha for this device, asks
 * LoginPresenter to send an SMS code, and checks the typed SMS code. On success it opens
 * ResetPasswordActivity. The phone data comes from a ConfirmPhoneEntity read from the intent under
 * "confirmPhoneEntity", and the same entity is passed on to the reset screen under that key.
 * Results come back through the LoginView callbacks below. The click handlers rely on the
 * presenter and entity that initData sets up.
 */
package com.braderex.yunapp.ui.activity.person;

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

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.ResetPasswordActivity;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.LoginPresenter;
import com.braderex.yunapp.login.presenter.view.LoginView;

import java.io.InputStream;

/**
 * 确认验证身份
 */
@Deprecated
public class ModifyPwdDoneAvtivity extends BaseActivity implements LoginView {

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

    /**
     * Token taken from getOkData(ResponseData). It is sent together with the typed captcha when
     * that method requests the SMS code.
     */
    private String imageCode;
    /**
     * Most recently decoded captcha image, replaced on each refresh.
     */
    private Bitmap codeBitmap;
    private LoginPresenter presenter;
    /**
     * Device id read once in initData. It is used for the first captcha load and for the SMS code
     * check.
     */
    private String deviceCode;
    private ConfirmPhoneEntity confirmPhoneEntity;

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "yanzhengshenfen");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击下一步验证输入是否正确
                String mobile = confirmPhoneEntity != null ? confirmPhoneEntity.getUser().getPhone() : "";
                String yanzheng = registerCodeTxt.getText().toString();
                // The check is sent only when the entity supplies a phone and a code was typed. If
                // the entity is missing but a code was typed, nothing happens and no message is
                // shown.
                if (mobile.length() > 0 && yanzheng.length() > 0) {
                    // getVerifyOk and getOkData(String) below both open ResetPasswordActivity for
                    // any non-null value.
                    presenter.checkYanZheng(mobile, yanzheng, deviceCode, ModifyPwdDoneAvtivity.this);
                } else if (yanzheng.length()==0) {
                    ToastUtils.show(ModifyPwdDoneAvtivity.this, "验证码不能为空");
                }
            }
        });
        // tvPhone is filled only if confirmPhoneEntity is already set when initViews runs.
        if (confirmPhoneEntity != null)
            tvPhone.setText(confirmPhoneEntity.getPhonecode());
        codePng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the captcha image requests a fresh one. An image stream is decoded into
                // codePng in getOkDataS.
                presenter.loadNewImgCode(UserUtils.getDeviceId(ModifyPwdDoneAvtivity.this), ModifyPwdDoneAvtivity.this);
            }
        });
        verificationCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击获取手机验证码
                String phone = tvPhone.getText().toString();
                // Uses the text shown in tvPhone rather than the entity's user phone. It passes an
                // empty string where getOkData(ResponseData) passes the typed captcha.
                presenter.requestPhoneCode(phone, "修改密码", "", UserUtils.getDeviceId(getApplicationContext()), getApplicationContext());
            }
        });
    }

    @Override
    public void initData() {
        // Creates the presenter that every click handler and callback here relies on.
        presenter = new LoginPresenter(this);
        deviceCode = UserUtils.getDeviceId(this);
        presenter.loadNewImgCode(deviceCode, this);
        // Null when the extra is absent. The confirm handler checks for that, but
        // getOkData(ResponseData) expects it to be set.
        confirmPhoneEntity = (ConfirmPhoneEntity) getIntent().getSerializableExtra("confirmPhoneEntity");
    }

    @Override
    public int getLayoutId() {
        return R.layout.modify_pwd_sure_layout;
    }

    @Override
    public void getOkData(ResponseData<String> entity) {
        imageCode = entity.getData().toString();
        String phone = confirmPhoneEntity.getUser().getPhone();
        String imgYZcode = registerCodePng.getText().toString();
        // An empty typed captcha ends the flow here with a toast, so the request below runs only
        // when registerCodePng has text.
        if (imgYZcode.length() == 0) {
            ToastUtils.show(this, "图片验证码不能为空");
            return;
        }
        // imgYZcode is already known to be non-empty, so the else toast appears when the phone or
        // the token is empty.
        if (phone.length() > 0 && imgYZcode.length() > 0 && imageCode.length() > 0) {
            presenter.requestPhoneCode(phone, "forgetPwd", imgYZcode, imageCode, this);
        } else {
            ToastUtils.show(this, "手机号不能为空");
        }
    }

    @Override
    public void getOkDataS(InputStream in) {
        // A null stream leaves the previous captcha image in place.
        if (in != null) {
            codeBitmap = BitmapFactory.decodeStream(in);
            codePng.setImageBitmap(codeBitmap);
        }
    }

    @Override
    public void getOkData(ConfirmPhoneEntity entity) {

    }

    @Override
    public void getOkData(String s) {
        // Any non-null string counts as success.
        if (s != null) {
            Intent it = new Intent(ModifyPwdDoneAvtivity.this, ResetPasswordActivity.class);
            it.putExtra("confirmPhoneEntity", confirmPhoneEntity);
            startActivity(it);
        }
    }

    @Override
    public void getVerifyOk(String data) {
        // Any non-null data counts as success. The entity is forwarded under the same key it
        // arrived with.
        if (data != null) {
            Intent it = new Intent(ModifyPwdDoneAvtivity.this, ResetPasswordActivity.class);
            it.putExtra("confirmPhoneEntity", confirmPhoneEntity);
            startActivity(it);
        }
    }

    @Override
    public void getLoginOk(ResponseData date) {

    }

    @Override
    public void getNoData(String msg) {
        // Null messages are dropped without a toast.
        if (msg != null) {
            ToastUtils.show(ModifyPwdDoneAvtivity.this, msg);
        }
    }

    @Override
    public void onAuthCodeSuccess() {
        // Looks up the same id that is bound to verificationCodeBtn. The countdown starts only
        // after the presenter reports that sending succeeded.
        AuthCodeTextView mAuthCodeView = (AuthCodeTextView) findViewById(R.id.verification_code_btn);
        mAuthCodeView.startCountDown();
    }

    @Override
    public void onAuthCodeFailed(String msg) {
        // Falls back to a fixed failure text when the presenter supplies no message.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show(this, "发送失败");
        } else {
            ToastUtils.show(this, msg);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
