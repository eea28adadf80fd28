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
import android.widget.TextView;

import com.braderex.yunapp.R;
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

    private static final String DEMO_PHONE = "13800000000";

    private Store store;
    private JsonObject demo;

    /** Starts the server and signs the demo account in (the session the login screen would store). */
    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account(DEMO_PHONE);
        // Earlier tests in this JVM may have edited the demo profile: start from the data file's.
        JsonObject shipped = store.data.find("accounts", "phone", DEMO_PHONE);
        for (String field : shipped.keySet()) {
            demo.add(field, shipped.get(field).deepCopy());
        }
        Context app = RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, DEMO_PHONE);
        UserUtils.saveNickName(app, demo.get("nickName").getAsString());
        UserUtils.saveEmail(app, demo.get("email").getAsString());
        UserUtils.saveCompany(app, demo.get("companyName").getAsString());
        UserUtils.saveIndustry(app, demo.get("industry").getAsString());
        UserUtils.saveJob(app, demo.get("job").getAsString());
    }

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

    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        T shown = Robolectric.buildActivity(type).setup().get();
        settle();
        return shown;
    }

    @Test
    public void personalInfoShowsTheProfileAndOpensItsEditors() throws Exception {
        PersonInfoActiviy info = open(PersonInfoActiviy.class);
        assertEquals("演示用户", info.textViewNickName.getText().toString());
        assertEquals(DEMO_PHONE, info.textView_phoneNum.getText().toString());
        assertEquals("北京星辰智能科技有限公司", info.textView_company.getText().toString());
        assertEquals("知识产权专员", info.textView_job.getText().toString());

        info.linear_nickname.performClick();
        assertEquals(NickNameActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        info.linear_company.performClick();
        Intent company = shadowOf(info).getNextStartedActivity();
        assertEquals(UpdateCompanyActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("知识产权专员", company.getStringExtra("job"));
    }

    @Test
    public void changeNickname() throws Exception {
        NickNameActivity nick = open(NickNameActivity.class);
        assertEquals("演示用户", nick.edittextNickname.getText().toString());

        nick.edittextNickname.setText("   ");
        nick.saveChange.performClick();
        assertEquals("请输入您要修改的昵称", ShadowToast.getTextOfLatestToast());

        nick.edittextNickname.setText("星辰小王");
        nick.saveChange.performClick();
        settle();
        assertEquals("星辰小王", demo.get("nickName").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("星辰小王", UserUtils.getNickName(nick));
        assertTrue(nick.isFinishing());
    }

    @Test
    public void changeEmail() throws Exception {
        UpdataEmailActivity email = open(UpdataEmailActivity.class);
        email.edittextNickname.setText("not-an-email");
        email.saveChange.performClick();
        assertEquals("邮箱格式有误", ShadowToast.getTextOfLatestToast());

        email.edittextNickname.setText("wang@xingchen.example");
        email.saveChange.performClick();
        settle();
        assertEquals("wang@xingchen.example", demo.get("email").getAsString());
        assertEquals("演示用户", demo.get("nickName").getAsString());
        assertEquals("wang@xingchen.example", UserUtils.getEmail(email));
        assertTrue(email.isFinishing());
    }

    @Test
    public void changeCompanyIndustryAndWork() throws Exception {
        PersonInfoActiviy info = open(PersonInfoActiviy.class);
        info.linear_company.performClick();
        UpdateCompanyActivity company = next(info, UpdateCompanyActivity.class);
        company.edittextNickname.setText("");
        company.saveChange.performClick();
        assertEquals("请输入您的公司名称", ShadowToast.getTextOfLatestToast());
        company.edittextNickname.setText("北京智图软件有限公司");
        company.saveChange.performClick();
        settle();
        assertEquals("北京智图软件有限公司", demo.get("companyName").getAsString());
        assertEquals("知识产权专员", demo.get("job").getAsString());

        info.linear_industry.performClick();
        UpdateIndustryActivity industry = next(info, UpdateIndustryActivity.class);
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
        assertEquals("法务经理", UserUtils.getJob(work));
    }

    @Test
    public void messageDetailShowsTheMessageAndMarksItRead() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra("listId", "M1");
        intent.putExtra("msg_type", "系统信息");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        settle();
        assertEquals("欢迎使用知识产权服务，完善企业信息可获得更精准的推荐。", detail.textView_messageDetail.getText().toString());
        JsonObject stored = null;
        for (JsonObject m : store.items(demo, "messages")) {
            if (m.get("id").getAsString().equals("M1")) {
                stored = m;
            }
        }
        assertTrue(stored.get("isRead").getAsBoolean());
    }

    @Test
    public void messageSettingsOpenAndClose() throws Exception {
        MessageSettingActivity settings = open(MessageSettingActivity.class);
        settings.toolbar.getNavigationIcon();
        settings.finish();
        assertTrue(settings.isFinishing());
    }

    /** Taps the confirm button of the app's DialogUtils dialog now showing. */
    private static void confirmDialog() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        dialog.findViewById(R.id.dialog_confirm_btn).performClick();
        settle();
    }

    @Test
    public void settingsOpenAboutAndMessageSettings() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        settings.aboutUs.performClick();
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals("V2.3.12", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        settings.mesSetting.performClick();
        next(settings, MessageSettingActivity.class);
    }

    @Test
    public void settingsClearTheCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[20 * 1024]);
        }
        SettingActivity settings = open(SettingActivity.class);
        assertTrue(settings.textViewCacheSize.getText().toString().matches("20(\\.0+)?KB"));

        settings.cacheItem.performClick();
        confirmDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0.00KB", settings.textViewCacheSize.getText().toString());
        assertTrue(!new File(app.getCacheDir(), "pictures.tmp").exists());
    }

    @Test
    public void settingsLogOut() throws Exception {
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        SettingActivity settings = open(SettingActivity.class);
        settings.btn_logout.performClick();
        confirmDialog();
        assertNull("the server still knows the session", store.user(token));
        assertEquals(-1, UserUtils.getLoginStatus(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void photoPickerWithNoPictures() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class);
        intent.putExtra(ImageUtils.EXTRA_PATH_LIST, new ArrayList<String>());
        intent.putExtra(ImageUtils.EXTRA_MAX_NUMBER, 1);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        settle();
        photo.findViewById(R.id.photo_previewTv).performClick();
        assertEquals("您还没有选择任何图片", ShadowToast.getTextOfLatestToast());
        photo.findViewById(R.id.photo_sureTv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        assertEquals(0, shadowOf(photo).getResultIntent().getStringArrayListExtra("pathList").size());
        assertTrue(photo.isFinishing());
    }
}
