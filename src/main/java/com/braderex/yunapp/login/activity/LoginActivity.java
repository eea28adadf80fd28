/*
 * Drives the login screen: it switches between a password form, an ambassador form and an SMS-code
 * form, sends the chosen login through LoginPresenter, and then runs a post-login sequence before
 * closing with result 4. initViews wires the buttons and initData registers the presenter
 * callbacks; both must have run before a login button is pressed. A password or ambassador
 * response is accepted only if the number in its message is later than requestTime, which is taken
 * just before the request. onLoginSuccess saves the token and starts several requests; three of
 * them report through onStepDone, which hides loading and finishes once loginSteps reaches 3. A
 * captcha is added to the SMS-code flow when the server asks for it.
 */
package com.braderex.yunapp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chat.ChatClient;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IUserAccountCB;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.WebViewActivity;
import com.braderex.yunapp.bean.CouponMoreListBean;
import com.braderex.yunapp.login.model.AccountInfoEntity;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.AccountPresenter;
import com.braderex.yunapp.login.presenter.LoginPresenter;
import com.braderex.yunapp.presenter.CartPresenter;
import com.braderex.yunapp.presenter.UserInfoPresenter;
import com.braderex.yunapp.ui.activity.mycoupon.presenter.MyCouponApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.ap_center_line)
    View apCenterLine;
    //返回
    @BindView(R.id.im_brack)
    public ImageView backBtn;
    //登录
    @BindView(R.id.login_go_btn)
    public TextView loginGoBtn;
    //注册
    @BindView(R.id.regiest_right_bt)
    public TextView regiestBt;

    /**
     * The back button recycles this image's bitmap through NumberUtils before finishing.
     */
    @BindView(R.id.code_png)
    ImageView codePng;
    //邮箱/手机号/用户名
    @BindView(R.id.login_name_txt)
    public EditText nameTxt;
    //密码
    @BindView(R.id.login_password_txt)
    public EditText passwordTxt;
    @BindView(R.id.privacy_doc_txt)
    TextView privacy_doc_txt;
    //验证码
    @BindView(R.id.register_code_png)
    EditText registerCodePng;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.register_doc_txt)
    TextView registerDocTxt;
    //忘记密码
    @BindView(R.id.forget_password_btn)
    public TextView forgetPasswordBtn;
    @BindView(R.id.login_password_ly)
    RelativeLayout loginPasswordLy;
    @BindView(R.id.yun_logo)
    ImageView yunLogo;
    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;
    @BindView(R.id.tv_wx_login1)
    TextView tvWxLogin1;
    @BindView(R.id.reg_password_lyy)
    RelativeLayout regPasswordLyy;
    @BindView(R.id.im_yan)
    ImageView imYan;
    @BindView(R.id.rl_mima)
    RelativeLayout rlMima;
    @BindView(R.id.login_mm_btn)
    public TextView loginMmBtn;
    @BindView(R.id.login_dx_Btn)
    public TextView loginDxBtn;
    @BindView(R.id.login_dashi)
    TextView loginDashi;
    /**
     * Title text that also acts as mode state. Empty means the ordinary password or SMS form. The
     * exact ambassador title makes the login button call loginZs. switchLoginMode clears it.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sb)
    TextView tvSb;
    @BindView(R.id.login_zhishang)
    TextView loginZhishang;
    @BindView(R.id.login_zh_line)
    View loginZhLine;
    @BindView(R.id.login_sj_line)
    View loginSjLine;
    @BindView(R.id.rl_shouji)
    RelativeLayout rlShouji;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.login_ds_line)
    View loginDsLine;

    //个人账户登录
    @BindView(R.id.login_zhanghao)
    TextView loginZhanghao;
    //短信登录
    @BindView(R.id.login_shouji)
    TextView loginShouji;
    //手机号
    @BindView(R.id.login_name_phone)
    EditText loginNamePhone;
    //验证码
    @BindView(R.id.login_password_txt_code)
    EditText loginPasswordTxtCode;
    @BindView(R.id.login_style_ly)
    RelativeLayout loginStyleLy;
    @BindView(R.id.login_txt_ly)
    RelativeLayout loginTxtLy;
    @BindView(R.id.rl_dashi)
    RelativeLayout rlDashi;


    private Switch autoLoginSwitch;
    private Switch rememberPasswordSwitch;
    private String captchaUrl;

    /**
     * The send-code button. setupCaptcha replaces its click listener, so after the server asks for
     * a captcha, later clicks open the captcha instead of sending a code directly.
     */
    @BindView(R.id.verification_code_btn)
    AuthCodeTextView verificationCodeBtn;//获取验证码

    private IWXAPI wxApi;

    private CartPresenter settingPresenter;

    private UserInfoPresenter configPresenter;

    private AccountPresenter userInfoPresenter;

    private LoginPresenter loginPresenter;

    private String phoneNumber;  //手机号

    /**
     * Milliseconds taken just before each password, ambassador or SMS login request. The password
     * and ambassador callbacks accept a response only if its message holds a larger number.
     */
    private Long requestTime;//时间戳

    /**
     * True while the username/password inputs are in use. switchLoginMode does not set it, because
     * its parameter shadows this field, so each caller assigns it right after the call.
     */
    private boolean isAccountLogin = true;//判断登录方式,默认为账号密码登录

    /**
     * "1" for the ordinary forms and "2" for the ambassador form. It is passed as the type extra
     * to the registration screen. switchLoginMode resets it to "1".
     */
    private String loginType = "1";//登录类型默认为账号

    /**
     * Captcha settings read by setupCaptcha. Nothing in this class changes the language or the two
     * flags after this point.
     */
    private CaptchaConfiguration.LangType languageType = CaptchaConfiguration.LangType.LANG_ZH_CN;
    private boolean useCustomImages = false;
    private boolean useEmptyUrl = false;
    private String controlBarImageUrl;
    private String controlBarSuccessImageUrl;
    private String controlBarFailImageUrl;

    /**
     * Built in initCaptchaListener during initData and handed to each captcha configuration. It
     * must exist before setupCaptcha's click handler runs.
     */
    private CaptchaListener captchaListener;
    //captchaId
    String captchaId = "";
    /**
     * Stored by the session-id callback registered in initData.
     */
    private String sessionToken;
    /**
     * Read once in initData and sent with each SMS-code request and with logInData after login.
     */
    private String deviceId;
    //验证Token
    private String verifyToken = "";
    /**
     * Copied from the approve-info result after login and persisted through UserUtils.
     */
    boolean autoLoginFlag = false;
    //我的账号列表
    public static List<String> accountList = new ArrayList<>();
    /**
     * Coupon presenter. It is used only after a login succeeds, to record whether the user has any
     * coupon.
     */
    private MyCouponApi couponPresenter;
    //优惠券标识
    private boolean hasCoupons = false;

    // 极光推送 ,设置别名
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 means JPush accepted the alias, which is then persisted through UserUtils.
            // Code 6002 and every other code are only logged.
            switch (code) {
                case 0:
                    LogUtil2.log("TAG", "设置别名成功" + alias);
                    UserUtils.saveJPushAlias(getApplicationContext(), alias.toString());
                    break;
                case 6002:
                    LogUtil2.log("TAG", "");
                    break;
                default:
                    LogUtil2.log("TAG", "" + code);
                    break;
            }
        }
    };
    /**
     * Counts finished post-login steps since the reset in onLoginSuccess. onStepDone closes the
     * screen at exactly 3, so each login must yield three calls: the account list, the chat
     * sign-in path and the account-info handler.
     */
    private int loginSteps = 0;//登录步骤计数

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    public void initViews() {
        // Presenters are created here. initData registers callbacks on them, onLoginSuccess uses
        // them, and onDestroy disposes them.
        loginPresenter = new LoginPresenter();
        settingPresenter = new CartPresenter();
        configPresenter = new UserInfoPresenter();
        couponPresenter = new MyCouponApi();
        initWeChat();
        // The SMS form is what appears first, even though isAccountLogin starts as true;
        // showPhoneLogin sets the field to false.
        showPhoneLogin();
        //返回
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberUtils.recycleBitmap(LoginActivity.this, codePng);
                finish();
            }
        });
        //注册
        regiestBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches start the registration screen with the current loginType as the
                // type extra and request code 3. A loginType other than "1" or "2" starts nothing.
                // onActivityResult closes this screen as well when registration returns 4.
                if (loginType.equals("1")) {
                    Intent intent = new Intent(LoginActivity.this, RegiestActivity.class);
                    loginType = "1";
                    Bundle bundle = new Bundle();
                    bundle.putString("type", loginType);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                } else if (loginType.equals("2")) {
                    Intent intent = new Intent(LoginActivity.this, RegiestActivity.class);
                    loginType = "2";
                    Bundle bundle = new Bundle();
                    bundle.putString("type", loginType);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }

            }
        });

        //快捷登录
        loginDxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to the SMS form, then restores the ordinary sections that the
                // ambassador button hid. tvName is emptied, so the login button takes the SMS
                // branch.
                switchLoginMode(false);
                isAccountLogin = false;

                loginDxBtn.setVisibility(View.GONE);
                loginMmBtn.setVisibility(View.GONE);
                forgetPasswordBtn.setVisibility(View.GONE);
                loginZhishang.setVisibility(View.VISIBLE);
                tvName.setText("");
                loginType = "1";
                rlDashi.setVisibility(View.GONE);
                rlShouji.setVisibility(View.VISIBLE);
                rlMima.setVisibility(View.VISIBLE);
                rlWeixin.setVisibility(View.VISIBLE);


            }
        });
        // SMS tab: it only switches forms and flags the SMS mode. The ambassador-related sections
        // are left as they are.
        loginShouji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchLoginMode(false);
                isAccountLogin = false;

            }
        });
        //个人账号
        loginZhanghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchLoginMode(true);
                isAccountLogin = true;

            }
        });
        // Returns from the ambassador form to the ordinary password form. After
        // switchLoginMode(true) it reshows the sections the ambassador button hid and moves focus
        // to the name field.
        loginMmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchLoginMode(true);
                isAccountLogin = true;
                tvName.setText("");
                nameTxt.setFocusable(true);
                nameTxt.setFocusableInTouchMode(true);
                nameTxt.requestFocus();
                loginDxBtn.setVisibility(View.GONE);
                loginMmBtn.setVisibility(View.GONE);
                loginZhishang.setVisibility(View.VISIBLE);
                forgetPasswordBtn.setVisibility(View.VISIBLE);
                loginType = "1";
                rlDashi.setVisibility(View.GONE);
                rlShouji.setVisibility(View.VISIBLE);
                rlMima.setVisibility(View.VISIBLE);
                rlWeixin.setVisibility(View.VISIBLE);


            }
        });
        //知商大使
        loginZhishang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // switchLoginMode resets tvName and loginType, so the ambassador title and type
                // "2" must be set after that call. The title text must match the string the login
                // button compares against.
                switchLoginMode(true);
                isAccountLogin = true;
                tvName.setText("知商大使登录");
                nameTxt.setHint("请输入手机号");
                nameTxt.setFocusable(true);
                nameTxt.setFocusableInTouchMode(true);
                nameTxt.requestFocus();
                loginZhishang.setVisibility(View.GONE);
                loginMmBtn.setVisibility(View.VISIBLE);
                loginDxBtn.setVisibility(View.VISIBLE);
                loginType = "2";
                forgetPasswordBtn.setVisibility(View.GONE);
                rlDashi.setVisibility(View.VISIBLE);
                rlShouji.setVisibility(View.GONE);
                rlMima.setVisibility(View.GONE);
                rlWeixin.setVisibility(View.GONE);

            }
        });

        //登录Button
        loginGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branch choice. Password login needs isAccountLogin with an empty title. The
                // ambassador title selects loginZs. Anything else uses the phone and code fields.
                // Example: after the ambassador button, isAccountLogin is true but tvName is not
                // empty, so the second branch runs.
                if (isAccountLogin && tvName.getText().equals("")) {
                    // 判断用户名或密码是否为空
                    String phone = nameTxt.getText().toString();
                    String password = passwordTxt.getText().toString();
                    // Loading is shown only when a request is actually sent; failed checks only
                    // show a toast. An empty phone is reported before an empty password.
                    if (phone.length() > 0 && password.length() > 0) {
                        showLoading();
                        // requestTime is refreshed per attempt, so the login callback checks the
                        // response against this request and not an earlier one.
                        requestTime = System.currentTimeMillis();
                        loginPresenter.login(phone, password, UserUtils.getDeviceId(LoginActivity.this), requestTime + "", getApplicationContext());
                    } else if (phone.length() == 0) {
                        ToastUtils.show(LoginActivity.this, "手机号不能为空");
                    } else if (password.length() == 0) {
                        ToastUtils.show(LoginActivity.this, "密码不能为空");
                    }

                } else if (tvName.getText().equals("知商大使登录")) {
                    String phone = nameTxt.getText().toString();
                    String password = passwordTxt.getText().toString();
                    if (phone.length() > 0 && password.length() > 0) {
                        showLoading();
                        requestTime = System.currentTimeMillis();
                        // The result arrives in the ambassador callback, which applies the same
                        // timestamp check as the password login.
                        loginPresenter.loginZs(phone, password, UserUtils.getDeviceId(LoginActivity.this), requestTime + "", getApplicationContext());
                    } else if (phone.length() == 0) {
                        ToastUtils.show(LoginActivity.this, "手机号不能为空");
                    } else if (password.length() == 0) {
                        ToastUtils.show(LoginActivity.this, "密码不能为空");
                    }

                } else {

                    // 判断手机号或验证码是否为空
                    String phone = loginNamePhone.getText().toString();
                    String code = loginPasswordTxtCode.getText().toString();
                    // The format check comes first, so any number that isValidPhone rejects shows
                    // the format toast and never reaches the empty-field checks below.
                    if (!AppUtils.isValidPhone(phone)) {
                        ToastUtils.show(LoginActivity.this, "请输入正确的手机号");
                    } else if (phone.length() > 0 && code.length() > 0) {
                        showLoading();
                        requestTime = System.currentTimeMillis();
                        // The result arrives in the rapid-login callback, which has no timestamp
                        // check and passes the token straight to onLoginSuccess.
                        loginPresenter.rapidLogin(phone, code, UserUtils.getDeviceId(LoginActivity.this), requestTime + "", getApplicationContext());
                    } else if (phone.length() == 0) {
                        ToastUtils.show(LoginActivity.this, "手机号不能为空");
                    } else if (code.length() == 0) {
                        ToastUtils.show(LoginActivity.this, "验证码不能为空");
                    }
                }


            }

        });

        //忘记密码
        forgetPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ConfirmPhoneActivity.class);
                startActivity(intent);
            }
        });

        //快捷登录获取验证码
        verificationCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is kept in phoneNumber because the captcha verify callback later
                // resends the code to this same number.
                phoneNumber = loginNamePhone.getText().toString();
                if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(getApplicationContext(), "手机号码不能为空");
                } else if (!AppUtils.isValidPhone(phoneNumber)) {
                    ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                } else {
                    loginPasswordTxtCode.setFocusable(true);
                    loginPasswordTxtCode.setFocusableInTouchMode(true);
                    loginPasswordTxtCode.requestFocus();
                    // The response goes to the new-phone-code callback from initData. Code 1
                    // starts the countdown, while code 201 or a too-many-sends error arms the
                    // captcha on this button.
                    loginPresenter.requestNewPhoneCode(getApplicationContext(), phoneNumber, "", deviceId, verifyToken);
                }
            }
        });

        //切换密码明文/密文显示
        imYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's selected state records whether the password is shown as plain text.
                // Each click flips the state and the transformation together.
                if (!imYan.isSelected()) {
                    imYan.setSelected(true);
                    passwordTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imYan.setSelected(false);
                    passwordTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        //编辑监听
        loginNamePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks only at exactly 11 characters, so shorter input is not flagged while
                // typing and longer input is not flagged here.
                if (editable.length() == 11) {
                    if (!AppUtils.isValidPhone(editable.toString())) {
                        ToastUtils.show(LoginActivity.this, "请输入正确的手机号");
                    }
                }
            }
        });

        //微信登录
        tvWxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a WeChat SendAuth request directly and also asks UMShareAPI for the WeChat
                // profile. Only the UMShareAPI result drives the login below.
                loginWeChat();

                UMShareAPI.get(getApplicationContext()).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        //授权开始的回调
                    }


                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        //授权成功的回调
                        String openid = map.get("openid");
                        String unionid = map.get("unionid");
                        String gender = map.get("gender");
                        String name = map.get("name");
                        String iconUrl = map.get("iconurl");
                        loginPresenter.weiXinLogin(getApplicationContext(), unionid,
                                openid, name, UserUtils.getDeviceId(getApplicationContext()), System.currentTimeMillis() + "");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        //授权失败的回调
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        //授权取消的回调
                    }
                });
            }
        });
        // Second WeChat entry, shown in a different layout section. It runs the same two requests
        // and the same login as tvWxLogin.
        tvWxLogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginWeChat();

                UMShareAPI.get(getApplicationContext()).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        //授权开始的回调
                    }


                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        //授权成功的回调
                        String openid = map.get("openid");
                        String unionid = map.get("unionid");
                        String gender = map.get("gender");
                        String name = map.get("name");
                        String iconUrl = map.get("iconurl");
                        loginPresenter.weiXinLogin(getApplicationContext(), unionid,
                                openid, name, UserUtils.getDeviceId(getApplicationContext()), System.currentTimeMillis() + "");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        //授权失败的回调
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        //授权取消的回调
                    }
                });
            }
        });
        // Opens WebViewActivity with the url and title extras; registerDocTxt below does the same.
        privacy_doc_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "");
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });

        registerDocTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "");
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Shows one of two forms. With true, the name and password inputs appear with the eye toggle
     * and forgot-password link. With false, the phone input appears with the code field and
     * send-code button. Both paths hide the return buttons of the ambassador form, show the
     * ambassador entry, clear tvName and set loginType to "1".
     */
    private void switchLoginMode(boolean isAccountLogin) {
        if (isAccountLogin) {
            nameTxt.setHint("请输入手机号/邮箱/用户名");
            passwordTxt.setHint("");
            verificationCodeBtn.setVisibility(View.GONE);

            regPasswordLyy.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            loginPasswordTxtCode.setVisibility(View.GONE);
            passwordTxt.setVisibility(View.VISIBLE);
            imYan.setVisibility(View.VISIBLE);
            forgetPasswordBtn.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden phone field's layout space, while the code-related views
            // use GONE.
            loginNamePhone.setVisibility(View.INVISIBLE);
            nameTxt.setVisibility(View.VISIBLE);
            loginMmBtn.setVisibility(View.GONE);
            // The active tab's label is dark and the other is grey; the underline views below
            // follow the same choice.
            loginShouji.setTextColor(Color.parseColor("#999999"));
            loginZhanghao.setTextColor(Color.parseColor("#333333"));
            loginDxBtn.setVisibility(View.GONE);
            tvName.setText("");
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);

            view2.setVisibility(View.GONE);
            loginZhishang.setVisibility(View.VISIBLE);
            loginType = "1";
            loginZhanghao.setSelected(true);
            loginZhLine.setVisibility(View.VISIBLE);

            loginSjLine.setVisibility(View.GONE);
        } else {
            nameTxt.setHint("请输入手机号");
            regPasswordLyy.setVisibility(View.GONE);
            passwordTxt.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            verificationCodeBtn.setVisibility(View.VISIBLE);
            loginPasswordTxtCode.setVisibility(View.VISIBLE);
            forgetPasswordBtn.setVisibility(View.GONE);
            imYan.setVisibility(View.GONE);
            nameTxt.setVisibility(View.INVISIBLE);
            loginNamePhone.setVisibility(View.VISIBLE);
            loginMmBtn.setVisibility(View.GONE);
            loginShouji.setTextColor(Color.parseColor("#333333"));
            loginZhanghao.setTextColor(Color.parseColor("#999999"));
            loginDxBtn.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            loginZhishang.setVisibility(View.VISIBLE);
            tvName.setText("");
            loginType = "1";
            loginZhLine.setVisibility(View.GONE);

            loginSjLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Default form chosen in initViews. It also sets the mode flag, which switchLoginMode leaves
     * alone.
     */
    private void showPhoneLogin() {
        switchLoginMode(false);
        isAccountLogin = false;
    }

    /**
     * 初始化微信登录并注册到微信
     */
    private void initWeChat() {
        //微信登录
        wxApi = WXAPIFactory.createWXAPI(this, "", false);
        // Registers with the same app-id argument given to createWXAPI. loginWeChat relies on
        // wxApi having been assigned here.
        wxApi.registerApp("");

    }

    /**
     * 微信登录
     */
    public void loginWeChat() {
        // Asks for the snsapi_userinfo scope with a fixed state string. If initWeChat has not run,
        // nothing is sent.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        if (wxApi != null) {
            wxApi.sendReq(req);
        }
    }

    @Override
    public void initData() {
        // The captcha listener is created first so it exists when setupCaptcha builds a
        // configuration. Then a session id is requested for this device and each LoginPresenter
        // callback is registered.
        initCaptchaListener();
        deviceId = UserUtils.getDeviceId(this);
        loginPresenter.loadSessionId(UserUtils.getDeviceId(this), getApplicationContext());
        loginPresenter.setSessionIdCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                storeSessionToken(result);
            }

            private void storeSessionToken(String result) {
                sessionToken = result;
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });
        loginPresenter.setNewPhoneCodeCallback(new IDataCallBack<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                handleSendCode(data);
            }

            private void handleSendCode(ResponseData data) {
                // Code 1 means the SMS was sent and starts the countdown. Only code 201 satisfies
                // the second condition; it arms the captcha on the send button. Other codes leave
                // loading and the button unchanged.
                if (data.getCode() == 1) {
                    startCountdown();
                } else if (data.getCode() != 1030 && data.getCode() == 201) {
                    setupCaptcha(LoginActivity.this);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {

                // An error message containing the too-many-sends text also arms the captcha. Any
                // other error is shown through showFailMessage, which also hides loading.
                if (errMsg.contains("发送次数过多")) {
                    setupCaptcha(LoginActivity.this);
                } else {
                    showFailMessage(errMsg);
                }
            }
        });
        loginPresenter.setLoginCallback(new IDataCallBack<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> data) {
                handleLogin(data);
            }

            private void handleLogin(ResponseData<String> data) {
                // The message is parsed as milliseconds and must be later than requestTime.
                // Example: requestTime 1000 with message "1500" logs in, while "900" shows the
                // failure toast. A non-numeric message makes Long.valueOf throw.
                if (Long.valueOf(data.getMessage()) > requestTime) {
                    onLoginSuccess(data.getData());
                } else {
                    showFailMessage("");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                showErrorToast(errMsg);
            }
        });
        loginPresenter.setZsLoginCallback(new IDataCallBack<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> data) {
                handleLogin(data);
            }

            private void handleLogin(ResponseData<String> data) {
                if (Long.valueOf(data.getMessage()) > requestTime) {
                    onLoginSuccess(data.getData());
                } else {
                    showFailMessage("");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                showErrorToast(errMsg);
            }
        });
        // SMS login has no timestamp check. Every returned token goes to onLoginSuccess, which
        // ignores null.
        loginPresenter.setRapidLoginCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String token) {
                handleRapidLogin(token);
            }

            private void handleRapidLogin(String token) {
                onLoginSuccess(token);
            }


            @Override
            public void onError(int errCode, String errMsg) {
                showErrorToast(errMsg);
            }
        });

        loginPresenter.setUserNewAccountCallback(new IDataCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                handleAccountList(data);
            }

            private void handleAccountList(List<String> data) {
                // A non-empty list replaces the shared static accountList. A null or empty result
                // leaves its earlier contents. Either way this is the first counted post-login
                // step.
                if (data != null && data.size() > 0) {
                    accountList.clear();
                    accountList.addAll(data);
                }
                onStepDone();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // On failure the list is emptied, and the step still counts so the screen can
                // close.
                accountList.clear();
                onStepDone();
            }
        });
        loginPresenter.setWeiXinLoginCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                handleWeiXinToken(result);
            }

            private void handleWeiXinToken(String result) {
                // An empty token does nothing. The error callback is empty too, so a failed WeChat
                // login gives no feedback here.
                if (!StringUtils.isEmpty(result)) {
                    onLoginSuccess(result);

                }
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });
        //校验验证码是否有效
        loginPresenter.setVerifyCallback(new IDataCallBack<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                handleVerify(data);
            }

            // Code 1 means the captcha was accepted, so the SMS code is requested again for the
            // stored phoneNumber, and a code-1 reply then starts the countdown. A null response is
            // ignored.
            private void handleVerify(ResponseData data) {
                if(null!=data){
                    if (data.getCode() == 1) {
                        verifyToken = "";
                        loginPresenter.requestNewPhoneCode(getApplicationContext(), phoneNumber, "", deviceId, verifyToken);
                    }else{
                        verifyToken="";
                    }
                }

            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });
        // Receives the result of logInData, started in onLoginSuccess. Success does nothing and
        // errors show a toast. It is not one of the counted steps.
        settingPresenter.setLogInCallBack(new IDataCallBack<ResponseData<String>>() {
                               @Override
                               public void onSuccess(ResponseData<String> data) {
                                   handleLogIn(data);
                               }

                               private void handleLogIn(ResponseData<String> data) {

                               }

                               @Override
                               public void onError(int errCode, String errMsg) {
                                   ToastUtils.show(getApplicationContext(), errMsg);
                               }
                           }
        );
    }

    /**
     * Does not show a captcha right away. It replaces the send-code button's listener so the next
     * click builds a configuration and validates. Nothing in this class puts the original listener
     * back, so later clicks keep opening the captcha.
     */
    private void setupCaptcha(Context ctx) {
        verificationCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // useCustomImages and useEmptyUrl stay false in this class, so the control-bar
                // image arguments remain null and captchaUrl is set to null.
                if (useCustomImages) {
                    controlBarImageUrl = "";
                    controlBarSuccessImageUrl = "https://www.baidu.com/img/bd_logo1.png";
                    controlBarFailImageUrl = "https://www.baidu.com/img/bd_logo1.png";
                }

                if (useEmptyUrl) {
                    captchaUrl = "";
                } else {
                    captchaUrl = null;
                }

                // Each click builds a fresh configuration with the stored captchaId, the listener
                // from initCaptchaListener, debug mode on and a 0.5 background dim.
                CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                        .captchaId(captchaId)
                        .url(captchaUrl)
                        .listener(captchaListener)
                        .languageType(languageType)
                        .debug(true)
                        .position(-1, -1, 0, 0)
                        .controlBarImageUrl(controlBarImageUrl, controlBarSuccessImageUrl, controlBarFailImageUrl)
                        .backgroundDimAmount(0.5f)
                        .build(ctx);
                // The shared captcha instance is initialised again with the new configuration on
                // each click. The result goes to captchaListener.onValidate.
                Captcha captcha = Captcha.getInstance().init(configuration);
                captcha.validate();
            }
        });
    }

    /** 登录成功，保存token并加载登录后的信息*/
    public void onLoginSuccess(String token) {
        // A null token does nothing, leaving any loading indicator as it is. Otherwise the token
        // is saved before any follow-up request starts, and loginSteps is reset so only this
        // login's three steps count.
        if (token != null) {
            UserUtils.saveToken(getApplication(), token);
            loginSteps = 0;

            // Its result goes to the settingPresenter callback set in initData and is not a
            // counted step.
            settingPresenter.logInData(getApplicationContext(), deviceId);

            // First counted step: the account-list callback always calls onStepDone, whether it
            // succeeds or fails.
            loginPresenter.loadUserNewAccount(getApplicationContext());
            // Approve info only updates the stored auto-login flag when the result is non-null. It
            // does not count toward closing.
            configPresenter.requestApproveInfo(ContextUtil.getContext());
            configPresenter.setApproveCallback(new IDataCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    handleApprove(result);
                }

                private void handleApprove(Boolean result) {
                    if (null != result) {
                        autoLoginFlag = result;
                        UserUtils.saveAutoLoginFlag(ContextUtil.getContext(), autoLoginFlag);
                    }

                }

                @Override
                public void onError(int errCode, String errMsg) {

                }
            });
            // A new AccountPresenter is built for each login with this callback. getOkData runs
            // the chat sign-in, which counts one step, and then counts a second step; getNoData
            // counts both directly.
            userInfoPresenter = new AccountPresenter(new IUserAccountCB() {
                @Override
                public void getOkData(Object obj) {
                    handleAccountInfo((AccountInfoEntity) obj);
                }

                private void handleAccountInfo(AccountInfoEntity data) {
                    if (data != null && data.getUserInfo() != null) {

                        // Each field is saved only when present, so a missing value leaves
                        // whatever UserUtils stored before.
                        if (data.getUserInfo().getLevelCode() != null) {
                            UserUtils.saveLevelCode(LoginActivity.this, data.getUserInfo().getLevelCode());//用户身份code
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getPhone())) {
                            UserUtils.savePhone(LoginActivity.this, data.getUserInfo().getPhone());//用户手机号
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getShowDetail())) {
                            UserUtils.saveShowDetail(getApplicationContext(), data.getUserInfo().getShowDetail());//用户详情地址
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getLevelName())) {
                            UserUtils.saveLevelName(LoginActivity.this, data.getUserInfo().getLevelName());//用户身份名称
                        }
                        if (!TextUtils.isEmpty(data.getUserInfo().getNickName())) {
                            UserUtils.saveNickName(LoginActivity.this, data.getUserInfo().getNickName());//用户昵称
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getEmail())) {
                            UserUtils.saveEmail(LoginActivity.this, data.getUserInfo().getEmail());//用户邮箱
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getUserInfoCompany())) {
                            UserUtils.saveCompany(LoginActivity.this, data.getUserInfo().getUserInfoCompany());//用户所属公司
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getIndustry())) {
                            UserUtils.saveIndustry(LoginActivity.this, data.getUserInfo().getIndustry());//用户行业
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getJob())) {
                            UserUtils.saveJob(LoginActivity.this, data.getUserInfo().getJob());//用户职务
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getLoginName())) {
                            UserUtils.saveLoginName(LoginActivity.this, data.getUserInfo().getLoginName());//用户登录名
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getEndDate())) {
                            UserUtils.saveEndDate(LoginActivity.this, data.getUserInfo().getEndDate());//用户到期时间
                        }

                        if (!TextUtils.isEmpty(data.getUserInfo().getAvailableMoney())) {
                            UserUtils.saveAvailableMoney(LoginActivity.this, data.getUserInfo().getAvailableMoney());//用户会员卡余额
                        }
                        // Chat needs a login name. An existing chat session is logged out first,
                        // and registration starts only after the logout succeeds. The chat user
                        // name is taken from UserUtils.getUserAccount, not from the login name
                        // checked here.
                        if (!TextUtils.isEmpty(data.getUserInfo().getLoginName())) {
                            if (ChatClient.getInstance().isLoggedInBefore()) {
                                ChatClient.getInstance().logout(true, new com.hyphenate.helpdesk.callback.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        registerChatUser(UserUtils.getUserAccount(getApplicationContext()));
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                        // A failed logout ends the chat step without signing in.
                                        onStepDone();
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {
                                    }
                                });

                            } else {
                                registerChatUser(UserUtils.getUserAccount(getApplicationContext()));

                            }

                        } else {
                            // Without a login name chat is skipped, but its step still counts.
                            onStepDone();
                        }
                    } else {
                        // Without a user record chat is skipped too, and its step still counts.
                        onStepDone();
                    }
                    // Runs whether or not user info was present. It sets the JPush alias to the
                    // stored account, counts the account-info step, and sets result 4, which
                    // onStepDone sets again when closing.
                    String alias = UserUtils.getUserAccount(getApplicationContext());
                    setAliasAndTags(alias);
                    onStepDone();
                    setResult(4);
                }

                @Override
                public void getNoData(String errMsg) {
                    // Without the account info chat cannot run either, so its step counts too.
                    onStepDone();
                    // The second call stands for the account-info step that getOkData would have
                    // counted. On this path no alias is set.
                    onStepDone();
                }
            });
            // Starts the account-info request whose result reaches the callback built above.
            userInfoPresenter.loadAccountInfo(getApplicationContext());
            // The coupon result only records whether any coupon came back. It is not counted, so
            // the screen may close before it arrives.
            couponPresenter.requestMoreCoupons(LoginActivity.this, 1, 10, "", "", "", null, null, "", "", "", "");
            couponPresenter.setMoreCouponCallback(new IDataCallBack<CouponMoreListBean>() {
                @Override
                public void onSuccess(CouponMoreListBean data) {
                    // A non-empty list saves true. Null data, a null or empty list, or an error
                    // all save false.
                    if (data != null) {
                        if (data != null && data.list != null && data.list.size() > 0) {
                            hasCoupons = true;
                            UserUtils.saveHasCoupon(ContextUtil.getContext(), hasCoupons);
                        } else {
                            hasCoupons = false;
                            UserUtils.saveHasCoupon(ContextUtil.getContext(), hasCoupons);

                        }

                    } else {
                        hasCoupons = false;
                        UserUtils.saveHasCoupon(ContextUtil.getContext(), hasCoupons);

                    }

                }

                @Override
                public void onError(int errCode, String errMsg) {
                    hasCoupons = false;
                    UserUtils.saveHasCoupon(ContextUtil.getContext(), hasCoupons);

                }
            });
        }
    }

    /**
     * 先注册环信账号再登录，注册成功或返回203时都继续登录
     *
     * @param token
     */
    private void registerChatUser(String token) {
        // Registers the given account with the chat service using a fixed password. Success or
        // code 203 continues to loginChat on the UI thread with the stored user account. Any other
        // error ends the chat step.
        ChatClient.getInstance().register(token, "123456", new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        loginChat(UserUtils.getUserAccount(getApplicationContext()), "123456");
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                if (code == 203) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            loginChat(UserUtils.getUserAccount(getApplicationContext()), "123456");
                        }
                    });
                } else {
                    onStepDone();
                }

            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    //设置别名
    private void setAliasAndTags(String alias) {
        // An empty tag set is sent along with the alias. The outcome arrives in aliasCallback.
        Set<String> tagSet = new HashSet<String>();
        // 调用JPush API设置Alias
        JPushInterface.setAliasAndTags(this, alias, tagSet, aliasCallback);
    }

    /**
     * 环信登录
     *
     * @param userName
     * @param password
     */
    private void loginChat(String userName, String password) {

        // Success and failure both end the chat step, so a chat failure never keeps the screen
        // open. Failures are only logged.
        ChatClient.getInstance().login(userName, password, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                Log.d("LoginActivity", "demo login success!");
                onStepDone();

            }

            @Override
            public void onError(int code, String error) {
                Log.d("LoginActivity", "login fail,code:" + code + ",error:" + error);
                onStepDone();
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    //展示错误信息
    public void showErrorToast(String errMsg) {
        // Always hides loading. A null message means no toast is shown.
        hideLoading();
        if (null != errMsg) {
            ToastUtils.show(getApplicationContext(), errMsg);
        }
    }

    public void showToast(String toast) {
        hideLoading();
        if (null != toast) {
            ToastUtils.show(LoginActivity.this, toast);
        }
    }

    /**
     * Only hides loading. Nothing in this class calls it.
     */
    public void onPhoneConfirmed(ConfirmPhoneEntity entry) {
        hideLoading();
    }

    /** 开始倒计时*/
    public void startCountdown() {
        // Hides loading, then looks the button up by id and starts its countdown. It is reached
        // from the send-code success path, including resends after a captcha.
        hideLoading();
        ((AuthCodeTextView) findViewById(R.id.verification_code_btn)).startCountdown();
    }

    /** 展示失败信息*/
    public void showFailMessage(String msg) {
        hideLoading();
        // A null or empty message falls back to the fixed toast text in the first branch. Loading
        // is hidden in both cases.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show(LoginActivity.this, "");
        } else {
            ToastUtils.show(LoginActivity.this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter is disposed only if it exists. userInfoPresenter is created only after a
        // successful login, so it can still be null here.
        if (loginPresenter != null) {
            loginPresenter.disposeAll();
        }
        if (userInfoPresenter != null) {
            userInfoPresenter.disposeAll();
        }
        if (settingPresenter != null) {
            settingPresenter.disposeAll();
        }
        if (configPresenter != null) {
            configPresenter.disposeAll();
        }
        if (couponPresenter != null) {
            couponPresenter.disposeAll();
        }
        super.onDestroy();
    }

    /**
     * 所有的步骤完成后，才会隐藏加载和跳转
     */
    private void onStepDone() {
        // The count is reset only in onLoginSuccess. Example: account list done (1), chat login
        // fails (2), account info handled (3): loading hides, result 4 is set and the screen
        // finishes. Only the exact value 3 triggers this, so a fourth call does nothing more.
        loginSteps++;

        // 所有步骤完成后一起返回登录结果
        if (loginSteps == 3) {
            hideLoading();
            setResult(4);
            finish();
        }
    }

    /** CaptchaListener*/
    private void initCaptchaListener() {
        // onValidate passes a non-empty validate string to loadVerify, whose result reaches the
        // verify callback that resends the code. An empty validate string is ignored, errors show
        // a toast, and ready and cancel do nothing.
        captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onValidate(String result, String validate, String message) {
                if (!TextUtils.isEmpty(validate)) {
                    loginPresenter.loadVerify(LoginActivity.this, validate);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.show(getApplicationContext(), "");
            }

            @Override
            public void onCancel() {

            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the registration screen. When it returns 4, this screen passes 4 on
        // and closes, which is the same result a completed login gives.
        if (requestCode == 3 && resultCode == 4) {
            setResult(4);
            finish();
        }
    }
}
