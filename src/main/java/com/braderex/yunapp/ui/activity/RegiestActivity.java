/*
 * Runs the sign-up screen: it shows an image captcha, requests an SMS verification code, checks
 * the phone number as it is typed, and submits phone, code and password through
 * ConfirmPhonePresenter. initView creates the presenters, initData loads the first captcha and
 * wires every listener, and the presenter answers through the ConfirmPhoneView and NetworkView
 * callbacks below. The session key from AppUtils is read fresh for each request and sent with the
 * captcha load, the code request and the registration, so those calls carry the same key. Toasts
 * report each validation failure and each server message.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.ConfirmPhoneView;
import com.braderex.yunapp.presenter.CodePresenter;
import com.braderex.yunapp.presenter.ConfirmPhonePresenter;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.util.PhoneUtils;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.model.AccountInfoEntity;
import com.braderex.yunapp.model.ConfirmPhoneEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.net.callback.NetworkView;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.view.AuthCodeTextView;

import java.io.InputStream;

public class RegiestActivity extends BaseActivity implements ConfirmPhoneView, NetworkView{
    @BindView(R.id.register_name_txt)
    public EditText phoneTxt;
    @BindView(R.id.register_code_txt)
    public EditText codeTxt;
    @BindView(R.id.register_pass_txt)
    public EditText passTxt;
    @BindView(R.id.register_go_btn)
    public TextView registerBtn;
    @BindView(R.id.verification_code_btn)
    AuthCodeTextView verificationCodeBtn;
    @BindView(R.id.register_doc_txt)
    TextView registerDocTxt;
    @BindView(R.id.privacy_doc_txt)
    TextView privacyDocTxt;
    @BindView(R.id.im_yan)
    ImageView imYan;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.code_png)
    ImageView codePng;
    @BindView(R.id.register_code_png)
    EditText registerCodePng;

    /**
     * Assigned only in initView, while initData and every listener call through it, so initView
     * must run before initData.
     */
    private ConfirmPhonePresenter presenter;
    private CodePresenter helper;
    /**
     * Holds the most recently decoded captcha image and is replaced on each showCodeImage call.
     */
    private Bitmap bitmap;

    private Boolean optionFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout, and the listeners attached in
        // initData dereference those fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Fetches the first captcha image as soon as the screen is set up; the result arrives in
        // showCodeImage.
        presenter.loadCodeImage(AppUtils.getSessionKey(this),RegiestActivity.this);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneTxt.getText().toString();
                String code = codeTxt.getText().toString();
                String password = passTxt.getText().toString();
                // Registration runs only when phone, code, password and session key are all
                // non-empty; otherwise the first empty field in that order gets a toast. If the
                // three fields are filled but the session key is empty, no branch matches and
                // nothing is shown.
                if (phone.length()>0 && code.length()>0 && password.length()>0 && AppUtils.getSessionKey(RegiestActivity.this).length()>0){
                    presenter.register(phone, code, password, AppUtils.getSessionKey(RegiestActivity.this), RegiestActivity.this);
                }else if (phone.length()==0){
                    ToastUtil.show(RegiestActivity.this,"账号不能为空");
                }else if (code.length()==0){
                    ToastUtil.show(RegiestActivity.this,"验证码不能为空");
                }else if (password.length()==0){
                    ToastUtil.show(RegiestActivity.this,"密码不能为空");
                }

            }
        });
        verificationCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phone = phoneTxt.getText().toString();
                String pngess = registerCodePng.getText().toString();
                String sessionKey = AppUtils.getSessionKey(RegiestActivity.this);
                // Checks run in order: captcha text first, then the phone format, so an empty
                // captcha box is reported even when the phone is also wrong.
                if (pngess.length()==0){
                    ToastUtil.show(RegiestActivity.this, "图片验证码不能为空");
                } else if (!PhoneUtils.isPhoneNumber(phone)) {
                    ToastUtil.show(RegiestActivity.this, "请输入正确的手机号");
                } else if (phone.length() > 0 && pngess.length() > 0 && sessionKey.length() > 0) {
                    if (!PhoneUtils.isPhoneNumber(phone)) {
                        ToastUtil.show(RegiestActivity.this, "请输入正确的手机号");
                    } else {
                        // The purpose argument marks this code request as a registration.
                        presenter.sendCode(phone, "注册", pngess, sessionKey, RegiestActivity.this);
                    }
                } else {
                    // Reached only when the earlier checks pass but the phone or the session key
                    // is empty.
                    ToastUtil.show(RegiestActivity.this, "手机号不能为空");
                }

            }
        });
        imYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state is the only record of whether the password is shown,
                // and each tap flips it together with the transformation.
                if (!imYan.isSelected()){
                    imYan.setSelected(true);
                    passTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                }else {
                    imYan.setSelected(false);
                    passTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                }
            }
        });

        codePng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image fetches a fresh captcha with the current session key.
                presenter.loadCodeImage(AppUtils.getSessionKey(RegiestActivity.this), RegiestActivity.this);
            }
        });

        phoneTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the text is exactly 11 characters. Typing the eleventh digit
                // triggers one check, deleting a digit and retyping it triggers another, and 12 or
                // more characters trigger none.
                if (s.length() == 11) {
                    String phoneNum = s.toString();
                    //查询手机号是否已经注册
                    presenter.checkPhone(phoneNum, RegiestActivity.this);
                }
            }
        });

        registerDocTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegiestActivity.this,RegistrationActivity.class));
            }
        });

    }

    @Override
    public void initView() {
        presenter = new ConfirmPhonePresenter(this);
        helper = new CodePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.regiest_layout;
    }

    @Override
    public void showError(String error) {
        // Null errors are ignored, and the exact message '用户未注册！' (user not registered) is dropped
        // without a toast; any other error is shown.
        if (error!=null){
            if (error.equals("用户未注册！")) {
                return;
            }
            ToastUtil.show(this, error);
        }
    }

    //查询手机号是否注册的回调
    @Override
    public void onPhoneConfirmed(ConfirmPhoneEntity confirmPhone) {

    }

    @Override
    public void onSubmitResult(String result) {
        // Every non-null result is toasted, but only the exact text '注册成功！' (registration
        // succeeded) closes the screen, so any other message leaves the form open.
        if (result!=null){
            ToastUtil.show(this, result);
            //自动关闭Activity
            if (result.equals("注册成功！")) {
                finish();
            }
        }

    }
    //显示验证码图片
    @Override
    public void showCodeImage(InputStream codeInputStream) {
        // A null stream is ignored; if the stream cannot be decoded, decodeStream returns null and
        // the image view is cleared.
        if (codeInputStream != null) {
            bitmap = BitmapFactory.decodeStream(codeInputStream);
            codePng.setImageBitmap(bitmap);
        }
    }

    /**
     * Looks up the verification-code button by id and starts its countdown once the presenter
     * reports that the code was sent.
     */
    @Override
    public void onCodeSent() {
        ((AuthCodeTextView)(findViewById(R.id.verification_code_btn))).startCountdown();
    }

    @Override
    public void showSendError(String error) {
        // TextUtils.isEmpty covers both null and empty text, so either falls back to '发送失败' (send
        // failed).
        if (TextUtils.isEmpty(error)) {
            error = "发送失败";
        }
        ToastUtil.show(this, error);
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
    public void onAccountInfoLoaded(AccountInfoEntity accountInfo) {
        // Only a non-null account is saved through AppUtils; a null one is ignored.
        if (accountInfo != null){
            AppUtils.saveAccountInfo(accountInfo);
        }
    }
}
