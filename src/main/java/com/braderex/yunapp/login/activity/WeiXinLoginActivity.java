/*
 * Runs a screen where the user enters a phone number and an SMS code and submits them to bind an
 * account through LoginPresenter. The code button asks the presenter for an SMS code. A 201 reply,
 * or an error message with a certain phrase, switches that button over to a captcha, and a passed
 * captcha goes back through loadVerify, which may request the code again with the flag set to "1".
 * A successful bind saves the result and refreshes the stored account list. It also reloads
 * account info, whose callback saves profile fields, sets the push alias and closes the screen.
 * The two fields phoneNumber and quickLoginFlag carry state from the button taps into these
 * callbacks.
 */
package com.braderex.yunapp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IUserAccountCB;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.model.AccountInfoEntity;
import com.braderex.yunapp.login.presenter.AccountPresenter;
import com.braderex.yunapp.login.presenter.LoginPresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WeiXinLoginActivity extends BaseActivity {

    public String loginToken;
    @BindView(R.id.login_name_txt)
    EditText login_name_txt;
    @BindView(R.id.register_code_png)
    EditText register_code_png;
    @BindView(R.id.code_png)
    ImageView code_png;
    @BindView(R.id.login_mseeage_code)
    EditText login_mseeage_code;
    @BindView(R.id.verification_code_btn)
    AuthCodeTextView verification_code_btn;
    @BindView(R.id.login_go_btn)
    TextView login_go_btn;
    @BindView(R.id.tv_login_direct)
    TextView tv_login_direct;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.reg_password_lyy)
    RelativeLayout regPasswordLyy;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.login_password_ly)
    RelativeLayout loginPasswordLy;
    @BindView(R.id.line4)
    View line4;

    /**
     * Stays empty until the verify callback sets it to "1" or "0"; every code request made from
     * the code button sends its current value as the last argument.
     */
    private String quickLoginFlag = "";
    /**
     * Written only when the code button is tapped; later read by the verify callback to request
     * the code again, and by the bind callback as the result extra.
     */
    private String phoneNumber = "";
    private LoginPresenter presenter;
    private AccountPresenter accountPresenter;
    /**
     * Read once in initViews and sent with every code request and bind request.
     */
    private String deviceId;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WeiXinLoginActivity_ViewBinding; the view fields hold
        // null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        deviceId = UserUtils.getDeviceId(this);
        login_go_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String phoneNum=login_name_txt.getText().toString();
                String smsCodeStr=login_mseeage_code.getText().toString();
                // The format check runs first, so the empty-field branches below are reached only
                // for text that the format check accepts.
                if(! AppUtils.isMobileNumber(phoneNum)){
                    ToastUtils.show(getApplicationContext(),"请输入正确的手机号");
                }else if(phoneNum.length()>0&&smsCodeStr.length()>0){
                    // Both the success and the error path of the binding callback hide this
                    // loading indicator.
                    showLoading();
                    // The last argument is the current time in milliseconds, turned into a decimal
                    // string.
                    presenter.bindWeiXin(getApplicationContext(),phoneNum,smsCodeStr,deviceId,String.valueOf(System.currentTimeMillis()));
                }else if(phoneNum.length()==0){
                    ToastUtils.show(getApplicationContext(),"手机号不能为空");
                }else if(smsCodeStr.length()==0) {
                    ToastUtils.show(getApplicationContext(),"验证码不能为空");
                }

            }
        });
        verification_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept in a field rather than a local, because the verify and binding callbacks
                // reuse this number later.
                phoneNumber = login_name_txt.getText().toString();
                if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(getApplicationContext(), "手机号码不能为空");
                } else if (!AppUtils.isMobileNumber(phoneNumber)) {
                    ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                } else {
                    // Sends whatever quickLoginFlag holds at the moment, which is empty until a
                    // captcha verification has come back.
                    presenter.requestNewPhoneCode(getApplicationContext(), phoneNumber, "绑定手机号", deviceId, quickLoginFlag);
                }
            }
        });
        login_name_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check fires only when the length is exactly 11: typing the 11th digit can
                // show the toast, but shorter or longer text never does.
                if (editable.length() == 11) {
                    boolean isMobile = AppUtils.isMobileNumber(editable.toString());
                    if(! isMobile){
                        ToastUtils.show(getApplicationContext(),"请输入正确的手机号");
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        toolBar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The click listeners set up in initViews call this presenter, so it must exist before the
        // first tap.
        presenter = new LoginPresenter();
        // Must run before any captcha is shown, because the captcha button's click handler reads
        // captchaListener when it builds the configuration.
        initCaptchaListener();
        // Receives the reply to loadVerify, which the captcha listener sends after a captcha is
        // passed.
        presenter.setVerifyCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleVerifyData((ResponseData) data);
            }
            private void handleVerifyData(ResponseData data) {
                if(data != null){
                    // Code 1 sets the flag to "1" and asks again for a code, for the number from
                    // the last tap. Any other code sets it to "0". A null reply leaves the flag as
                    // it was.
                    if(data.getCode()==1){
                        quickLoginFlag="1";
                        presenter.requestNewPhoneCode(getApplicationContext(), phoneNumber,  "快捷登录",deviceId,quickLoginFlag);
                    } else {
                        quickLoginFlag="0";
                    }
                }
            }
            @Override
            public void onError(int errorno, String strmsg) {

            }
        });
        presenter.setNewPhoneCodeCallback(new IDataCallBack<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                handleCodeData(data);
            }

            private void handleCodeData(ResponseData data) {
                // Code 1 starts the button countdown. Code 201 swaps the code button's listener so
                // that the next tap opens the captcha. Any other code does nothing.
                if (data.getCode() == 1) {
                    startCountdown();
                } else if (data.getCode() == 201) {
                    // 触发校验
                    initCaptcha(WeiXinLoginActivity.this);
                }
            }

            @Override
            public void onError(int errorno, String strmsg) {
                // An error whose message holds a specific phrase also moves to the captcha; every
                // other error is shown as a toast.
                if (strmsg.contains("发送次数过多")) {
                    initCaptcha(WeiXinLoginActivity.this);
                } else {
                    showSendError(strmsg);
                }

            }
        });
        presenter.setWeiXinBindingCallback(new IDataCallBack<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                handleBindingData(data);
            }

            private void handleBindingData(ResponseData data) {
                hideLoading();
                if(data != null){
                    // Stores data.getData() as a string, so a null payload is saved as "null".
                    UserUtils.saveBindResult(getApplication(), data.getData() + "");
                    // Both refreshes run for every non-null reply, not just for code 1. The
                    // account-info callback finishes the activity whatever code the bind reply
                    // had.
                    presenter.loadUserNewAccount(getApplicationContext());
                    accountPresenter.loadAccountInfo(getApplicationContext());
                    if (data.getCode() == 1) {
                        ToastUtils.show(getApplicationContext(), "绑定成功");
                        Intent intent = new Intent();
                        intent.putExtra("phonenum", phoneNumber);
                        // Result code 2 goes back with "phonenum" set to phoneNumber, the number
                        // captured at the last code-button tap, not the text in the field at
                        // submit time.
                        setResult(2, intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(int errorno, String strmsg) {
                hideLoading();
                // A null or empty message falls back to a generic failure toast.
                if(TextUtils.isEmpty(strmsg)){
                    ToastUtils.show(getApplicationContext(), "绑定失败");
                } else {
                    ToastUtils.show(getApplicationContext(), strmsg);
                }
            }
        });
        presenter.setUserNewAccountCallback(new IDataCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                updateAccountList(data);
            }
            private void updateAccountList(List<String> data) {
                // Replaces the contents of the static LoginActivity.accountList only when the
                // reply is non-empty; a null or empty list leaves the old entries in place.
                if(data != null && data.size()>0){
                    LoginActivity.accountList.clear();
                    LoginActivity.accountList.addAll(data);
                }
            }
            @Override
            public void onError(int errorno, String strmsg) {

            }
        });
        // getNoData ignores failures, so the screen stays open when account info cannot be loaded.
        accountPresenter = new AccountPresenter(new IUserAccountCB() {
            @Override
            public void getNoData(String strmsg) {
            }
            @Override
            public void getOkData(Object entity) {
                saveUserInfo((AccountInfoEntity) entity);
            }
            private void saveUserInfo(AccountInfoEntity entity) {
                // Each profile field is saved only when non-empty (levelCode only when non-null),
                // so blank values never overwrite what was stored before.
                if (entity != null && entity.getUserInfo() != null) {
                    if (!TextUtils.isEmpty(entity.getUserInfo().getPhone())) {
                        UserUtils.setPhone(getApplicationContext(), entity.getUserInfo().getPhone());
                    }
                    if (entity.getUserInfo().getLevelCode() != null) {
                        UserUtils.setLevelCode(getApplicationContext(), entity.getUserInfo().getLevelCode());
                    }
                    if (!TextUtils.isEmpty(entity.getUserInfo().getLevelName())) {
                        UserUtils.setLevelName(getApplicationContext(), entity.getUserInfo().getLevelName());
                    }
                    if (!TextUtils.isEmpty(entity.getUserInfo().getShowDetail())) {
                        UserUtils.setShowDetail(getApplicationContext(), entity.getUserInfo().getShowDetail());
                    }
                    if (!TextUtils.isEmpty(entity.getUserInfo().getNickName())) {
                        UserUtils.setNickName(getApplicationContext(), entity.getUserInfo().getNickName());
                    }
                    if (!TextUtils.isEmpty(entity.getUserInfo().getEmail())) {
                        UserUtils.setEmail(getApplicationContext(), entity.getUserInfo().getEmail());
                    }
                    if (!TextUtils.isEmpty(entity.getUserInfo().getUserInfoCompany())) {
                        UserUtils.setCompany(getApplicationContext(), entity.getUserInfo().getUserInfoCompany());
                    }
                    if (!TextUtils.isEmpty(entity.getUserInfo().getIndustry())) {
                        UserUtils.setIndustry(getApplicationContext(), entity.getUserInfo().getIndustry());
                    }
                    if (!TextUtils.isEmpty(entity.getUserInfo().getJob())) {
                        UserUtils.setJob(getApplicationContext(), entity.getUserInfo().getJob());
                    }
                    if (!TextUtils.isEmpty(entity.getUserInfo().getLoginName())) {
                        UserUtils.setLoginName(getApplicationContext(), entity.getUserInfo().getLoginName());
                    }
                    if (!TextUtils.isEmpty(entity.getUserInfo().getAvatar())) {
                        UserUtils.setAvatar(getApplicationContext(), entity.getUserInfo().getAvatar());
                    }
                }
                // Runs even when the entity or its user info is null. The alias is the stored
                // account, not the number typed here.
                String phoneNum = UserUtils.getAccount(getApplicationContext());
                setPushAlias(phoneNum);
                finish();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_wei_xin_login;
    }
    /**
     * Registers the alias with JPush and an empty tag set. Result 0 stores the alias through
     * UserUtils; 6002 and every other code are only logged.
     */
    private void setPushAlias(String aliasName) {
        Set<String> tags = new HashSet<String>();
        JPushInterface.setAliasAndTags(getApplicationContext(), aliasName, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                switch (code) {
                    case 0:
                        LogUtil2.debug("TAG", "设置别名成功" + alias);
                        UserUtils.setAlias(getApplicationContext(), alias.toString());
                        break;
                    case 6002:
                        LogUtil2.debug("TAG", "设置别名失败");
                        break;
                    default:
                        LogUtil2.debug("TAG", "极光推送设置失败，Failed with errorCode = " + code);
                }
            }
        });
    }
    private String controlBarImageUrlFirst;
    private String controlBarImageUrlSecond;
    private String controlBarImageUrlThird;
    private String captchaUrl;
    private boolean controlBarImageEnabled = false;
    private boolean captchaUrlEnabled = false;
    /**
     * Hides any loading indicator and starts the countdown on the code button; the lookup finds
     * the same view as verification_code_btn.
     */
    public void startCountdown() {
        hideLoading();
        ((AuthCodeTextView) findViewById(R.id.verification_code_btn)).startCountdown();
    }
    /**
     * A null or empty message falls back to a generic send-failure toast.
     */
    public void showSendError(String errorMsg) {
        hideLoading();
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(this, "发送失败");
        } else {
            ToastUtils.show(this, errorMsg);
        }
    }


    @Override
    protected void onDestroy() {
        // Both presenters are disposed before the superclass teardown; both are built in initData,
        // so that must have run first.
        presenter.disposeAll();
        accountPresenter.disposeAll();
        super.onDestroy();
    }
    String captchaId = "YOUR_CAPTCHA_ID";
    private CaptchaConfiguration.LangType languageType = CaptchaConfiguration.LangType.LANG_ZH_CN;
    /**
     * Shows nothing at once: it replaces the code button's listener, so that every later tap
     * builds a captcha instead of requesting a code. Nothing in this class puts the original
     * listener back.
     */
    private void initCaptcha(Context context) {
        verification_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both flags false, as they start out, the three control-bar URLs stay null
                // and captchaUrl is set to null.
                if (controlBarImageEnabled) {
                    controlBarImageUrlFirst = "https://www.baidu.com/img/bd_logo1.png";
                    controlBarImageUrlSecond = "https://www.baidu.com/img/bd_logo1.png";
                    controlBarImageUrlThird = "https://www.baidu.com/img/bd_logo1.png";
                }
                if (captchaUrlEnabled) {
                    captchaUrl = "";
                } else {
                    captchaUrl = null;
                }
                // The configuration is rebuilt on each tap, so it picks up the current URL fields
                // and the listener created by initCaptchaListener.
                CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                        .captchaId(captchaId)//partner applies captcha id
                        .url(captchaUrl)//request captcha verification parameters
                        .listener(captchaListener)
                        .languageType(languageType)
                        .debug(true)//open debug mode
                        .position(-1, -1, 0, 0)
                        .controlBarImageUrl(controlBarImageUrlFirst, controlBarImageUrlSecond, controlBarImageUrlThird)
                        .backgroundDimAmount(0.5f)
                        .build(context);
                // Shows the captcha; its outcome arrives in captchaListener.
                Captcha.getInstance().init(configuration).validate();
            }
        });
    }
    private CaptchaListener captchaListener;
    private void initCaptchaListener() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onValidate(String result, String validate, String message) {
                // Only a non-empty validate token goes on to loadVerify, whose reply reaches the
                // verify callback registered in initData.
                if (!TextUtils.isEmpty(validate)) {
                    presenter.loadVerify(WeiXinLoginActivity.this, validate);
                }
            }

            @Override
            public void onError(String error) {
                // A captcha error only shows a toast; onReady and onCancel do nothing.
                ToastUtils.show(getApplicationContext(), "验证出错");
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
