/*
 * Drives the personal-centre screens under Robolectric against StubServer's Store, checking both
 * what the screens show and what the Store holds after each step. Before each test, signIn resets
 * the demo account from the data file and copies its session and profile into UserUtils, so the
 * tests share one starting profile. Tests open screens directly with open, or follow the Intent
 * the previous screen started with next. They tap views with synthetic touches and call settle
 * between steps so work done on other threads can post back to the main looper. The helpers tap,
 * swipe, reads and shows act on views where they are actually drawn, not merely where they exist
 * in the hierarchy.
 */
package com.braderex.yunapp.ui.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.CompleteDiaogActivity;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;
import com.braderex.yunapp.ui.fragment.home.PersonRevFragment;
import com.braderex.yunapp.ui.photo.PhotoActivity;
import com.braderex.yunapp.ui.view.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal centre's jobs, each through its screens as the app joins them, against the
 * stand-in server: personal info, nickname, email, company / industry / work, message detail and
 * message settings, settings (about, cache, log out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonJobsTest {

    /**
     * Phone of the account the data file ships; it is the key for finding that account in the
     * Store and the phone saved into UserUtils.
     */
    private static final String DEMO_PHONE = "13800000000";

    /**
     * Store of the server started in signIn; tests edit its lists directly to set up cases and
     * read them back to check what the app sent.
     */
    private Store store;
    /**
     * The demo account's live record in the Store; the app's requests read and change this object,
     * and signIn overwrites its shipped fields before each test.
     */
    private JsonObject demo;

    /** Starts the server and signs the demo account in (the session the login screen would store). */
    @Before
    public void signIn() throws Exception {
        // The server must be running before the account and a session can be taken from its Store.
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account(DEMO_PHONE);
        // Earlier tests in this JVM may have edited the demo profile: start from the data file's.
        JsonObject shipped = store.data.find("accounts", "phone", DEMO_PHONE);
        // Copies each shipped field over the live record with deepCopy, so later edits to demo
        // never touch the data file's own objects; fields an earlier test added that the file
        // lacks are left in place, which is why some tests remove certification themselves.
        for (String field : shipped.keySet()) {
            demo.add(field, shipped.get(field).deepCopy());
        }
        Context app = RuntimeEnvironment.getApplication();
        // newSession registers a token for this account on the server; saving it through UserUtils
        // is what signs the app in, and settingsLogOut later checks the server forgets this same
        // token.
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, DEMO_PHONE);
        // The profile is copied into UserUtils too, since the info and editor screens fill
        // themselves from there; getAsString fails if the shipped account lacks any of these
        // fields.
        UserUtils.saveNickName(app, demo.get("nickName").getAsString());
        UserUtils.saveEmail(app, demo.get("email").getAsString());
        UserUtils.saveCompany(app, demo.get("companyName").getAsString());
        UserUtils.saveIndustry(app, demo.get("industry").getAsString());
        UserUtils.saveJob(app, demo.get("job").getAsString());
    }

    /**
     * Idles the main looper 31 times with 50 ms sleeps between, about 1.5 s of real time, so
     * results finished on other threads get posted and run; the last idle runs anything posted
     * during the final sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Follows navigation as the app does: takes the next Intent the from screen started, checks it
     * names type, and builds that class with the same Intent so its extras arrive.
     * getNextStartedActivity consumes the Intent, so one tap can be followed only once.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        T shown = Robolectric.buildActivity(type, started).setup().get();
        settle();
        return shown;
    }

    /**
     * Builds a screen with no Intent extras and runs it through setup, for screens that can be
     * checked on their own, then lets pending work settle.
     */
    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        T shown = Robolectric.buildActivity(type).setup().get();
        settle();
        return shown;
    }

    /** From the 我的 tab's avatar, personal info shows the profile; each row, touched where it shows, opens its editor. */
    @Test
    public void personalInfoShowsTheProfileAndOpensItsEditors() throws Exception {
        // tab(4) opens MainActivity on its 我的 tab; tapping the avatar starts personal info, which
        // next then builds.
        MainActivity main = tab(4);
        tap(main, personal(main).user_centerPerson);
        PersonInfoActiviy info = next(main, PersonInfoActiviy.class);
        // The texts come from the profile signIn saved; the phone shows in full here, unlike the
        // masked header on the 我的 tab.
        assertEquals("演示用户", info.textViewNickName.getText().toString());
        assertEquals(DEMO_PHONE, info.textView_phoneNum.getText().toString());
        assertEquals("北京星辰智能科技有限公司", info.textView_company.getText().toString());
        assertEquals("知识产权专员", info.textView_job.getText().toString());

        // Each row holds the view to tap, the editor class it must start, and the hint that
        // editor's input must show.
        Object[][] rows = {{info.linear_nickname, NickNameActivity.class, "请输入您要修改的昵称"},
                {info.linear_email, UpdataEmailActivity.class, "请输入您要修改的邮箱"},
                {info.linear_company, UpdateCompanyActivity.class, "请输入您的公司名称"},
                {info.linear_industry, UpdateIndustryActivity.class, "请输入您的行业名称"},
                {info.linear_work_position, UpdateWorkActivity.class, "请输入您的职务名称"}};
        for (Object[] row : rows) {
            tap(info, (android.view.View) row[0]);
            // The raw Intent is read here, not through next, so the company row's extra can be
            // checked before the editor is built.
            Intent started = shadowOf(info).getNextStartedActivity();
            assertNotNull(((Class<?>) row[1]).getSimpleName() + " not opened", started);
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            // Only the company editor is checked for the job extra, which must carry the job
            // signIn saved.
            if (row[1] == UpdateCompanyActivity.class) {
                assertEquals("知识产权专员", started.getStringExtra("job"));
            }
            // the editor's input hints with the word its save toast asks for
            Activity editor = Robolectric.buildActivity(((Class<?>) row[1]).asSubclass(Activity.class), started).setup().get();
            // All five editor layouts use the edittext_nickname id for their input, so one lookup
            // serves every row.
            assertEquals(row[2], ((TextView) editor.findViewById(R.id.edittext_nickname)).getHint().toString());
        }
    }

    /**
     * 我的 from the app's start shows the rows of its state: signed in the wallet and the scan, and
     * rl_radar reads 我的监控 and opens it; signed out none of the account's rows.
     */
    @Test
    public void personalTabShowsTheRowsOfItsStateAndOpensMyMonitor() throws Exception {
        MainActivity main = tab(4);
        PersonRevFragment tab = personal(main);
        // Signed in, only the order, cart, balance, recharge and scan views are shown; the vip and
        // renewal-count views stay hidden.
        assertEquals("[my_order, shopping_cart, tv_alailable_money, tv_chongzhi_btn, iv_smart_scan]", accountRows(tab));
        assertTrue(shows(tab.rl_radar, "我的监控"));

        // the account may watch companies: a third-level menu "加入监控", which the login stores
        com.google.gson.JsonArray watchMenus = null;
        // Finds the 雷达监控 menu and takes the children of its first child, the third level; if no
        // menu has that name, watchMenus stays null and the add below fails.
        for (JsonObject m : store.data.list("menus")) {
            if ("雷达监控".equals(m.get("menuName").getAsString())) {
                watchMenus = m.getAsJsonArray("childs").get(0).getAsJsonObject().getAsJsonArray("childs");
            }
        }
        JsonObject watch = new JsonObject();
        watch.addProperty("menuName", "加入监控");
        watchMenus.add(watch);
        // Running the login success path again with the edited menus makes the app store 加入监控 for
        // this account before the monitor row is tapped.
        Robolectric.buildActivity(com.braderex.yunapp.login.activity.LoginActivity.class).setup().get()
                .onLoginSuccess(store.newSession(demo));
        settle();
        // The extra menu is taken out right after the login, so the shared data goes back to the
        // data file's menus while the app keeps what the login stored.
        watchMenus.remove(watch); // the menus as the data file gives them, for the tests after
        tap(main, tab.rl_radar);
        next(main, com.braderex.yunapp.ui.activity.radar.RadarNewActivity.class);
        // accountList is static and outlives this test, so what the login put in it is cleared
        // before the signed-out half.
        com.braderex.yunapp.login.activity.LoginActivity.accountList.clear();

        main = tab(4);
        // Position 16 of the 我的 menu is the settings entry, as next confirms by expecting
        // SettingActivity.
        tapMenu(main, 16);
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings, settings.btn_logout);
        // Confirming the log-out dialog signs the app out; a fresh MainActivity then builds the
        // signed-out 我的 tab.
        confirmDialog();
        PersonRevFragment out = personal(tab(4));
        assertEquals("[]", accountRows(out));
        // Position 9 holds the 公司主体 entry; signed out, it must read that word once and show
        // neither completion state.
        android.view.View company = out.recyclerViewUserCenter.findViewHolderForAdapterPosition(9).itemView;
        assertEquals(1, reads(company, "公司主体"));
        assertEquals("signed out, 公司主体 shows a state", 0, reads(company, "已完善") + reads(company, "未完善"));
    }

    /** Which of 我的's account rows (orders and cart, vip badge, renewal counts, wallet, scan) show, by id. */
    private static String accountRows(PersonRevFragment tab) {
        // Collects the resource entry name of each listed view that isShown, in the array's order,
        // so the result compares as one string; isShown also needs every ancestor visible, so a
        // hidden parent hides its rows.
        java.util.List<String> ids = new ArrayList<>();
        for (android.view.View v : new android.view.View[]{tab.tv_my_order, tab.tv_shopping_cart, tab.user_vipLevel, tab.ivVipLevelIcon, tab.tv_todo_paid,
                tab.tv_paid, tab.tv_completed, tab.tv_alailable_money, tab.tv_chongzhi_btn, tab.sanImage}) {
            if (v.isShown()) {
                ids.add(v.getResources().getResourceEntryName(v.getId()));
            }
        }
        return ids.toString();
    }

    @Test
    public void changeNickname() throws Exception {
        // Opened directly, the editor fills its input from the nickname UserUtils holds.
        NickNameActivity nick = open(NickNameActivity.class);
        assertEquals("演示用户", nick.edittextNickname.getText().toString());
        // Deleting the character from index 3 to 4 edits the four-character name, which must
        // reveal the clear button.
        nick.edittextNickname.getText().delete(3, 4);
        assertEquals(View.VISIBLE, nick.personInfoImgDelete.getVisibility());

        // Input of only spaces counts as empty and is refused with the same prompt the hint shows.
        nick.edittextNickname.setText("   ");
        nick.saveChange.performClick();
        assertEquals("请输入您要修改的昵称", ShadowToast.getTextOfLatestToast());

        nick.edittextNickname.setText("星辰小王");
        nick.saveChange.performClick();
        // settle lets the save's reply arrive; the checks then cover the Store, the toast, the
        // nickname saved locally, and the editor finishing.
        settle();
        assertEquals("星辰小王", demo.get("nickName").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("星辰小王", UserUtils.getNickName(nick));
        assertTrue(nick.isFinishing());
    }

    @Test
    public void changeEmail() throws Exception {
        UpdataEmailActivity email = open(UpdataEmailActivity.class);
        // Input that is not an email address is refused with a format toast.
        email.edittextNickname.setText("not-an-email");
        email.saveChange.performClick();
        assertEquals("邮箱格式有误", ShadowToast.getTextOfLatestToast());

        email.edittextNickname.setText("wang@xingchen.example");
        email.saveChange.performClick();
        settle();
        assertEquals("wang@xingchen.example", demo.get("email").getAsString());
        // The nickname staying as shipped shows the email save left other profile fields alone.
        assertEquals("演示用户", demo.get("nickName").getAsString());
        assertEquals("wang@xingchen.example", UserUtils.getEmail(email));
        assertTrue(email.isFinishing());
    }

    @Test
    public void changeCompanyIndustryAndWork() throws Exception {
        // The editors are reached from the info screen so each gets the extras that screen puts on
        // its Intent.
        PersonInfoActiviy info = open(PersonInfoActiviy.class);
        info.linear_company.performClick();
        UpdateCompanyActivity company = next(info, UpdateCompanyActivity.class);
        // An empty company name is refused with the editor's prompt.
        company.edittextNickname.setText("");
        company.saveChange.performClick();
        assertEquals("请输入您的公司名称", ShadowToast.getTextOfLatestToast());
        company.edittextNickname.setText("北京智图软件有限公司");
        company.saveChange.performClick();
        settle();
        assertEquals("北京智图软件有限公司", demo.get("companyName").getAsString());
        // The job must stay as shipped after the company is saved.
        assertEquals("知识产权专员", demo.get("job").getAsString());

        // Clearing the saved industry makes the industry editor open empty, so a bare save meets
        // the empty prompt.
        UserUtils.saveIndustry(info, "");
        info.linear_industry.performClick();
        UpdateIndustryActivity industry = next(info, UpdateIndustryActivity.class);
        industry.saveChange.performClick();
        assertEquals("请输入您的行业名称", ShadowToast.getTextOfLatestToast());
        industry.edittextNickname.setText("信息技术");
        industry.saveChange.performClick();
        settle();
        assertEquals("信息技术", demo.get("industry").getAsString());

        info.linear_work_position.performClick();
        UpdateWorkActivity work = next(info, UpdateWorkActivity.class);
        work.edittextNickname.setText("");
        work.saveChange.performClick();
        assertEquals("请输入您的职务名称", ShadowToast.getTextOfLatestToast());
        work.edittextNickname.setText("法务经理");
        work.saveChange.performClick();
        settle();
        assertEquals("法务经理", demo.get("job").getAsString());
        // The new job must reach both the Store and UserUtils.
        assertEquals("法务经理", UserUtils.getJob(work));
    }

    @Test
    public void messageDetailShowsTheMessageAndMarksItRead() throws Exception {
        // Builds the detail with the id and kind extras it reads; M1 must be among the demo
        // account's messages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra("listId", "M1");
        intent.putExtra("msg_type", "系统信息");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        settle();
        assertEquals("欢迎使用知识产权服务，完善企业信息可获得更精准的推荐。", detail.textView_messageDetail.getText().toString());
        // Finds the message by id in the Store; if M1 were missing, stored would stay null and the
        // check below would throw.
        JsonObject stored = null;
        for (JsonObject m : store.items(demo, "messages")) {
            if (m.get("id").getAsString().equals("M1")) {
                stored = m;
            }
        }
        // Opening the detail must mark the message read in the Store, not only on screen.
        assertTrue(stored.get("isRead").getAsBoolean());
    }

    @Test
    public void messageSettingsOpenAndClose() throws Exception {
        // Only checks that the screen builds with its toolbar and can be finished.
        MessageSettingActivity settings = open(MessageSettingActivity.class);
        settings.toolbar.getNavigationIcon();
        settings.finish();
        assertTrue(settings.isFinishing());
    }

    /** Taps the confirm button of the app's DialogUtils dialog now showing. */
    private static void confirmDialog() throws InterruptedException {
        // getLatestDialog returns the most recently shown dialog, so this must be called right
        // after the tap that opens the dialog; settle then lets the confirmed action finish.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        dialog.findViewById(R.id.dialog_confirm_btn).performClick();
        settle();
    }

    /** From the 我的 tab, each settings row shows its word and, touched where it shows, opens its screen or dialog. */
    @Test
    public void settingsRowsActOnTouch() throws Exception {
        // Settings is reached as a user would, through menu position 16 of the 我的 tab.
        MainActivity main = tab(4);
        tapMenu(main, 16);
        SettingActivity settings = next(main, SettingActivity.class);
        // Each row holds the view, the word it must show, and the screen a tap must open, or null
        // where the tap must show a dialog instead.
        Object[][] rows = {{settings.aboutUs, "关于我们", AboutUsActivity.class},
                {settings.mesSetting, "消息设置", MessageSettingActivity.class},
                {settings.rl_change_pwd, "修改密码", com.braderex.yunapp.login.activity.ConfirmPhoneActivity.class},
                {settings.cacheItem, "清除缓存", null}, {settings.rl_Login, "退出登录", null}};
        for (Object[] row : rows) {
            android.view.View view = (android.view.View) row[0];
            assertTrue(row[1] + " not on the row", shows(view, (String) row[1]));
            // The dialog count before the tap lets a dialog row prove its tap added exactly one
            // dialog.
            int dialogs = ShadowDialog.getShownDialogs().size();
            tap(settings, view);
            if (row[2] != null) {
                Activity opened = next(settings, (Class<? extends Activity>) row[2]);
                if (opened instanceof AboutUsActivity) {
                    // About must show the app's version in tv_version.
                    assertEquals("V2.3.12", ((TextView) opened.findViewById(R.id.tv_version)).getText().toString());
                }
                // With no phone entered, the change-password screen refuses 下一步 with a toast about
                // the account.
                if (opened instanceof com.braderex.yunapp.login.activity.ConfirmPhoneActivity) {
                    assertTrue(shows(opened.findViewById(R.id.confirm_btn), "下一步"));
                    tap(opened, opened.findViewById(R.id.confirm_btn));
                    assertEquals("会员账号不正确", ShadowToast.getTextOfLatestToast());
                }
            } else {
                assertEquals(row[1] + " showed no dialog", dialogs + 1, ShadowDialog.getShownDialogs().size());
                // The dialog is dismissed so the next row's taps reach the settings screen and its
                // count starts fresh.
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
    }

    @Test
    public void settingsClearTheCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Writes 20 KiB, 20 × 1024 = 20480 bytes, into the cache directory so the screen has a
        // size to show; the pattern accepts 20KB, 20.0KB, 20.00KB and the like.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[20 * 1024]);
        }
        SettingActivity settings = open(SettingActivity.class);
        assertTrue(settings.textViewCacheSize.getText().toString().matches("20(\\.0+)?KB"));

        settings.cacheItem.performClick();
        confirmDialog();
        // idleFor moves the looper's clock on by 2 s, so tasks the clear posted with a delay run
        // too; settle only runs tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After clearing, the size reads zero in a two-decimal KB format and the file is gone.
        assertEquals("0.00KB", settings.textViewCacheSize.getText().toString());
        assertTrue(!new File(app.getCacheDir(), "pictures.tmp").exists());
    }

    @Test
    public void settingsLogOut() throws Exception {
        // The token saved in signIn, kept so the server can be asked afterwards whether it still
        // knows the session.
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        SettingActivity settings = open(SettingActivity.class);
        assertTrue(shows(settings.btn_logout, "退出登录"));
        tap(settings, settings.btn_logout);
        android.view.View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The log-out dialog must show no text reading my email txt, and the logout_content string
        // exactly once.
        assertEquals(0, reads(ask, "my email txt"));
        assertEquals(1, reads(ask, settings.getString(R.string.logout_content)));
        for (int button : new int[]{R.id.dialog_confirm_btn, R.id.dialog_cancel_btn}) { // a finger's height: 48dp, 96 px here
            int high = ask.findViewById(button).getHeight();
            // The message carries the measured height, so a failure shows how short the button is.
            assertTrue(high + " px", high >= 96);
        }
        confirmDialog();
        // store.user returns null once the server has dropped the token, showing the log-out
        // reached the server.
        assertNull("the server still knows the session", store.user(token));
        // The saved login status must read -1 after the log-out, and the settings screen must
        // finish.
        assertEquals(-1, UserUtils.getLoginStatus(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void photoPickerWithNoPictures() throws Exception {
        // An empty path list with a maximum of one means nothing is preselected, so preview has
        // nothing to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class);
        intent.putExtra(ImageUtils.EXTRA_PATH_LIST, new ArrayList<String>());
        intent.putExtra(ImageUtils.EXTRA_MAX_NUMBER, 1);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        settle();
        photo.findViewById(R.id.photo_previewTv).performClick();
        assertEquals("您还没有选择任何图片", ShadowToast.getTextOfLatestToast());
        // Confirming with nothing picked still returns RESULT_OK with an empty pathList.
        photo.findViewById(R.id.photo_sureTv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        assertEquals(0, shadowOf(photo).getResultIntent().getStringArrayListExtra("pathList").size());
        assertTrue(photo.isFinishing());
    }

    /**
     * Depth-first search that returns root itself when it matches, otherwise the first match among
     * children in index order, or null when none matches; callers asking for TextView therefore
     * get the first TextView in that order.
     */
    private static <T extends android.view.View> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsAddADeliveryAddress() throws Exception {
        // The account's addresses are emptied first, so the saved one is the only one and the list
        // ends with one row.
        store.items(demo, "addresses").clear();
        SettingActivity settings = open(SettingActivity.class);
        settings.rl_address.performClick();
        // Read from the application's shadow rather than through next, which only looks at a
        // screen's own started Intents.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddressManageActivity.class.getName(), started.getComponent().getClassName());
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class, started).setup().get();
        settle();

        manage.tv_add.performClick();
        AddOrEditAddressActivity form = next(manage, AddOrEditAddressActivity.class);
        assertEquals("添加收货地址", form.tv_title.getText().toString());
        // The hints and the switch label are compared as one list, so a mismatch shows all five at
        // once.
        assertEquals("[请输入名称, 请输入手机号码, 请选择区域, 请填写详细地址, 默认地址]", java.util.Arrays.asList(form.et_name.getHint(),
                form.et_tel.getHint(), form.tv_address.getHint(), form.et_address_detail.getHint(), form.switch_btn.getText()).toString());
        // An empty save stops at the first missing field, the name; with name and phone set, it
        // stops at the region.
        form.tv_save.performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());

        form.et_name.setText("王小明");
        form.et_tel.setText("13912345678");
        form.tv_save.performClick();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        form.tv_address.performClick();
        // The region picker is a dialog; its first ListView holds the current level's choices, and
        // its first TextView in find's order is the province tab.
        android.widget.ListView levels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        TextView tab = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class); // the province tab
        assertEquals(form.getResources().getDimension(R.dimen.text_size_small), tab.getTextSize(), 0.5f);
        // Child 1 of the tab's grandparent must have a ColorDrawable background; the cast fails if
        // the line uses any other drawable.
        View line = ((android.view.ViewGroup) tab.getParent().getParent()).getChildAt(1); // the line under the tabs
        assertEquals(form.getResources().getColor(android.R.color.holo_orange_light), ((android.graphics.drawable.ColorDrawable) line.getBackground()).getColor());
        // Picks the first entry at each level until the form's region text fills, at most four
        // picks; the loop stops early for a picker with fewer levels.
        for (int i = 0; i < 4 && form.tv_address.getText().length() == 0; i++) {
            levels.performItemClick(null, 0, 0);
            settle();
        }
        String region = form.tv_address.getText().toString();
        assertTrue("no region picked", region.length() > 0);
        form.et_address_detail.setText("中关村大街18号");
        form.tv_save.performClick();
        settle();

        assertEquals(1, store.items(demo, "addresses").size());
        JsonObject saved = store.items(demo, "addresses").get(0);
        assertEquals("王小明", saved.get("userName").getAsString());
        // The stored region must be exactly the text the form shows.
        assertEquals(region, saved.get("region").getAsString());
        assertTrue(form.isFinishing());

        // back on the list: the saved address shows, and the add button is on the screen
        shadowOf(manage).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        // The list must have one laid-out row for the one saved address.
        assertEquals(1, manage.recylerview.getChildCount());
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect gives the visible part of the button, so its height matching
        // getHeight means the whole button is on screen.
        assertTrue("add button off the screen", manage.tv_add.isShown() && manage.tv_add.getGlobalVisibleRect(shown)
                && shown.height() == manage.tv_add.getHeight());
        assertEquals("添加收货地址", manage.tv_add.getText().toString());

        // its 编辑, touched, opens the saved address for editing, and the delete row removes it
        android.view.View editControl = manage.recylerview.getChildAt(0).findViewById(R.id.linear_bainji);
        assertTrue(shows(editControl, "编辑"));
        tap(manage, editControl);
        AddOrEditAddressActivity edit = next(manage, AddOrEditAddressActivity.class);
        assertEquals("编辑收货地址", edit.tv_title.getText().toString());
        assertTrue(shows(edit.ll_delete, "删除收货地址"));
        // The delete row removes the address with no confirm dialog: after settle the Store holds
        // none and the editor has finished.
        tap(edit, edit.ll_delete);
        settle();
        assertEquals(0, store.items(demo, "addresses").size());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void bindAPhoneNumberFromPersonalInfo() throws Exception {
        // With the phone signIn saved, the phone row is not clickable.
        PersonInfoActiviy bound = open(PersonInfoActiviy.class);
        assertTrue(!bound.linear_phonenum.isClickable());

        // An empty saved phone makes the screen show 未绑定 and the row open the binding screen.
        UserUtils.savePhone(RuntimeEnvironment.getApplication(), "");
        PersonInfoActiviy info = open(PersonInfoActiviy.class);
        assertEquals("未绑定", info.textView_phoneNum.getText().toString());
        tap(info, info.linear_phonenum);
        Intent bind = shadowOf(info).getNextStartedActivity();
        assertNotNull("phone binding not opened", bind);
        assertEquals(com.braderex.yunapp.login.activity.WeiXinLoginActivity.class.getName(), bind.getComponent().getClassName());

        Intent result = new Intent().putExtra("phonenum", "13912345678");
        // The binding screen's answer is delivered by hand with result code 2 and a phonenum
        // extra; afterwards the number shows and the row is no longer clickable.
        shadowOf(info).receiveResult(bind, 2, result);
        assertEquals("13912345678", info.textView_phoneNum.getText().toString());
        assertTrue(!info.linear_phonenum.isClickable());
    }

    /** The device's picture library as the picker reads it: one row per picture file ("_data"). */
    public static class PictureLibrary extends android.content.ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, so the test fills the list
         * before creating it; each query reads the list afresh.
         */
        static final java.util.List<String> PATHS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns _id, _data and mime_type; every path becomes one row reported as image/png.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{"_id", "_data", "mime_type"});
            for (int i = 0; i < PATHS.size(); i++) {
                // Ids start at 1, so each row's id is its list index plus one.
                rows.addRow(new Object[]{i + 1, PATHS.get(i), "image/png"});
            }
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // The remaining methods only complete the ContentProvider contract: no type, no
            // insert, nothing deleted or updated.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void photoPickerReturnsThePickedPicture() throws Exception {
        // Writes a real 60×40 PNG under the files directory, so a decodable file exists at the
        // path the library reports.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dir.mkdirs();
        File picture = new File(dir, "license.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureLibrary.PATHS.clear();
        PictureLibrary.PATHS.add(picture.getAbsolutePath());
        // Registers PictureLibrary under the authority media, the one MediaStore's content URIs
        // use.
        Robolectric.buildContentProvider(PictureLibrary.class).create("media");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class);
        intent.putExtra(ImageUtils.EXTRA_PATH_LIST, new ArrayList<String>());
        intent.putExtra(ImageUtils.EXTRA_MAX_NUMBER, 1);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        settle();
        android.widget.GridView grid = photo.findViewById(R.id.photo_gridView);
        // One picture in the library gives one grid cell.
        assertEquals(1, grid.getAdapter().getCount());
        // getView builds the cell straight from the adapter, so its givPic can be clicked without
        // the grid being laid out.
        android.view.View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(R.id.givPic).performClick();
        photo.findViewById(R.id.photo_sureTv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        // The returned pathList must hold the picked file's absolute path first.
        assertEquals(picture.getAbsolutePath(), shadowOf(photo).getResultIntent().getStringArrayListExtra("pathList").get(0));
    }

    @Test
    public void commentAndAskAboutATechProject() throws Exception {
        // Both screens refuse an empty submit with the same prompt; each saved record is read as
        // the last entry of its list in the server's data.
        com.braderex.yunapp.ui.activity.CommitCommentActivity comment = open(com.braderex.yunapp.ui.activity.CommitCommentActivity.class);
        comment.tecProSend.performClick();
        assertEquals("请输入要提交的问题", ShadowToast.getTextOfLatestToast());
        comment.commEdt.setText("项目资料很完整，推荐");
        comment.tecProSend.performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Taking the last element relies on a submit appending to techProjectComments.
        JsonObject savedComment = store.data.list("techProjectComments").get(store.data.list("techProjectComments").size() - 1);
        assertEquals("项目资料很完整，推荐", savedComment.get("commentContent").getAsString());
        // The comment must carry the signed-in account's nickname.
        assertEquals("演示用户", savedComment.get("nickName").getAsString());
        assertTrue(comment.isFinishing());

        com.braderex.yunapp.ui.activity.CommitQAActivity ask = open(com.braderex.yunapp.ui.activity.CommitQAActivity.class);
        ask.tecProSend.performClick();
        assertEquals("请输入要提交的问题", ShadowToast.getTextOfLatestToast());
        ask.commEdt.setText("这个项目的申报截止时间是什么时候？");
        ask.tecProSend.performClick();
        settle();
        // The question screen's success toast ends with a full-width exclamation mark, unlike the
        // comment screen's.
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject savedQuestion = store.data.list("techProjectQuestions").get(store.data.list("techProjectQuestions").size() - 1);
        assertEquals("这个项目的申报截止时间是什么时候？", savedQuestion.get("question").getAsString());
        assertTrue(ask.isFinishing());
    }

    /** The app's start, then one of MainActivity's tabs. */
    private static MainActivity tab(int which) throws InterruptedException {
        // Any value other than 2 picks rl_my, the 我的 tab, so callers pass 4 for it; 2 picks
        // rl_solution, whose screen holds ll_msg_types in the messages test.
        MainActivity main = open(MainActivity.class);
        (which == 2 ? main.rl_solution : main.rl_my).performClick();
        settle();
        return main;
    }

    private static PersonRevFragment personal(MainActivity main) {
        // Returns the first PersonRevFragment among the attached fragments, and fails when the 我的
        // tab has not been created.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonRevFragment) {
                return (PersonRevFragment) f;
            }
        }
        throw new AssertionError("no personal tab");
    }

    /** Taps an entry of the 我的 tab's menu as a finger does: scrolled into view, then touched where it shows. */
    private static void tapMenu(MainActivity main, int position) {
        // findViewHolderForAdapterPosition only finds entries that are laid out, so a far entry
        // gives null and the assert names its position.
        android.support.v7.widget.RecyclerView.ViewHolder entry = personal(main).recyclerViewUserCenter.findViewHolderForAdapterPosition(position);
        assertNotNull("menu entry " + position + " is not laid out", entry);
        tap(main, entry.itemView);
    }

    /** Touches a view of a screen as a finger does: scrolled into view, then down and up at its centre. */
    private static void tap(Activity screen, android.view.View item) {
        // requestRectangleOnScreen with immediate true scrolls any scrolling parents at once, so
        // the view's whole rect is on screen before its location is read.
        item.requestRectangleOnScreen(new android.graphics.Rect(0, 0, item.getWidth(), item.getHeight()), true);
        int[] at = new int[2];
        item.getLocationInWindow(at);
        // x and y are the view's centre in window coordinates; a view at (100, 200) of size 80×40
        // is touched at (140, 220).
        float x = at[0] + item.getWidth() / 2f, y = at[1] + item.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // The touch goes to the decor view, not to the view itself, so it passes through the
        // window's hierarchy and anything covering the view gets it instead, as with a finger.
        android.view.View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, which reads as a tap; the idle then
        // runs the click the view posts to the main looper.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a swipe row leftwards by 300 px from near its right end, as a finger does. */
    private static void swipe(Activity screen, android.view.View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Starts 10 px inside the row's right edge at mid-height; for a row at x 0 that is 360 px
        // wide, that is x 350.
        float x = at[0] + row.getWidth() - 10, y = at[1] + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 px, 10 ms apart, carry the finger 300 px left, to x 50 in that example;
        // the up lands there 110 ms after the down.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 10, android.view.MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 110, android.view.MotionEvent.ACTION_UP, x - 300, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many shown texts reading the word are drawn inside the view where it shows, once scrolled into view. */
    private static int reads(android.view.View view, String word) {
        // Scrolls the view fully on screen, then takes its global visible rect as the area
        // matching texts must lie within.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        android.graphics.Rect area = new android.graphics.Rect(), at = new android.graphics.Rect();
        view.getGlobalVisibleRect(area);
        ArrayList<android.view.View> found = new ArrayList<>();
        // findViewsWithText matches by containment and ignores case, so each hit is checked again
        // for exact text, being shown, and lying wholly inside the area.
        view.getRootView().findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        int n = 0;
        for (android.view.View v : found) {
            // Each hit is cast to TextView; texts not drawn, lying partly outside the area, or
            // reading more than the word are not counted.
            if (v.isShown() && word.equals(((TextView) v).getText().toString()) && v.getGlobalVisibleRect(at) && area.contains(at)) {
                n++;
            }
        }
        return n;
    }

    private static boolean shows(android.view.View view, String text) {
        // Returns true if the view or any descendant is a shown TextView whose text equals text
        // exactly; unlike reads, it ignores where on screen the text lies.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test in the loop condition makes the loop run zero times for views that
        // are not groups.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the demo account's messages with isRead false, of the given msgType, or of every type
     * when type is null.
     */
    private int unread(String type) {
        int n = 0;
        for (JsonObject m : store.items(demo, "messages")) {
            if ((type == null || type.equals(m.get("msgType").getAsString())) && !m.get("isRead").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void personalTabShowsTheAccountAndOpensItsPages() throws Exception {
        MainActivity main = tab(4);
        PersonRevFragment tab = personal(main);
        // Signed in, the header shows the phone masked to its first three and last four digits.
        assertEquals("1380****0000", tab.tvVipLevelUnlogin.getText().toString());
        // The badge must equal the Store's unread count across all kinds.
        assertEquals(String.valueOf(unread(null)), tab.textViewMessagecount.getText().toString());

        tab.user_centerPerson.performClick();
        // These two checks read the raw Intents, since only the class of each started screen
        // matters here.
        assertEquals(PersonInfoActiviy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapMenu(main, 16);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Each entry reads its word (and count) where it shows and, touched there, opens its screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // 我的托管 is added to the static accountList for the rows below and removed after them,
        // because the list outlives the test.
        com.braderex.yunapp.login.activity.LoginActivity.accountList.add("我的托管");
        // Each row holds the entry view, its word, the TextView whose text is its count or null,
        // and the screen a tap must open, or null where no tap is checked.
        Object[][] rows = {{tab.trusteeship, "我的托管", tab.tv_trustnum, com.braderex.yunapp.ui.activity.TrusteeshipActivity.class},
                {tab.rl_renewal_list, "续费清单", tab.tv_renewal_list_num, com.braderex.yunapp.ui.activity.patentrenewal.PaymentListActivity.class},
                {tab.rlMypatentRenewList, "我的续费", null, com.braderex.yunapp.ui.activity.brandtransaction.IntellectualTransactionActivity.class},
                {tab.rl_radar, "我的监控", tab.tv_person_monitornum, null},
                {tab.sanImage.getParent(), "扫一扫", null, com.braderex.yunapp.ui.activity.zbar.CaptureActivity.class},
                {tab.user_centerMsg, "消息", tab.textViewMessagecount, null}};
        for (Object[] row : rows) {
            android.view.View entry = (android.view.View) row[0];
            assertEquals(row[1] + " not read on its entry", 1, reads(entry, (String) row[1]));
            if (row[2] != null) {
                assertEquals(row[1] + "'s count not on its entry", 1, reads(entry, ((TextView) row[2]).getText().toString()));
            }
            if (row[3] != null) {
                tap(main, entry);
                Intent started = shadowOf(main).getNextStartedActivity();
                // One tap may start more than one screen, so Intents are drained until one names
                // the expected class; null means none did.
                while (started != null && !((Class<?>) row[3]).getName().equals(started.getComponent().getClassName())) {
                    started = shadowOf(main).getNextStartedActivity();
                }
                assertNotNull(row[1] + " opened nothing", started);
            }
        }
        com.braderex.yunapp.login.activity.LoginActivity.accountList.remove("我的托管");
        // The message entry hands the unread count on to the list, which shows every kind.
        tap(main, tab.user_centerMsg);
        // Tapping 消息 passes the unread count on to MessageActivity1, whose list holds every
        // message of the account.
        MessageActivity1 messages = next(main, MessageActivity1.class);
        assertEquals(String.valueOf(unread(null)), messages.tv_num.getText().toString());
        assertEquals(store.items(demo, "messages").size(), messages.messages.size());
    }

    /** The 消息 tab: each kind, touched where it shows, opens its list; a kind without messages shows no unread header. */
    @Test
    public void messagesListOfAKindAndMarkAllRead() throws Exception {
        // Sets up cases on the Store's live list: every system message unread, the trusteeship
        // message taken out so that kind is empty, and an orderNo added to an order message; the
        // finally block puts both back.
        java.util.List<JsonObject> all = store.items(demo, "messages");
        JsonObject trust = null;
        for (JsonObject m : all) {
            if ("系统信息".equals(m.get("msgType").getAsString())) {
                m.addProperty("isRead", false);
            }
            trust = "托管信息".equals(m.get("msgType").getAsString()) ? m : trust;
        }
        // The index is kept so the message goes back into its place, leaving the list in its
        // shipped order for later tests.
        int at = all.indexOf(trust);
        all.remove(trust); // 托管信息 has no messages for a while
        JsonObject order = null;
        for (JsonObject m : all) {
            order = "订单信息".equals(m.get("msgType").getAsString()) ? m : order;
        }
        // The order number that 查看订单 must pass on as order_num.
        order.addProperty("orderNo", "SB20260101001"); // an order message about one order
        MainActivity main = tab(2);
        // Children 0 to 3 of ll_msg_types are the kinds in the order of names; child 3, the system
        // kind, shows its unread count in text2 followed by 条未读.
        android.view.ViewGroup kinds = main.findViewById(R.id.ll_msg_types);
        android.view.View system = kinds.getChildAt(3);
        assertEquals(unread("系统信息") + "条未读", ((TextView) system.findViewById(android.R.id.text2)).getText().toString());
        String[] names = {"托管信息", "监控信息", "订单信息", "系统信息"};
        MessageActivity1 list = null;
        try {
            for (int i = 0; i < names.length; i++) {
                tap(main, kinds.getChildAt(i));
                list = next(main, MessageActivity1.class);
                assertEquals(names[i], list.titleTv.getText().toString());
                // The 全部已读 header must show for every kind except the first, which was emptied
                // above.
                assertEquals(names[i], i > 0, shows(list.getWindow().getDecorView(), "全部已读"));
                if (i == 2) { // the order message's 查看订单 opens its order
                    android.view.View link = list.findViewById(R.id.rl_order);
                    assertTrue(shows(link, "查看订单"));
                    tap(list, link);
                    Intent opened = shadowOf(list).getNextStartedActivity();
                    assertEquals(com.braderex.yunapp.ui.activity.brandtransaction.OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
                    assertEquals("SB20260101001", opened.getStringExtra("order_num"));
                }
            }
        } finally {
            all.add(at, trust);
            order.remove("orderNo");
        }
        // After the loop, list is the last screen opened, the system list, so each message it
        // holds must be of that kind.
        assertTrue(list.messages.size() > 0);
        for (com.braderex.yunapp.ui.mine.MessageEntity.Message m : list.messages) {
            assertEquals("系统信息", m.getMsgType());
        }

        com.braderex.common.view.SwipeListLayout row = list.findViewById(R.id.sl_layout);
        swipe(list, row);
        // A 300 px drag to the left must leave the swipe row Open, which uncovers item_delete.
        assertEquals(com.braderex.common.view.SwipeListLayout.Status.Open, row.getStatus()); // the swipe uncovers the delete
        tap(list, row.findViewById(R.id.item_delete));
        // Delete asks first; the dialog is dismissed, so the message stays.
        assertEquals(1, reads(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否删除此条消息"));
        ShadowDialog.getLatestDialog().dismiss();

        // Marking all read goes through a confirm dialog; afterwards the Store holds no unread
        // system message and the count reads 0.
        tap(list, list.tv_all_read);
        confirmDialog();
        assertEquals(0, unread("系统信息"));
        assertEquals("0", list.tv_num.getText().toString());
    }

    @Test
    public void completeInformationFromThePersonalTab() throws Exception {
        // certification is removed so the account starts without one, and a successful save is
        // seen by its return.
        demo.remove("certification");
        MainActivity main = tab(4);
        // Position 9 is the 公司主体 entry, which opens the information form.
        tapMenu(main, 9);
        CompleteInformationActivity form = next(main, CompleteInformationActivity.class);
        // tv_geren is chosen, then tv_know_renewflow submits; an empty name is refused first.
        form.findViewById(R.id.tv_geren).performClick();
        form.findViewById(R.id.tv_know_renewflow).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.tv_xingming)).setText("王小明");
        ((TextView) form.findViewById(R.id.tv_shenfenzhenghao)).setText("110101199001011234");
        ((TextView) form.findViewById(R.id.tv_my_phone)).setText("1391234");
        // A seven-digit phone is refused on its format.
        form.findViewById(R.id.tv_know_renewflow).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.tv_my_phone)).setText("13912345678");
        ((TextView) form.findViewById(R.id.tv_lianxiren_youxiang_geren)).setText("wang@xingchen.example");
        TextView region = form.findViewById(R.id.tv_address1);
        // The region text before any pick is kept, so the picker loop below can stop once it
        // changes.
        String unpicked = region.getText().toString();
        ((TextView) form.findViewById(R.id.et_address_detail1)).setText("中关村大街18号");
        form.findViewById(R.id.tv_know_renewflow).performClick(); // no region picked yet
        settle();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        // The refused submit stores nothing.
        assertNull(demo.get("certification"));
        tap(form, region);
        android.widget.ListView levels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        // At most four first-entry picks, stopping as soon as the region text differs from the
        // unpicked one.
        for (int i = 0; i < 4 && region.getText().toString().equals(unpicked); i++) {
            levels.performItemClick(null, 0, 0);
            settle();
        }
        ((TextView) form.findViewById(R.id.et_address_detail1)).setText("中关村大街18号");
        form.findViewById(R.id.tv_know_renewflow).performClick();
        settle();

        JsonObject saved = demo.getAsJsonObject("certification");
        assertNotNull("not stored", saved);
        assertEquals("王小明", saved.get("accountName").getAsString());
        assertEquals("110101199001011234", saved.get("custSocialCreditNo").getAsString());
        assertEquals("13912345678", saved.get("contactTelephone").getAsString());
        // The region text must begin with the stored province and city joined, so the saved fields
        // match the pick.
        assertTrue(region.getText().toString().startsWith(saved.get("province").getAsString() + saved.get("city").getAsString()));
        assertTrue(saved.get("province").getAsString().length() > 0);
        // The first screen started must be the success dialog with 完善成功; the loop drains the rest
        // and fails on a second CompleteDiaogActivity.
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(CompleteDiaogActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("完善成功", done.getStringExtra("msg"));
        for (Intent more; (more = shadowOf(form).getNextStartedActivity()) != null; ) {
            assertTrue("a second dialog started", !String.valueOf(more.getComponent()).contains("CompleteDiaogActivity"));
        }
    }

    /** 完善资料 for a company: once its name is found, 新增 asks for the contact's name and phone by their words. */
    @Test
    public void completeInformationAsksForACompanyContactByItsWords() throws Exception {
        demo.remove("certification");
        MainActivity main = tab(4);
        tapMenu(main, 9);
        CompleteInformationActivity form = next(main, CompleteInformationActivity.class);
        ((TextView) form.findViewById(R.id.yun_search_view)).setText(demo.get("companyName").getAsString());
        settle();
        form.findViewById(R.id.tv_xinzeng).performClick(); // 新增, once the company's record has come
        // The contact dialog is the latest dialog; its two inputs are checked by their hints.
        android.app.Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("请输入联系人姓名", ((TextView) contact.findViewById(R.id.tv_name)).getHint().toString());
        assertEquals("请输入联系人手机号", ((TextView) contact.findViewById(R.id.tv_phone)).getHint().toString());
    }
}
