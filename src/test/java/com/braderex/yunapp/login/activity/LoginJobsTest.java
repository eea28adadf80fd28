/*
 * Drives the login module's screens under Robolectric against StubServer's in-memory Store, the
 * way a user would. Each test builds an activity, fills its fields, clicks or touches, then calls
 * settle so that replies from background calls run on the main looper. It then checks toasts, the
 * next screen started and the Store's accounts and sessions. next follows an intent that one
 * screen started into a newly built activity, tap sends real touch events through the window, and
 * answer replaces LoginServiceProvider's static apiService with a proxy that rewrites one call's
 * reply. Because that field and LoginActivity.accountList are static, tests undo their changes,
 * and answer(null, null) runs in finally blocks.
 */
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

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.client.ApiClient;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.APIService;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.LoginServiceProvider;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.LoginPresenter;
import com.braderex.yunapp.presenter.ApiServiceHolder;
import com.braderex.yunapp.ui.activity.FirstChangepwdActivity;
import com.braderex.yunapp.ui.activity.SecondChangePwdActivity;
import com.braderex.yunapp.ui.activity.person.PersonInfoActiviy;
import com.braderex.yunapp.ui.activity.person.SettingActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login part's jobs, each through its screens as the app joins them, against the stand-in
 * server: register, password and SMS-code login, WeChat login, forgotten password (confirm phone,
 * SMS check, reset), and the first/second change-password screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobsTest {

    private static final String PHONE = "13600001234";
    private static final String PASSWORD = "pass1234";

    /**
     * StubServer's Store, read for the image and SMS codes the app asked for and for the accounts
     * and sessions a screen changed.
     */
    private Store store;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        // The null check adds PHONE at most once, however many tests run against the same Store.
        if (store.account(PHONE) == null) {
            store.addAccount(PHONE, PASSWORD, "", "");
        }
        // Runs even when the account exists, so each test starts with PASSWORD whatever an earlier
        // test left.
        store.account(PHONE).addProperty("password", PASSWORD);
    }

    /** Lets the main looper run the replies that the app's background calls post to it. */
    private static void settle() throws InterruptedException {
        // 30 rounds of idle plus a 50 ms sleep give background threads about 1.5 s to post their
        // replies; the final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // getNextStartedActivity hands over the most recent intent and removes it; null means the
        // click started nothing.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Built from the started intent, the new screen receives the same extras the app put in
        // it.
        T shown = Robolectric.buildActivity(type, started).setup().get();
        settle();
        return shown;
    }

    /** Touches a view where it shows on its screen, as a finger does (scrolled into view, down and up at its centre). */
    private static void tap(Activity screen, android.view.View view) {
        // Scrolls any scrolling parent so the centre computed next lies inside the window; sending
        // the events through the decor view means whatever covers that point gets the touch,
        // unlike performClick.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (40, 300) sized 200×96 is touched at (140, 348).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down, well under the long-press timeout, so the
        // view reads it as a tap.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click the view posts on the up event, so the caller sees its effects at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login service with one call's reply changed by how, as a server could send it; a null call puts the service back. */
    private static void answer(final String call, final java.util.function.UnaryOperator<io.reactivex.Observable<Object>> how) throws Exception {
        // The private static field is reached by reflection and nulled first, so getApiService is
        // asked for the service that the proxy forwards to.
        java.lang.reflect.Field service = LoginServiceProvider.class.getDeclaredField("apiService");
        service.setAccessible(true);
        service.set(null, null);
        final com.braderex.yunapp.APIServiceLogin real = LoginServiceProvider.getApiService();
        // Every method on the proxy forwards to that service, and only the result of methods named
        // call goes through how. A null call leaves the field null, which removes the proxy.
        service.set(null, call == null ? null : java.lang.reflect.Proxy.newProxyInstance(com.braderex.yunapp.APIServiceLogin.class.getClassLoader(), new Class<?>[]{com.braderex.yunapp.APIServiceLogin.class},
                (proxy, m, args) -> m.getName().equals(call) ? how.apply((io.reactivex.Observable<Object>) m.invoke(real, args)) : m.invoke(real, args)));
    }

    private LoginActivity openLogin() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        return login;
    }

    private String signedInPhone(Activity a) {
        // The token the app saved is looked up among the Store's sessions; a null user means no
        // one is signed in, and otherwise the user's phone is returned.
        JsonObject user = store.user(UserUtils.getToken(a));
        return user == null ? null : user.get("phone").getAsString();
    }

    @Test
    public void registerWithPhoneAndSmsCode() throws Exception {
        LoginActivity login = openLogin();
        login.regiestBt.performClick();
        RegiestActivity reg = next(login, RegiestActivity.class);
        // The register screen's login link must start LoginActivity.
        tap(reg, reg.lyLogion);
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());

        // With every field empty, the empty-phone toast is shown before any request is made.
        reg.registerBtn.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        String phone = "13912345678";
        reg.phoneTxt.setText(phone);
        settle();
        // The image code the screen asked for is read back from the Store by the device id it was
        // requested under.
        reg.registerCodePng.setText(store.pendingImgCode(UserUtils.getDeviceId(reg)));
        reg.verificationCodeBtn.performClick();
        settle();
        // The SMS code that verificationCodeBtn asked the Store to send to this phone.
        reg.codeTxt.setText(store.pendingSmsCode(phone));
        reg.passTxt.setText("abc12345");
        reg.registerBtn.performClick();
        settle();

        assertNotNull(store.account(phone));
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertEquals(phone, signedInPhone(reg));
        assertTrue(reg.isFinishing());
        // Joins the Interceptor log lines; (?s) lets .* cross line breaks, and \S* keeps the match
        // inside one URL, so the test fails if any /regist URL carries enc_data in its query.
        assertFalse(ShadowLog.getLogsForTag("Interceptor").toString().matches("(?s).*url=\\S*/regist\\?\\S*enc_data.*")); // sent in the URL
    }

    @Test
    public void logInByPassword() throws Exception {
        LoginActivity login = openLogin();
        login.loginZhanghao.performClick();
        // The account tab relabels the go button, and its empty-phone check comes before any
        // request.
        assertEquals("登录", login.loginGoBtn.getText().toString());
        login.loginGoBtn.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        login.nameTxt.setText(PHONE);
        // A wrong password gives the server's error toast and no session.
        login.passwordTxt.setText("wrong999");
        login.loginGoBtn.performClick();
        settle();
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(signedInPhone(login));

        login.passwordTxt.setText(PASSWORD);
        login.loginGoBtn.performClick();
        settle();
        assertEquals(PHONE, signedInPhone(login));
        assertTrue(login.isFinishing());

        // the account info comes back without a user record, or as the server's failure: the login still closes the screen
        java.util.List<java.util.function.UnaryOperator<io.reactivex.Observable<Object>>> replies = java.util.Arrays.asList(
                o -> io.reactivex.Observable.just(new com.braderex.common.bean.ResponseData<Object>()),
                o -> io.reactivex.Observable.error(new com.braderex.common.network.exception.ApiException(0, "系统繁忙")));
        // One reply is an empty ResponseData and the other is an ApiException error. Each time,
        // the login screen must still finish, and finally removes the proxy before the next round.
        for (java.util.function.UnaryOperator<io.reactivex.Observable<Object>> reply : replies) {
            answer("userAccount", reply);
            try {
                login = openLogin();
                login.loginZhanghao.performClick();
                login.nameTxt.setText(PHONE);
                login.passwordTxt.setText(PASSWORD);
                login.loginGoBtn.performClick();
                settle();
                assertTrue(login.isFinishing());
            } finally {
                answer(null, null);
            }
        }
        // a reply whose time is before the request's is refused: the loading ends so that the user can try again
        answer("login", o -> o.map(r -> { ((com.braderex.common.bean.ResponseData<?>) r).setMessage("0"); return r; }));
        try {
            login = openLogin();
            login.loginZhanghao.performClick();
            login.nameTxt.setText(PHONE);
            login.passwordTxt.setText(PASSWORD);
            login.loginGoBtn.performClick();
            settle();
            assertFalse(login.isFinishing());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            answer(null, null);
        }
        // The same login is also sent through the app's two other service instances, and
        // blockingFirst waits for each reply, so their request URLs reach the Interceptor log
        // checked next.
        ApiServiceHolder.getApiServiceApp().login(PHONE, PASSWORD, "").blockingFirst();
        ApiClient.getInstance().create(APIService.class).login(PHONE, PASSWORD, "").blockingFirst();
        assertFalse(ShadowLog.getLogsForTag("Interceptor").toString().matches("(?s).*url=\\S*/login\\?\\S*enc_data.*")); // sent in the URL
    }

    @Test
    public void logInBySmsCode() throws Exception {
        LoginActivity login = openLogin();
        // SMS login is the default mode; its empty check gives a different toast from the account
        // mode.
        login.loginGoBtn.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login.loginNamePhone.setText(PHONE);
        login.verificationCodeBtn.performClick();
        settle();
        String code = store.pendingSmsCode(PHONE);
        assertNotNull("no SMS code was asked for", code);
        login.loginPasswordTxtCode.setText(code);
        login.loginGoBtn.performClick();
        settle();
        assertEquals(PHONE, signedInPhone(login));
    }

    /** Signed out, the app's start, then the 我的 tab's avatar, which opens the login screen. */
    private LoginActivity loginFromTheAppsStart() throws InterruptedException {
        // Built with no token saved, so the app starts signed out.
        com.braderex.yunapp.MainActivity main = Robolectric.buildActivity(com.braderex.yunapp.MainActivity.class).setup().get();
        settle();
        tap(main, main.rl_my);
        settle();
        // The fragment list is searched for PersonRevFragment, because the 我的 tab shows it only
        // after rl_my is touched.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.braderex.yunapp.ui.fragment.home.PersonRevFragment) {
                tap(main, ((com.braderex.yunapp.ui.fragment.home.PersonRevFragment) f).user_centerPerson);
            }
        }
        return next(main, LoginActivity.class);
    }

    /** Signed out, the 我的 tab's avatar opens the login screen: its fields and buttons show words, not their ids. */
    @Test
    public void loginScreenFromTheAppsStartShowsWords() throws Exception {
        LoginActivity login = loginFromTheAppsStart();
        assertEquals("请输入手机号", login.loginNamePhone.getHint().toString());
        assertEquals("请输入验证码", login.loginPasswordTxtCode.getHint().toString());
        assertEquals("请输入图片验证码", login.registerCodePng.getHint().toString());
        assertEquals("知商大使登录", login.loginDashi.getText().toString());
        // The login_mm_Btn view must not show in SMS mode.
        assertFalse(login.findViewById(R.id.login_mm_Btn).isShown());
        tap(login, login.verificationCodeBtn);
        // The code button's empty-phone toast is worded differently from the go buttons' toasts.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** Each way of signing in, touched where it shows, shows only its own tabs and fields. */
    @Test
    public void loginModesShowOnlyTheirFields() throws Exception {
        LoginActivity login = loginFromTheAppsStart();
        android.view.View[] all = {login.loginShouji, login.loginZhanghao, login.loginDashi, login.tvWxLogin,
                login.loginNamePhone, login.loginPasswordTxtCode, login.registerCodePng, login.nameTxt, login.passwordTxt};
        // Entry names of the views that show, in the order of all; SMS mode shows the phone and
        // SMS-code fields but not the image-code field.
        String sms = "[login_shouji, login_zhanghao, tv_wx_login, login_name_phone, login_password_txt_code]";
        assertEquals(sms, shown(all));
        tap(login, login.loginZhanghao);
        assertEquals("[login_shouji, login_zhanghao, tv_wx_login, login_name_txt, login_password_txt]", shown(all));
        login.passwordTxt.setText(PASSWORD); // a typed password shows masked until the eye is touched
        assertTrue(login.passwordTxt.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        tap(login, login.imYan);
        // getLayout holds the text as drawn, so equality with the plain password means the eye
        // removed the masking.
        assertEquals(PASSWORD, login.passwordTxt.getLayout().getText().toString());
        // loginZhishang switches to the ambassador mode, which shows only its title and the
        // account fields; loginDxBtn returns to SMS mode.
        tap(login, login.loginZhishang);
        assertEquals("[login_dashi, login_name_txt, login_password_txt]", shown(all));
        tap(login, login.loginDxBtn);
        assertEquals(sms, shown(all));
    }

    /** The ids of those views that show on the screen, in the order given. */
    private static String shown(android.view.View... views) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (android.view.View v : views) {
            // isShown is true only when the view and every ancestor are visible and attached to a
            // window.
            if (v.isShown()) {
                // getResourceEntryName gives the id name without its package, so the list's
                // toString reads like "[a, b]" and compares as a single string.
                ids.add(v.getResources().getResourceEntryName(v.getId()));
            }
        }
        return ids.toString();
    }

    @Test
    public void weChatLoginWithoutWeChatInstalled() throws Exception {
        LoginActivity login = openLogin();
        login.tvWxLogin.performClick();
        settle();
        // Under Robolectric no WeChat app is installed, so the click must neither sign anyone in
        // nor close the screen.
        assertFalse(WXAPIFactory.createWXAPI(login, "", false).isWXAppInstalled());
        assertNull(signedInPhone(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgetAndResetPassword() throws Exception {
        String phone = "13700001111";
        // A separate number, so resetting its password leaves PHONE as the other tests expect.
        store.addAccount(phone, "old12345", "", "");
        LoginActivity login = openLogin();
        login.loginZhanghao.performClick();
        login.forgetPasswordBtn.performClick();
        ConfirmPhoneActivity confirm = next(login, ConfirmPhoneActivity.class);
        assertEquals("请输入会员账号", confirm.forgetPhoneEdit.getHint().toString());
        assertEquals("下一步", confirm.confirmBtn.getText().toString());

        confirm.confirmBtn.performClick();
        assertEquals("会员账号不正确", ShadowToast.getTextOfLatestToast());
        confirm.forgetPhoneEdit.setText(phone);
        confirm.confirmBtn.performClick();
        settle();
        ModifyPwdDoneAvtivity check = next(confirm, ModifyPwdDoneAvtivity.class);
        assertEquals("下一步", check.confirmBtn.getText().toString());
        assertEquals("请输入验证码", check.registerCodeTxt.getHint().toString());

        check.verificationCodeBtn.performClick();
        assertEquals("图片验证码不能为空", ShadowToast.getTextOfLatestToast());
        // This screen's image code is keyed by getPhoneUuid, while the register and reset screens
        // use getDeviceId; reading under the wrong key would find no code.
        check.registerCodePng.setText(store.pendingImgCode(UserUtils.getPhoneUuid(check)));
        check.verificationCodeBtn.performClick();
        settle();
        check.registerCodeTxt.setText(store.pendingSmsCode(phone));
        check.confirmBtn.performClick();
        settle();
        ResetPasswordActivity reset = next(check, ResetPasswordActivity.class);
        assertEquals("确定", reset.confirmBtn.getText().toString());
        assertEquals("请输入密码", reset.registerPassTxt.getHint().toString());

        // Filling the image code first leaves the password as the only empty field, so the toast
        // that follows concerns the password.
        reset.registerCodePng.setText(store.pendingImgCode(UserUtils.getDeviceId(reset)));
        reset.confirmBtn.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        reset.registerPassTxt.setText("new12345");
        reset.confirmBtn.performClick();
        settle();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The Store's account now holds the new password.
        assertEquals("new12345", store.account(phone).get("password").getAsString());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowLog.getLogsForTag("Interceptor").toString().matches("(?s).*url=\\S*/findPassStepFour\\?\\S*enc_data.*")); // sent in the URL
        // The change-password call goes through three service instances, and both reply and error
        // are ignored; only their request URLs matter to the log check below.
        LoginServiceProvider.getApiService().getPhoneChangePassword(phone, "new23456", "000000").blockingSubscribe(r -> { }, e -> { });
        ApiServiceHolder.getApiServiceApp().getPhoneChangePassword(phone, "new34567", "000000").blockingSubscribe(r -> { }, e -> { });
        ApiClient.getInstance().create(APIService.class).getPhoneChangePassword(phone, "new45678", "000000").blockingSubscribe(r -> { }, e -> { });
        assertFalse(ShadowLog.getLogsForTag("Interceptor").toString().matches("(?s).*url=\\S*/getPhoneChangePassword\\?\\S*enc_data.*")); // sent in the URL
    }

    @Test
    public void confirmPhone() throws Exception {
        // Built directly with no extras, so the screen works in forget-password mode.
        ConfirmPhoneActivity confirm = Robolectric.buildActivity(ConfirmPhoneActivity.class).setup().get();
        settle();
        confirm.forgetPhoneEdit.setText("13600009999");
        confirm.confirmBtn.performClick();
        settle();
        // An unknown number shows a toast and starts no screen.
        assertEquals("用户未注册", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        confirm.forgetPhoneEdit.setText(PHONE);
        confirm.confirmBtn.performClick();
        settle();
        Intent started = shadowOf(confirm).getNextStartedActivity();
        // The next screen gets the user as a serialized ConfirmPhoneEntity extra; the expected
        // login name is "u" followed by the phone.
        ConfirmPhoneEntity entity = (ConfirmPhoneEntity) started.getSerializableExtra("confirmPhoneEntity");
        assertEquals(PHONE, entity.getUser().getPhone());
        assertEquals("u" + PHONE, entity.getUser().getLoginName());
    }

    /** Settings' "change password" row opens the same flow with the pwdtitle extra. */
    @Test
    public void modifyPassword() throws Exception {
        String phone = "13700002222";
        store.addAccount(phone, "old12345", "", "");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opened from settings, the confirm and reset screens both show the 修改密码 title.
        settings.rl_change_pwd.performClick();
        ConfirmPhoneActivity confirm = next(settings, ConfirmPhoneActivity.class);
        assertEquals("修改密码", confirm.tv_forget_pwd_title.getText().toString());
        confirm.forgetPhoneEdit.setText(phone);
        confirm.confirmBtn.performClick();
        settle();
        ModifyPwdDoneAvtivity check = next(confirm, ModifyPwdDoneAvtivity.class);
        check.registerCodePng.setText(store.pendingImgCode(UserUtils.getPhoneUuid(check)));
        check.verificationCodeBtn.performClick();
        settle();
        // A wrong SMS code must start no screen, so the real code is tried next.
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
        // "new-pass" is refused with a format toast before any request, while "mod12345" is
        // accepted and stored.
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
        // The next-step button opens the second screen with no input needed, and save shows the
        // toast "sss".
        first.tv_changepwd_nextstep.performClick();
        SecondChangePwdActivity second = next(first, SecondChangePwdActivity.class);
        second.tv_changepwd_save.performClick();
        assertEquals("sss", ShadowToast.getTextOfLatestToast());
        // the back button shows its icon, a finger's size (48dp)
        assertTrue(second.iv_back.getDrawable() != null && second.iv_back.getWidth() >= 96 && second.iv_back.getHeight() >= 96);
        second.iv_back.performClick();
        assertTrue(second.isFinishing());
    }

    /** Log-out from the settings screen: confirming its dialog ends the server session. */
    @Test
    public void logOut() throws Exception {
        LoginActivity login = openLogin();
        login.loginZhanghao.performClick();
        login.nameTxt.setText(PHONE);
        login.passwordTxt.setText(PASSWORD);
        login.loginGoBtn.performClick();
        settle();
        // The session token the password login saved, kept so that its removal can be checked.
        String token = UserUtils.getToken(login);
        assertNotNull(store.user(token));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        settings.btn_logout.performClick();
        // The dialog's confirm button is clicked directly; afterwards the Store no longer knows
        // the token and the settings screen closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        settle();
        assertNull(store.user(token));
        assertNull(signedInPhone(settings));
        assertTrue(settings.isFinishing());
    }

    /** After WeChat's auth step the app signs the WeChat identity in; such an account then binds a phone. */
    @Test
    public void weChatAccountBindsPhone() throws Exception {
        final LoginActivity login = openLogin();
        // The presenter is driven directly, skipping WeChat's own auth step; its callback saves
        // the token that the server returns.
        LoginPresenter presenter = new LoginPresenter();
        presenter.setWeiXinLoginCallback(new IDataCallBack<String>() {
            public void onSuccess(String token) { UserUtils.saveToken(login, token); }
            public void onError(int code, String msg) { }
        });
        presenter.weiXinLogin(login, "union-1", "open-1", "微信用户", UserUtils.getDeviceId(login), "0");
        settle();
        // The Store gives this WeChat account the phone "wx" followed by its union id.
        assertEquals("wxunion-1", signedInPhone(login));

        // Built with the WeChat session saved, this screen binds a phone: empty phone toast, then
        // SMS code, then the bind, after which the session's user carries the new phone.
        WeiXinLoginActivity bind = Robolectric.buildActivity(WeiXinLoginActivity.class).setup().get();
        settle();
        bind.login_go_btn.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        String phone = "13500003333";
        bind.login_name_txt.setText(phone);
        bind.verification_code_btn.performClick();
        settle();
        bind.login_mseeage_code.setText(store.pendingSmsCode(phone));
        bind.login_go_btn.performClick();
        settle();
        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals(phone, signedInPhone(bind));
        assertTrue(bind.isFinishing());
    }

    /** A WeChat account has no phone: after its login the personal info offers to bind one. */
    @Test
    public void weChatAccountIsOfferedPhoneBinding() throws Exception {
        final LoginActivity login = openLogin();
        LoginPresenter presenter = new LoginPresenter();
        presenter.setWeiXinLoginCallback(new IDataCallBack<String>() {
            // Unlike the previous test, the token goes through LoginActivity.onLoginSuccess, which
            // is the app's own path after login.
            public void onSuccess(String token) { login.onLoginSuccess(token); }
            public void onError(int code, String msg) { }
        });
        presenter.weiXinLogin(login, "union-2", "open-2", "微信用户", UserUtils.getDeviceId(login), "0");
        settle();
        assertEquals("wxunion-2", signedInPhone(login));

        PersonInfoActiviy info = Robolectric.buildActivity(PersonInfoActiviy.class).setup().get();
        // With no phone on the account, the phone row reads 未绑定 and opens WeiXinLoginActivity.
        assertEquals("未绑定", info.textView_phoneNum.getText().toString());
        assertTrue(info.findViewById(R.id.linear_phonenum).isClickable());
        info.findViewById(R.id.linear_phonenum).performClick();
        assertEquals(WeiXinLoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // The static accountList is emptied so later tests in the same JVM don't start with what
        // this test left in it.
        LoginActivity.accountList.clear();
    }
}
