/*
 * Login screen with two modes, password login and SMS code login, each handing its attempt to a
 * ConfirmPhonePresenter and getting results back through the ConfirmPhoneView callbacks this class
 * implements. initView creates the presenter and reads the device id; initData then loads the
 * picture captcha and wires every listener, so initView has to run first. The passwordMode flag,
 * flipped by the two tab buttons, decides which phone field the login and send-code buttons read.
 * A successful login stores the returned token and opens MainActivity; errors and notices appear
 * as toasts.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.ConfirmPhoneView;
import com.braderex.yunapp.presenter.ConfirmPhonePresenter;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.util.PhoneUtils;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.model.ConfirmPhoneEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.view.AuthCodeTextView;

import java.io.InputStream;

public class LoginActivity extends BaseActivity implements ConfirmPhoneView{
    @BindView(R.id.login_password_txt_code)
    EditText loginPasswordTxtCode;
    @BindView(R.id.im_yan)
    ImageView imYan;
    @BindView(R.id.login_name_phone)
    EditText loginNamePhone;
    @BindView(R.id.yun_logo)
    ImageView yunLogo;
    @BindView(R.id.register_code_png)
    EditText registerCodePng;
    @BindView(R.id.code_png)
    ImageView codePng;
    @BindView(R.id.reg_password_lyy)
    RelativeLayout regPasswordLyy;
    @BindView(R.id.verification_code_btn)
    AuthCodeTextView verificationCodeBtn;
    @BindView(R.id.line5)
    View line5;
    /**
     * Created in initView; every presenter call in this class assumes it is already non-null.
     */
    private ConfirmPhonePresenter loginPresenter;
    /**
     * Device id read once in initView and sent with both login requests and with captcha reloads;
     * the send-code handler reads a fresh id instead of using this field.
     */
    private String deviceId;
    /**
     * Holds the most recently decoded captcha image shown in codePng.
     */
    private Bitmap codeBitmap;

    @BindView(R.id.title_box_back)
    public ImageView backBtn;
    @BindView(R.id.regiest_right_bt)
    public TextView regiestBt;
    @BindView(R.id.login_mm_Btn)
    public TextView loginMmBtn;
    @BindView(R.id.login_dx_Btn)
    public TextView loginDxBtn;
    @BindView(R.id.login_mm_line)
    public View mmLine;
    @BindView(R.id.login_dx_line)
    public View dxLine;
    @BindView(R.id.login_name_txt)
    public EditText nameTxt;
    @BindView(R.id.login_password_txt)
    public EditText passwordTxt;
    @BindView(R.id.forget_password_btn)
    public TextView forgetPasswordBtn;
    @BindView(R.id.login_go_btn)
    public TextView loginGoBtn;
    @BindView(R.id.protocol_doc_txt)
    public TextView serviceDocBtn;


    /**
     * True while the password tab is active; the tab listeners set it after calling
     * switchLoginMode, and the login and send-code handlers branch on it.
     */
    private boolean passwordMode = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Fetches the picture captcha at once, since its text must be typed in before an SMS code
        // can be requested.
        loginPresenter.loadCodeImage(AppUtils.getDeviceId(this), this);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Puts the tabs in their password-mode state to match the initial true value of
        // passwordMode.
        showPasswordLoginMode();

        regiestBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, RegiestActivity.class);
                startActivity(intent);
            }
        });
        loginMmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchLoginMode(true);
                passwordMode = true;
            }
        });
        loginDxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchLoginMode(false);
                passwordMode = false;
            }
        });
        loginGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Password mode reads nameTxt and passwordTxt while code mode reads loginNamePhone
                // and loginPasswordTxtCode, so the two modes never share input fields.
                if(passwordMode){
                    String phone = nameTxt.getText().toString();
                    String password = passwordTxt.getText().toString();
                    // A request goes out only when both fields are non-empty; otherwise the first
                    // empty one, phone before password, is reported in a toast.
                    if(phone.length() > 0 && password.length() > 0){
                        loginPresenter.loginByPassword(phone, password, deviceId, LoginActivity.this);
                    }else if(phone.length() == 0){
                        ToastUtil.show(LoginActivity.this, "手机号不能为空");
                    }else if(password.length() == 0){
                        ToastUtil.show(LoginActivity.this, "密码不能为空");
                    }
                }else{
                    String phone = loginNamePhone.getText().toString();
                    String code = loginPasswordTxtCode.getText().toString();
                    // In code mode the phone format is checked before the emptiness branches, so a
                    // request is sent only for text that PhoneUtils.isPhoneNumber accepts together
                    // with a non-empty code.
                    if(!PhoneUtils.isPhoneNumber(phone)){
                        ToastUtil.show(LoginActivity.this, "请输入正确的手机号");
                        return;
                    }
                    if(phone.length() > 0 && code.length() > 0){
                        loginPresenter.loginByCode(phone, code, deviceId, LoginActivity.this);
                    }else if(phone.length() == 0){
                        ToastUtil.show(LoginActivity.this, "手机号不能为空");
                    }else if(code.length() == 0){
                        ToastUtil.show(LoginActivity.this, "验证码不能为空");
                    }
                }
            }
        });

        verificationCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone;
                // Takes the phone from whichever field the current mode shows, so sending a code
                // works from either tab.
                if (passwordMode) {
                    phone = nameTxt.getText().toString();
                }else{
                    phone = loginNamePhone.getText().toString();
                }
                // The picture captcha text is sent with the SMS request, together with a device id
                // read again here rather than taken from the field.
                String code = registerCodePng.getText().toString();
                String deviceId = AppUtils.getDeviceId(LoginActivity.this);
                // Emptiness is checked first, and the phone format only once both the phone and
                // the captcha are filled in.
                if (phone.length() > 0 && code.length() > 0) {
                    if(!PhoneUtils.isPhoneNumber(phone)){
                        ToastUtil.show(LoginActivity.this,"请输入正确的手机号");
                        return;
                    }
                        loginPresenter.sendSmsCode(phone, "手机动态码登录", code, deviceId, LoginActivity.this);
                } else if (phone.length() == 0) {
                    ToastUtil.show(LoginActivity.this, "手机号不能为空");
                }else if(code.length() == 0){
                    ToastUtil.show(LoginActivity.this, "图片验证码不能为空");
                }

            }
        });

        forgetPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ConfirmPhoneActivity.class);
                startActivity(intent);
            }
        });

        codePng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the captcha image requests a new one for the stored device id.
                loginPresenter.loadCodeImage(deviceId,LoginActivity.this);
            }
        });

        imYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The eye icon's selected state tracks visibility: selected means the password is
                // shown as plain text, unselected means it is masked again.
                if(!imYan.isSelected()){
                    imYan.setSelected(true);
                    passwordTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    imYan.setSelected(false);
                    passwordTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        loginNamePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a complete 11-character entry is checked, so partial typing raises no
                // toast.
                if(editable.length() == 11 && !PhoneUtils.isPhoneNumber(editable.toString())) {
                    ToastUtil.show(LoginActivity.this, "请输入正确的手机号");
                    return;
                }
            }
        });
    }

    @Override
    public void initView() {
         // Must run before initData, which uses both loginPresenter and deviceId.
         loginPresenter = new ConfirmPhonePresenter(this);
         deviceId = AppUtils.getDeviceId(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    /**
     * Swaps the whole form between modes. Password mode shows nameTxt, passwordTxt, the eye icon
     * and the forgot link and hides the captcha row, code field and send-code button; code mode
     * does the reverse and replaces nameTxt with loginNamePhone. INVISIBLE keeps a view's space in
     * the layout while GONE removes it.
     */
    private void switchLoginMode(boolean isPassword) {
        if (isPassword) {
            loginDxBtn.setSelected(false);
            loginMmBtn.setSelected(true);
            mmLine.setVisibility(View.VISIBLE);
            dxLine.setVisibility(View.INVISIBLE);
            nameTxt.setHint("请输入手机号/邮箱/用户名");
            passwordTxt.setHint("请输入密码");
            verificationCodeBtn.setVisibility(View.GONE);
            regPasswordLyy.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            loginPasswordTxtCode.setVisibility(View.GONE);
            passwordTxt.setVisibility(View.VISIBLE);
            imYan.setVisibility(View.VISIBLE);
            forgetPasswordBtn.setVisibility(View.VISIBLE);
            loginNamePhone.setVisibility(View.INVISIBLE);
            nameTxt.setVisibility(View.VISIBLE);
        } else {
            loginDxBtn.setSelected(true);
            loginMmBtn.setSelected(false);
            mmLine.setVisibility(View.INVISIBLE);
            dxLine.setVisibility(View.VISIBLE);
            nameTxt.setHint("请输入手机号");
            passwordTxt.setVisibility(View.GONE);
            verificationCodeBtn.setVisibility(View.VISIBLE);
            regPasswordLyy.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
            loginPasswordTxtCode.setVisibility(View.VISIBLE);
            forgetPasswordBtn.setVisibility(View.INVISIBLE);
            imYan.setVisibility(View.GONE);
            nameTxt.setVisibility(View.INVISIBLE);
            loginNamePhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lighter form of switchLoginMode(true) used at startup: it only sets the tabs and hints and
     * hides the send-code button, leaving the other views as the layout declares them.
     */
    private void showPasswordLoginMode() {
        loginDxBtn.setSelected(false);
        loginMmBtn.setSelected(true);
        mmLine.setVisibility(View.VISIBLE);
        dxLine.setVisibility(View.INVISIBLE);
        nameTxt.setHint("请输入手机号/邮箱/用户名");
        passwordTxt.setHint("请输入密码");
        verificationCodeBtn.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onConfirmPhoneResult(ConfirmPhoneEntity data) {

    }

    @Override
    public void onLoginResult(ResponseData<String> data) {
        // The response body is saved as the token, and MainActivity opens in place of this screen
        // only if AppUtils.getToken() returns non-null afterwards; a null response does nothing.
        if(data != null){
            AppUtils.saveToken(data.getData());
            if(AppUtils.getToken() != null){
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onSmsSent() {

    }

    @Override
    public void showSendCodeError(String message) {
        // Falls back to a generic send-failure toast when the message is null or empty.
        if(TextUtils.isEmpty(message)){
            ToastUtil.show(this, "发送失败");
        }else{
            ToastUtil.show(this, message);
        }
    }

    @Override
    public void onCodeImageLoaded(InputStream data) {
        if(data != null){
            // Decodes the captcha stream into a bitmap; a null stream leaves the current image in
            // place.
            codeBitmap = BitmapFactory.decodeStream(data);
            codePng.setImageBitmap(codeBitmap);
        }
    }

    @Override
    public void startAuthCodeCountdown() {
        // Looks up the same view that is bound to verificationCodeBtn and starts its countdown.
        AuthCodeTextView codeTextView = (AuthCodeTextView)this.findViewById(R.id.verification_code_btn);
        codeTextView.startCountdown();
    }

    @Override
    public void showToast(String msg) {
        // Null messages are ignored rather than shown as empty toasts.
        if(msg != null){
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void showNotice(String msg) {
        // Same null guard as showToast.
        if(msg != null){
            ToastUtil.show(this, msg);
        }
    }
}
