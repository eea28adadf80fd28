package com.braderex.yunapp.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.InputStream;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.LoginPresenter;
import com.braderex.yunapp.login.presenter.view.LoginView;
import com.braderex.yunapp.ui.activity.FirstChangepwdActivity;
import com.braderex.yunapp.ui.activity.SecondChangePwdActivity;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The login part's jobs, each through its screens as the app joins them, against the stand-in
 * server: register, password and SMS-code login, WeChat login, forgotten password (confirm phone,
 * SMS check, reset), and the first/second change-password screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobsTest {

    private static final String DEMO_PHONE = "13800000000";
    private static final String DEMO_PASSWORD = "demo1234";

    private Store store;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
    }

    /** Lets the main looper run the replies that the app's background calls post to it. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        T shown = Robolectric.buildActivity(type, started).setup().get();
        settle();
        return shown;
    }

    private LoginActivity openLogin() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        return login;
    }

    private String signedInPhone(Activity a) {
        JsonObject user = store.user(UserUtils.getToken(a));
        return user == null ? null : user.get("phone").getAsString();
    }

    @Test
    public void registerWithPhoneAndSmsCode() throws Exception {
        LoginActivity login = openLogin();
        login.regiestBt.performClick();
        RegiestActivity reg = next(login, RegiestActivity.class);

        reg.registerBtn.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        String phone = "13912345678";
        reg.phoneTxt.setText(phone);
        settle();
        reg.registerCodePng.setText(store.pendingImgCode(UserUtils.getDeviceId(reg)));
        reg.verificationCodeBtn.performClick();
        settle();
        reg.codeTxt.setText(store.pendingSmsCode(phone));
        reg.passTxt.setText("abc12345");
        reg.registerBtn.performClick();
        settle();

        assertNotNull(store.account(phone));
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertEquals(phone, signedInPhone(reg));
        assertTrue(reg.isFinishing());
    }

    @Test
    public void logInByPassword() throws Exception {
        LoginActivity login = openLogin();
        login.loginZhanghao.performClick();
        login.loginGoBtn.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        login.nameTxt.setText(DEMO_PHONE);
        login.passwordTxt.setText("wrong999");
        login.loginGoBtn.performClick();
        settle();
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(signedInPhone(login));

        login.passwordTxt.setText(DEMO_PASSWORD);
        login.loginGoBtn.performClick();
        settle();
        assertEquals(DEMO_PHONE, signedInPhone(login));
    }

    @Test
    public void logInBySmsCode() throws Exception {
        LoginActivity login = openLogin();
        login.loginGoBtn.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login.loginNamePhone.setText(DEMO_PHONE);
        login.verificationCodeBtn.performClick();
        settle();
        String code = store.pendingSmsCode(DEMO_PHONE);
        assertNotNull("no SMS code was asked for", code);
        login.loginPasswordTxtCode.setText(code);
        login.loginGoBtn.performClick();
        settle();
        assertEquals(DEMO_PHONE, signedInPhone(login));
    }

    @Test
    public void weChatLoginWithoutWeChatInstalled() throws Exception {
        LoginActivity login = openLogin();
        login.tvWxLogin.performClick();
        settle();
        assertFalse(WXAPIFactory.createWXAPI(login, "", false).isWXAppInstalled());
        assertNull(signedInPhone(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgetAndResetPassword() throws Exception {
        String phone = "13700001111";
        store.addAccount(phone, "old12345", "", "");
        LoginActivity login = openLogin();
        login.loginZhanghao.performClick();
        login.forgetPasswordBtn.performClick();
        ConfirmPhoneActivity confirm = next(login, ConfirmPhoneActivity.class);

        confirm.confirmBtn.performClick();
        assertEquals("会员账号不正确", ShadowToast.getTextOfLatestToast());
        confirm.forgetPhoneEdit.setText(phone);
        confirm.confirmBtn.performClick();
        settle();
        ModifyPwdDoneAvtivity check = next(confirm, ModifyPwdDoneAvtivity.class);

        check.verificationCodeBtn.performClick();
        assertEquals("图片验证码不能为空", ShadowToast.getTextOfLatestToast());
        check.registerCodePng.setText(store.pendingImgCode(UserUtils.getPhoneUuid(check)));
        check.verificationCodeBtn.performClick();
        settle();
        check.registerCodeTxt.setText(store.pendingSmsCode(phone));
        check.confirmBtn.performClick();
        settle();
        ResetPasswordActivity reset = next(check, ResetPasswordActivity.class);

        reset.registerCodePng.setText(store.pendingImgCode(UserUtils.getDeviceId(reset)));
        reset.confirmBtn.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        reset.registerPassTxt.setText("new12345");
        reset.confirmBtn.performClick();
        settle();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new12345", store.account(phone).get("password").getAsString());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmPhone() throws Exception {
        ConfirmPhoneActivity confirm = Robolectric.buildActivity(ConfirmPhoneActivity.class).setup().get();
        settle();
        confirm.forgetPhoneEdit.setText("13600009999");
        confirm.confirmBtn.performClick();
        settle();
        assertEquals("用户未注册", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        confirm.forgetPhoneEdit.setText(DEMO_PHONE);
        confirm.confirmBtn.performClick();
        settle();
        Intent started = shadowOf(confirm).getNextStartedActivity();
        ConfirmPhoneEntity entity = (ConfirmPhoneEntity) started.getSerializableExtra("confirmPhoneEntity");
        assertEquals(DEMO_PHONE, entity.getUser().getPhone());
        assertEquals("demo", entity.getUser().getLoginName());
    }

    /** Settings' "change password" opens the same flow with the pwdtitle extra. */
    @Test
    public void modifyPassword() throws Exception {
        String phone = "13700002222";
        store.addAccount(phone, "old12345", "", "");
        Intent fromSettings = new Intent().putExtra("pwdtitle", "修改密码");
        ConfirmPhoneActivity confirm = Robolectric.buildActivity(ConfirmPhoneActivity.class, fromSettings).setup().get();
        settle();
        assertEquals("修改密码", confirm.tv_forget_pwd_title.getText().toString());
        confirm.forgetPhoneEdit.setText(phone);
        confirm.confirmBtn.performClick();
        settle();
        ModifyPwdDoneAvtivity check = next(confirm, ModifyPwdDoneAvtivity.class);
        check.registerCodePng.setText(store.pendingImgCode(UserUtils.getPhoneUuid(check)));
        check.verificationCodeBtn.performClick();
        settle();
        check.registerCodeTxt.setText("000000");
        check.confirmBtn.performClick();
        settle();
        assertNull(shadowOf(check).getNextStartedActivity());
        check.registerCodeTxt.setText(store.pendingSmsCode(phone));
        check.confirmBtn.performClick();
        settle();
        ResetPasswordActivity reset = next(check, ResetPasswordActivity.class);
        assertEquals("修改密码", reset.tv_reset_pwd_title.getText().toString());
        reset.registerCodePng.setText(store.pendingImgCode(UserUtils.getDeviceId(reset)));
        reset.registerPassTxt.setText("new-pass");
        reset.confirmBtn.performClick();
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        reset.registerPassTxt.setText("mod12345");
        reset.confirmBtn.performClick();
        settle();
        assertEquals("mod12345", store.account(phone).get("password").getAsString());
    }

    @Test
    public void firstAndSecondChangeOfPassword() throws Exception {
        FirstChangepwdActivity first = Robolectric.buildActivity(FirstChangepwdActivity.class).setup().get();
        first.tv_changepwd_nextstep.performClick();
        SecondChangePwdActivity second = next(first, SecondChangePwdActivity.class);
        second.tv_changepwd_save.performClick();
        assertEquals("sss", ShadowToast.getTextOfLatestToast());
        second.iv_back.performClick();
        assertTrue(second.isFinishing());
    }

    /** Log-out as the settings screen asks for it: the presenter's signOut ends the server session. */
    @Test
    public void logOut() throws Exception {
        LoginActivity login = openLogin();
        login.loginZhanghao.performClick();
        login.nameTxt.setText(DEMO_PHONE);
        login.passwordTxt.setText(DEMO_PASSWORD);
        login.loginGoBtn.performClick();
        settle();
        String token = UserUtils.getToken(login);
        assertNotNull(store.user(token));

        final String[] answer = new String[1];
        new LoginPresenter(new LoginView() {
            public void getOkDataS(InputStream inputStream) { }
            public void getOkData(String message) { answer[0] = message; }
            public void getOkData(ResponseData<String> data) { }
            public void getLoginOk(ResponseData<String> responseData) { }
            public void getVerifyOk(String responseData) { }
            public void getNoData(String errMsg) { answer[0] = "error: " + errMsg; }
            public void getOkData(ConfirmPhoneEntity responseData) { }
            public void onAuthCodeSuccess() { }
            public void onAuthCodeFailed(String msg) { }
        }).signOut(login);
        settle();
        assertEquals("退出成功", answer[0]);
        assertNull(store.user(token));
    }
}
