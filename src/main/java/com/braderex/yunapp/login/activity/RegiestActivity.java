/*
 * Drives the phone sign-up screen for two account kinds, a member mode and a Zs mode, and after a
 * successful sign-up it logs the user in and loads their profile before closing. The title text
 * holds the mode: every handler compares it with the two title strings and calls either the member
 * or the Zs variant of the same LoginPresenter request. The user's path runs through an image
 * captcha, a phone-taken check once the number reaches 11 characters, an SMS code request, the
 * register call, and then an automatic login whose server time is checked against sendTime.
 * onLoginOk starts several async chains (account list, account info, chat login), and checkFinish
 * counts their completions and closes the screen with result 4 on the second one.
 */
package com.braderex.yunapp.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IUserAccountCB;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.CheckUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.WebViewActivity;
import com.braderex.yunapp.login.model.AccountInfoEntity;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.AccountPresenter;
import com.braderex.yunapp.login.presenter.LoginPresenter;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RegiestActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    /**
     * phoneTxt, passTxt, codeTxt and registerCodePng hold the phone, password, SMS code and image
     * code; the register button, SMS button and sendSmsCode all read them directly.
     */
    @BindView(R.id.register_name_txt)
    public EditText phoneTxt;

    @BindView(R.id.register_pass_txt)

    public EditText passTxt;
    @BindView(R.id.register_go_btn)
    public TextView registerBtn;
    @BindView(R.id.code_png)
    ImageView codePng;
    @BindView(R.id.register_code_txt)
    public EditText codeTxt;
    @BindView(R.id.register_doc_txt)
    TextView registerDocTxt;
    @BindView(R.id.verification_code_btn)
    AuthCodeTextView verificationCodeBtn;
    @BindView(R.id.im_yan)
    ImageView imYan;
    @BindView(R.id.ly_logion)
    LinearLayout lyLogion;
    @BindView(R.id.tv_zhishang)
    TextView tvZhishang;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.register_code_png)
    EditText registerCodePng;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.line7)
    View line7;
    /**
     * registerName and registerGongsi, with their dividers line4 and line5, are shown only in Zs
     * mode; registerKexuan is never hidden and is sent as-is with a Zs registration.
     */
    @BindView(R.id.register_name)
    EditText registerName;
    @BindView(R.id.register_gongsi)
    EditText registerGongsi;
    @BindView(R.id.register_kexuan)
    EditText registerKexuan;
    @BindView(R.id.privacy_doc_txt)
    TextView privacy_doc_txt;

    /**
     * Holds the last decoded captcha shown in codePng, replaced on every successful load.
     */
    private Bitmap codeBitmap;
    /**
     * Created in initData, not at declaration; the click and text handlers wired in initViews
     * dereference it whenever they fire.
     */
    private LoginPresenter registerPresenter;
    /**
     * Built at declaration, so onDestroy disposes it without a null check; its only job here is
     * loading the account list after login.
     */
    private LoginPresenter initPresenter = new LoginPresenter();
    /**
     * phone and password are copied from the inputs when the register button passes validation,
     * and onRegisterResult reuses them for the automatic login.
     */
    private String phone;
    private String password;
    /**
     * Overwritten in initViews by the intent's "type" extra, where "1" and "2" both select member
     * mode.
     */
    private String type = "1"; //1为会员
    private AccountPresenter accountPresenter;
    /**
     * Set by onUserCheck from the phone-taken check; while true the register button refuses to
     * submit and the SMS button is not clickable.
     */
    private Boolean userExists = false;
    /**
     * Millisecond timestamp taken just before the post-registration login; the login callbacks
     * accept a result only if the server message, parsed as a number, is greater than it.
     */
    private Long sendTime;


    /**
     * Result handler for the JPush alias request: code 0 stores the alias through UserUtils, while
     * 6002 and every other code are only logged.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String s, Set<String> set) {
            switch (code) {
                case 0:
                    LogUtil2.log("TAG", "设置别名成功" + s);
                    UserUtils.saveAlias(getApplicationContext(), s.toString());
                    break;
                case 6002:
                    LogUtil2.log("TAG", "设置别名失败");
                    break;
                default:
                    LogUtil2.log("TAG", "极光推送设置失败，Failed with errorCode = " + code);
                    break;
            }
        }
    };

    /**
     * Sets the starting mode from the intent and wires every control; after this the mode changes
     * only through tvZhishang.
     */
    @Override
    public void initViews() {
        // Callers are expected to pass a "type" extra, since the equals calls below need a
        // non-null value.
        type = getIntent().getStringExtra("type");
        // "1" and "2" both end in member mode with the Zs-only inputs hidden; any other value
        // leaves the title and visibility as the layout defines them.
        if (type.equals("1")) {
            titleName.setText("会员注册");
            tvZhishang.setText("知商大使注册");
            registerName.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            registerGongsi.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            titleName.setText("会员注册");
            tvZhishang.setText("知商大使注册");
            registerName.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            registerGongsi.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
        }
        // The back arrow just closes the screen, with no result set.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checks the inputs in a fixed order and shows only the first rule that fails: phone
        // non-empty, 11 characters and accepted by AppUtils.isMobile, not already registered,
        // image code exactly 4 characters, SMS code exactly 6, password non-empty and at least 6
        // long. For example, a 10-character phone stops at the format toast, and nothing after it
        // is checked.
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                phone = phoneTxt.getText().toString();
                String mAuthCode = codeTxt.getText().toString();
                password = passTxt.getText().toString();
                String registerCode = registerCodePng.getText().toString();
                if (phone.length() == 0) {
                    ToastUtils.show(getApplicationContext(), "手机号不能为空");
                } else if (phone.length() != 11) {
                    ToastUtils.show(getApplicationContext(), "手机号格式不正确");
                } else if (!AppUtils.isMobile(phone)) {
                    ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                } else if (userExists) {
                    ToastUtils.show(getApplicationContext(), "用户已存在");
                } else if (registerCode.length() == 0) {
                    ToastUtils.show(getApplicationContext(), "图片验证码不能为空");
                } else if (registerCode.length() != 4) {
                    ToastUtils.show(getApplicationContext(), "图片验证码格式不正确");
                } else if (mAuthCode.length() == 0) {
                    ToastUtils.show(getApplicationContext(), "验证码不能为空");
                } else if (mAuthCode.length() != 6) {
                    ToastUtils.show(getApplicationContext(), "验证码格式不正确");
                } else if (password.length() == 0) {
                    ToastUtils.show(getApplicationContext(), "密码不能为空");
                } else if (password.length() < 6) {
                    ToastUtils.show(getApplicationContext(), "密码格式不正确");
                } else {
                    // Past the shared checks, both modes still require CheckUtils.isPassword, and
                    // Zs mode also needs a name and a company. Mind the argument order: registerZs
                    // takes the password before the SMS code, while register takes the code before
                    // the password.
                    if (titleName.getText().equals("知商大使注册")) {
                        String names = registerName.getText().toString();
                        String company = registerGongsi.getText().toString();
                        String kexuan = registerKexuan.getText().toString();
                        if (names.length() == 0) {
                            ToastUtils.show(RegiestActivity.this, "用户姓名不能为空");
                        } else if (company.length() == 0) {
                            ToastUtils.show(RegiestActivity.this, "公司名称不能为空");
                        } else if (CheckUtils.isPassword(password)) {
                            registerPresenter.registerZs(phone, password, mAuthCode, names, company, kexuan, getApplicationContext());
                        } else {
                            ToastUtils.show(RegiestActivity.this, "密码格式不正确");
                        }

                    } else if (titleName.getText().equals("会员注册")) {
                        if (CheckUtils.isPassword(password)) {
                            registerPresenter.register(phone, mAuthCode, password, "", getApplicationContext());
                        } else {
                            ToastUtils.show(RegiestActivity.this, "密码格式不正确");
                        }
                    }

                }
            }
        });
        // Requests an SMS code for the current mode after checking the phone and that some image
        // code was typed. Unlike the register button it does not check the image code length, and
        // it sends the device id from UserUtils. Success starts the countdown through the phone
        // code callbacks set in initData.
        verificationCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneVAR = phoneTxt.getText().toString();
                String registerCode = registerCodePng.getText().toString();
                if (titleName.getText().equals("知商大使注册")) {
                    if (phoneVAR.equals("")) {
                        ToastUtils.show(getApplicationContext(), "请输入手机号");
                    } else if (!AppUtils.isMobile(phoneVAR)) {
                        ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                    } else if (registerCode.equals("")) {
                        ToastUtils.show(getApplicationContext(), "请输入图片验证码");
                    } else {
                        registerPresenter.requestZsPhoneCode(phoneVAR, registerCode, UserUtils.getDeviceId(getApplicationContext()), getApplicationContext());
                    }
                } else if (titleName.getText().equals("会员注册")) {
                    if (phoneVAR.equals("")) {
                        ToastUtils.show(getApplicationContext(), "请输入手机号");
                    } else if (!AppUtils.isMobile(phoneVAR)) {
                        ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                    } else if (registerCode.equals("")) {
                        ToastUtils.show(getApplicationContext(), "请输入图片验证码");
                    } else {
                        registerPresenter.requestPhoneCode(phoneVAR, registerCode, "注册验证码", UserUtils.getDeviceId(getApplicationContext()), getApplicationContext());
                    }
                }
            }
        });


        // imYan's selected state tracks the password's visibility: selected shows it as plain
        // text, unselected masks it again.
        imYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!imYan.isSelected()) {
                    imYan.setSelected(true);
                    passTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imYan.setSelected(false);
                    passTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // Tapping the captcha image fetches a new one for the current mode; the result arrives
        // through the image callbacks and is drawn by showCaptcha.
        codePng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleName.getText().equals("知商大使注册")) {
                    registerPresenter.loadZsImgCode(UserUtils.getDeviceId(RegiestActivity.this), RegiestActivity.this);
                } else if (titleName.getText().equals("会员注册")) {
                    registerPresenter.loadImgCode(UserUtils.getDeviceId(RegiestActivity.this), RegiestActivity.this);
                }
            }
        });

        // Work happens only when the text is exactly 11 characters long: a number isMobile rejects
        // gets a toast, otherwise the mode's phone-taken check runs and its answer reaches
        // onUserCheck. Editing to 12 characters or back to 10 sends nothing and leaves userExists
        // as it was.
        phoneTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 11) {
                    if (!AppUtils.isMobile(s.toString())) {
                        ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                    } else {
                        String phone = s.toString();
                        if (titleName.getText().equals("知商大使注册")) {
                            registerPresenter.checkZsRegister(phone, RegiestActivity.this);
                        } else if (titleName.getText().equals("会员注册")) {
                            registerPresenter.checkRegister(phone,  getApplicationContext());
                        }
                    }
                }
            }
        });

        // Both document links open WebViewActivity with a "url" and a "title" extra.
        registerDocTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegiestActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://portal.example/h5/app/register-protocol.html");
                intent.putExtra("title", "示例云用户注册协议");
                startActivity(intent);

            }
        });

        privacy_doc_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegiestActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://portal.example/h5/app/privacy-protocol.html");
                intent.putExtra("title", "示例云隐私政策");
                startActivity(intent);
            }
        });

        // Opens LoginActivity on top without finishing this screen.
        lyLogion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegiestActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        // tvZhishang always shows the mode that is not active, so tapping it switches to that
        // mode.
        tvZhishang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The captcha request reads tvZhishang before the swap below, so it loads the
                // captcha for the mode being switched to; placing it after the swap would load the
                // old mode's captcha.
                if (tvZhishang.getText().equals("知商大使注册")) {
                    registerPresenter.loadZsImgCode(UserUtils.getDeviceId(RegiestActivity.this), RegiestActivity.this);
                } else if (tvZhishang.getText().equals("会员注册")) {
                    registerPresenter.loadImgCode(UserUtils.getDeviceId(RegiestActivity.this), RegiestActivity.this);
                }

                // Swaps the title and link texts and shows the Zs-only inputs in Zs mode or hides
                // them in member mode; the title set here decides every later request.
                if (tvZhishang.getText().equals("知商大使注册")) {
                    titleName.setText("知商大使注册");
                    tvZhishang.setText("会员注册");
                    registerName.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    registerGongsi.setVisibility(View.VISIBLE);
                    line5.setVisibility(View.VISIBLE);
                } else if (tvZhishang.getText().equals("会员注册")) {
                    titleName.setText("会员注册");
                    tvZhishang.setText("知商大使注册");
                    registerName.setVisibility(View.GONE);
                    line4.setVisibility(View.GONE);
                    registerGongsi.setVisibility(View.GONE);
                    line5.setVisibility(View.GONE);
                }


            }
        });

    }

    /**
     * Creates registerPresenter, attaches one callback per request kind and then loads the first
     * captcha. Each member callback has a Zs twin with the same body.
     */
    @Override
    public void initData() {
        registerPresenter = new LoginPresenter();

        // Image results are cast to InputStream, so the presenter must deliver one; errors go
        // through showError.
        registerPresenter.setImgCodeCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                InputStream imgCode = (InputStream) result;
                handleCaptcha(imgCode);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                showError(errMsg);
            }

            public void handleCaptcha(InputStream inputStream) {
                showCaptcha(inputStream);
            }
        });

        registerPresenter.setZsImgCodeCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                InputStream imgCode = (InputStream) result;
                handleCaptcha(imgCode);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                showError(errMsg);
            }

            public void handleCaptcha(InputStream inputStream) {
                showCaptcha(inputStream);
            }
        });

        // The returned string is not used, since any success only starts the button countdown.
        registerPresenter.setPhoneCodeCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                String phoneCode = (String) result;
                handleCountdown(phoneCode);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                showError(errMsg);
            }

            public void handleCountdown(String str) {
                startCountdown(); // 启动倒计时
            }
        });

        registerPresenter.setZsPhoneCodeCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                String phoneCode = (String) result;
                handleCountdown(phoneCode);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                showError(errMsg);
            }

            public void handleCountdown(String str) {
                startCountdown(); // 启动倒计时
            }
        });

        // An error with code 0 is treated as a check answer: its message goes to onUserCheck,
        // which looks for the not-registered text. Any other error code only hides the loading
        // indicator and leaves userExists unchanged.
        registerPresenter.setIsRegisterCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                String registerStatus = (String) result;
                handleUserCheck(registerStatus);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (errCode == 0) {
                    onUserCheck(errMsg);
                } else {
                    hideLoading();
                }
            }

            public void handleUserCheck(String status) {
                onUserCheck(status);
            }
        });

        registerPresenter.setIsZsRegisterCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                String registerStatus = (String) result;
                handleUserCheck(registerStatus);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (errCode == 0) {
                    onUserCheck(errMsg);
                } else {
                    hideLoading();
                }
            }

            public void handleUserCheck(String status) {
                onUserCheck(status);
            }
        });

        // The success text goes to onRegisterResult, which decides from its wording whether
        // registration worked; errors hide the loading indicator and toast the message.
        registerPresenter.setRegisterCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                String registrationStatus = (String) result;
                handleRegisterResult(registrationStatus);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), errMsg);
            }

            public void handleRegisterResult(String status) {
                onRegisterResult(status);
            }
        });

        registerPresenter.setRegisterZsCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                String registrationStatus = (String) result;
                handleRegisterResult(registrationStatus);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), errMsg);
            }

            public void handleRegisterResult(String status) {
                onRegisterResult(status);
            }
        });

        // The result is cast to ResponseData<String>: getMessage carries the server time compared
        // with sendTime, and getData carries the token passed to onLoginOk.
        registerPresenter.setLoginCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                ResponseData<String> loginData = (ResponseData<String>) result;
                handleLoginData(loginData);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
            }

            // The message must parse as a long, or Long.valueOf throws NumberFormatException.
            // Example: with sendTime 1700, a message of "1750" goes on to onLoginOk, while "1700"
            // or anything lower only shows the expired-login toast.
            public void handleLoginData(ResponseData<String> data) {
                // 验证登录时间
                if (Long.valueOf(data.getMessage()) > sendTime) {
                    onLoginOk(data.getData());
                } else {
                    ToastUtils.show(RegiestActivity.this, "登录失效,请重新登录");
                }
            }
        });

        registerPresenter.setZsLoginCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                ResponseData<String> loginData = (ResponseData<String>) result;
                handleLoginData(loginData);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
            }

            public void handleLoginData(ResponseData<String> data) {
                // 验证登录时间
                if (Long.valueOf(data.getMessage()) > sendTime) {
                    onLoginOk(data.getData());
                } else {
                    ToastUtils.show(RegiestActivity.this, "登录失效,请重新登录");
                }
            }
        });

        // Loads the first captcha for the mode in the title; the final else falls back to the
        // member captcha for any other title text.
        if (titleName.getText().equals("知商大使注册")) {
            registerPresenter.loadZsImgCode(UserUtils.getDeviceId(getApplicationContext()), getApplicationContext());
        } else if (titleName.getText().equals("会员注册")) {
            registerPresenter.loadImgCode(UserUtils.getDeviceId(getApplicationContext()), getApplicationContext());
        } else {
            registerPresenter.loadImgCode(UserUtils.getDeviceId(getApplicationContext()), getApplicationContext());
        }


        // Fills the shared LoginActivity.accountList: a null or empty result keeps the old list
        // and an error clears it. Each path ends in one checkFinish call, which counts toward
        // closing the screen.
        initPresenter.setUserNewAccountCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                List<String> accounts = (List<String>) result;
                handleAccountList(accounts);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                LoginActivity.accountList.clear();
                checkFinish();
            }

            public void handleAccountList(List<String> list) {
                if (list != null && list.size() > 0) {
                    LoginActivity.accountList.clear();
                    LoginActivity.accountList.addAll(list);
                }
                checkFinish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.regiest_layout;
    }

    /**
     * 显示图片验证码
     *
     * @param imgCode
     */
    public void showCaptcha(InputStream imgCode) {
        hideLoading();
        // A null stream leaves the old image. When the bytes are not an image,
        // BitmapFactory.decodeStream returns null and codePng is cleared.
        if (imgCode != null) {
            codeBitmap = BitmapFactory.decodeStream(imgCode);
            codePng.setImageBitmap(codeBitmap);
        }
    }

    /**
     * 开始点击获取验证码后的文字变化倒计时
     */
    public void startCountdown() {
        // Looks the button up by id, which finds the same view as verificationCodeBtn.
        hideLoading();
        ((AuthCodeTextView) findViewById(R.id.verification_code_btn)).startCountDown(); // 开始倒计时
    }

    /**
     * 错误
     */
    public void showError(String errMsg) {
        hideLoading();
        // A null or empty message falls back to a generic send-failed toast.
        if (TextUtils.isEmpty(errMsg)) {
            ToastUtils.show(getApplicationContext(), "发送失败");
        } else {
            ToastUtils.show(getApplicationContext(), errMsg);
        }
    }

    /**
     * 用户账户信息保存
     *
     * @param aiEntity
     */
    public void saveAccountInfo(AccountInfoEntity aiEntity) {
        hideLoading();
        // A null entity only hides the loading indicator and stores nothing.
        if (aiEntity != null) {
            UserUtils.saveAccountInfo(getApplicationContext(), aiEntity);
        }
    }

    /**
     * 获取登陆返回的标志和toekn
     *
     * @param logoStr
     */
    public void onLoginOk(String logoStr) {
        // Does nothing past hiding the loading indicator unless the token is non-null. It saves
        // the token, then starts two independent requests whose callbacks each call checkFinish:
        // the account list through initPresenter and the account info through accountPresenter.
        // Because checkFinish closes on its second call, the screen stays open until two
        // completions arrive, from whichever callbacks come first.
        hideLoading();
        if (logoStr != null) {
            LogUtil2.d("-----------------getLoginOk---------------");
            UserUtils.saveToken(getApplication(), logoStr); // 登陆成功获取标志token
            LogUtil2.d("-----------------getLoginOk---------------");
            initPresenter.loadUserNewAccount(getApplicationContext());

            // 获取并设置用户账户信息
            accountPresenter = new AccountPresenter(new IUserAccountCB() {
                @Override
                public void getOkData(Object result) {
                    AccountInfoEntity accountInfo = (AccountInfoEntity) result;
                    handleAccountInfo(accountInfo);
                }

                @Override
                public void getNoData(String str) {
                    checkFinish();
                }

                // Copies each non-empty profile field into UserUtils; the level code only has to
                // be non-null. Chat sign-in runs only when a login name is present, and an
                // existing chat session is logged out first, with a failed logout counted as a
                // completion.
                public void handleAccountInfo(AccountInfoEntity accountInfo) {
                    if (accountInfo != null) {
                        if (accountInfo.getUserInfo() != null) {
                            if (accountInfo.getUserInfo().getLevelCode() != null) {
                                UserUtils.saveLevelCode(getApplicationContext(), accountInfo.getUserInfo().getLevelCode());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getPhone())) {
                                UserUtils.savePhone(getApplicationContext(), accountInfo.getUserInfo().getPhone());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getLevelName())) {
                                UserUtils.saveLevelName(getApplicationContext(), accountInfo.getUserInfo().getLevelName());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getShowDetail())) {
                                UserUtils.saveShowDetail(getApplicationContext(), accountInfo.getUserInfo().getShowDetail());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getNickName())) {
                                UserUtils.saveNickName(getApplicationContext(), accountInfo.getUserInfo().getNickName());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getEmail())) {
                                UserUtils.saveEmail(getApplicationContext(), accountInfo.getUserInfo().getEmail());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getUserInfoCompany())) {
                                UserUtils.saveCompany(getApplicationContext(), accountInfo.getUserInfo().getUserInfoCompany());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getIndustry())) {
                                UserUtils.saveIndustry(getApplicationContext(), accountInfo.getUserInfo().getIndustry());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getJob())) {
                                UserUtils.saveJob(getApplicationContext(), accountInfo.getUserInfo().getJob());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getLoginName())) {
                                UserUtils.saveLoginName(getApplicationContext(), accountInfo.getUserInfo().getLoginName());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getEndDate())) {
                                UserUtils.saveEndDate(getApplicationContext(), accountInfo.getUserInfo().getEndDate());
                            }
                            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getLoginName())) {
                                if (ChatClient.getInstance().isLoggedInBefore()) {
                                    ChatClient.getInstance().logout(true, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            registerChatUser(UserUtils.getAccountName(getApplicationContext()));
                                        }

                                        @Override
                                        public void onError(int code, String error) {
                                            checkFinish();
                                        }

                                        @Override
                                        public void onProgress(int progress, String status) {
                                        }
                                    });
                                } else {
                                    registerChatUser(UserUtils.getAccountName(getApplicationContext()));
                                }
                            }
                        }
                    }
                    // The alias is the stored account name and is set whether or not profile data
                    // arrived. The checkFinish here counts this callback as done even while the
                    // chat chain is still running, and that chain may call checkFinish again.
                    String alias = UserUtils.getAccountName(getApplicationContext());
                    setJpushAlias(alias);
                    checkFinish();
                    setResult(4);
                }
            });
            // Result 4 is set right after the account requests are issued. The screen closes in
            // checkFinish, which sets the same result again when its count is reached.
            accountPresenter.loadAccountInfo(getApplicationContext());
            setResult(4);
        }
    }

    /**
     * Sends the alias together with an empty tag set; the outcome is handled by aliasCallback.
     */
    private void setJpushAlias(String alias) {
        Set<String> mTags = new HashSet<>();
        JPushInterface.setAliasAndTags(getApplicationContext(),
                alias,
                mTags,
                aliasCallback);
    }

    /**
     * Registers the chat account with a fixed password string. Error code 203 is handled like
     * success, because the account already exists, and both paths call loginChat on the UI thread.
     * Any other error counts as one completion through checkFinish.
     */
    private void registerChatUser(String username) {
        ChatClient.getInstance().register(username, "CHAT_PASSWORD_PLACEHOLDER", new Callback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginChat(UserUtils.getAccountName(getApplicationContext()), "CHAT_PASSWORD_PLACEHOLDER");
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                if (code == 203) { // 用户已存在
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loginChat(UserUtils.getAccountName(getApplicationContext()), "CHAT_PASSWORD_PLACEHOLDER");
                        }
                    });
                } else {
                    checkFinish();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Success and failure each count once toward checkFinish, so a failed chat login does not keep
     * the screen from closing.
     */
    private void loginChat(String username, String password) {
        ChatClient.getInstance().login(username, password, new Callback() {
            @Override
            public void onSuccess() {
                Log.d("LoginActivity", "demo login success!");
                checkFinish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d("LoginActivity", "login fail,code:" + errorCode + ",error:" + errorMsg);
                checkFinish();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    // 用来协调多个异步任务的完成
    private int doneCount = 0;

    /**
     * doneCount is never reset, so the screen finishes only on the exact second call; a third or
     * later call just increments it. For example, account list success (1) followed by the handled
     * account info (2) closes the screen, and a later chat login callback raises the count to 3
     * with no effect.
     */
    private void checkFinish() {
        doneCount++;
        if (doneCount == 2) {
            hideLoading();
            setResult(4);
            finish();
        }
    }

    /**
     * 判断用户该号码是否已经注册
     *
     * @param phone
     */
    public void onUserCheck(String phone) {
        // The check answer arrives as text, and only a message containing the not-registered
        // phrase counts as free. Any other non-null text, such as a taken-number message, is
        // toasted and blocks both code sending and registering. A null answer changes nothing.
        hideLoading();
        if (phone != null) {
            if (phone.contains("用户未注册")) {
                userExists = false;
                verificationCodeBtn.setClickable(true);
            } else {
                userExists = true;
                verificationCodeBtn.setClickable(false);
                ToastUtils.show(getApplicationContext(), phone);
            }
        }
    }

    /**
     * 获取验证码发送成功回调
     *
     * @param phone
     */
    public void onSmsSent(String phone) {
        hideLoading();
    }

    /**
     * 注册结果回调
     *
     * @param registrationStatus
     */
    public void onRegisterResult(String registrationStatus) {
        // Success is recognised by the success phrase in the text. When it contains "#", the part
        // before it is shown and the part after it is the register type: a status ending "#1"
        // stores "1", while one ending "#2" stores an empty string. After the toast, sendTime is
        // taken and the mode's login is called with it as a string, using the phone and password
        // captured at submit.
        hideLoading();
        if (registrationStatus != null) {
            if (registrationStatus.contains("注册成功")) {
                // 构建结果显示文本
                if (registrationStatus.contains("#")) {
                    String[] data = registrationStatus.split("#");
                    String message = data[0];
                    String registerType = data[1];  // 获取注册类型字符串

                    // 如果 registerType 是 "1"，则执行相关操作
                    if ("1".equals(registerType)) {
                        UserUtils.saveRegisterType(getApplicationContext(), registerType);
                    } else {
                        UserUtils.saveRegisterType(getApplicationContext(), "");
                    }
                    ToastUtils.show(getApplicationContext(), message);
                } else {
                    // 如果没有 #，直接显示原始注册状态
                    ToastUtils.show(getApplicationContext(), registrationStatus);
                }

                // sendTime must be set before the login call, because the login callbacks compare
                // the server's answer with it.
                sendTime = System.currentTimeMillis();
                if (titleName.getText().equals("知商大使注册")) {
                    registerPresenter.loginZs(phone, password, UserUtils.getDeviceId(this), sendTime + "", getApplicationContext());
                } else if (titleName.getText().equals("会员注册")) {
                    registerPresenter.login(phone, password, UserUtils.getDeviceId(this), sendTime + "", getApplicationContext());
                }
            } else {
                ToastUtils.show(getApplicationContext(), registrationStatus);
            }
        }
    }

    /**
     * 发送短信验证码
     *
     * @param result
     */
    public void sendSmsCode(ResponseData<String> result) {
        // Repeats the SMS request checks from the current text fields and ignores the result
        // argument; here the image code must be exactly 4 characters. The mode's request is sent
        // only when the phone, the image code and the device id are all non-empty.
        hideLoading();
        String phone = phoneTxt.getText().toString();
        String registerCode = registerCodePng.getText().toString();
        String identifier = UserUtils.getDeviceId(getApplicationContext());

        if (registerCode.length() == 0) {
            ToastUtils.show(getApplicationContext(), "图片验证码不能为空");
        } else if (registerCode.length() != 4) {
            ToastUtils.show(getApplicationContext(), "图片验证码格式不正确");
        } else if (!AppUtils.isMobile(phone)) {
            ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
        } else if (phone.length() > 0 && registerCode.length() > 0 && identifier.length() > 0) {
            if (!AppUtils.isMobile(phone)) {
                ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
            } else {
                if (titleName.getText().equals("知商大使注册")) {
                    registerPresenter.requestZsPhoneCode(phone, registerCode, UserUtils.getDeviceId(getApplicationContext()), getApplicationContext());
                } else if (titleName.getText().equals("会员注册")) {
                    registerPresenter.requestPhoneCode(phone, registerCode, "注册验证码", UserUtils.getDeviceId(getApplicationContext()), getApplicationContext());
                }
            }
        } else {
            ToastUtils.show(getApplicationContext(), "手机号不能为空");
        }
    }

    /**
     * 判断手机号是否注册
     *
     * @param entity
     */
    public void onConfirmPhone(ConfirmPhoneEntity entity) {
        hideLoading();
    }

    /**
     * Disposes all three presenters. registerPresenter and accountPresenter are null-checked
     * because they are created later than the field initializers, and accountPresenter exists only
     * after a successful login.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerPresenter != null) {
            registerPresenter.disposeAll();
        }
        if (accountPresenter != null) {
            accountPresenter.disposeAll();
        }
        initPresenter.disposeAll();
    }

}
