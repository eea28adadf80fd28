/*
 * Runs the 我的托管 (trusteeship) screens in Robolectric against StubServer, whose Store holds the
 * data that the app's requests read and change. signIn seeds the demo account with three hosted
 * items and signs it in through a saved token. Each test then drives the screens in order: open
 * builds a screen, next takes the screen the previous one started, and settle waits for server
 * replies to reach the main looper. LoginActivity.accountList is static and acts as the account's
 * permission list, so signIn empties it and the second test empties it again at its end.
 */
package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.ui.fragment.TrustNormalLogoScreen;
import com.braderex.yunapp.ui.fragment.TrustNormalPatentScreen;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的托管 against the stand-in server: the person tab's entry (refused without the account's
 * permission), the hosted companies, a company's hosted IP, and cancelling all of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrusteeshipJobsTest {

    /**
     * The StubServer's shared Store; tests edit its account lists directly, and the app's next
     * request sees those edits.
     */
    private Store store;
    private JsonObject demo;

    /**
     * Runs before each test, so every test starts from the same three hosted items and a signed-in
     * session.
     */
    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account("13800000000");
        List<JsonObject> trusts = store.items(demo, "trusts");
        // Emptied before seeding so the list holds exactly the three entries below, whatever an
        // earlier test in this JVM left in it.
        trusts.clear();
        // Each pair is an id and a kind: two entries of kind "1" and one, P3001, of kind "2".
        for (String[] hosted : new String[][]{{"T2001", "1"}, {"P3001", "2"}, {"T2003", "1"}}) {
            JsonObject t = new JsonObject();
            t.addProperty("id", hosted[0]);
            t.addProperty("kind", hosted[1]);
            trusts.add(t);
        }
        Context app = RuntimeEnvironment.getApplication();
        // A session issued by the store makes the app count as signed in without going through the
        // login screen.
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, "13800000000");
        // The list is static and outlives each test, so clearing it makes the trusteeship entry
        // refuse until a test adds the permission.
        LoginActivity.accountList.clear();
    }

    /**
     * Forty rounds of idling plus a 50 ms sleep give about two seconds for replies from other
     * threads to be posted. The last idle runs whatever arrived during the final sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * At the xhdpi qualifier, 720 px is 360 dp, which matches the configured width. Without this
     * measure and layout pass a RecyclerView creates no view holders, and
     * findViewHolderForAdapterPosition returns null.
     */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2000);
    }

    /**
     * Lays the screen out both before and after settling, so rows that the server delivers after
     * the first pass get bound as well.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        layout(shown);
        settle();
        layout(shown);
        return shown;
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each started screen can be taken
     * only once. The class check fails early if a different screen was opened.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /**
     * Depth-first walk that keeps only TextViews currently shown, so views on hidden pages or gone
     * views are left out.
     */
    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View root) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        List<String> out = new ArrayList<>();
        for (TextView v : all) out.add(v.getText().toString());
        return out;
    }

    /** Scrolls the person tab's menu until the entry shows, then taps its row. */
    private static void tapMenu(MainActivity main, String title) {
        // The RecyclerView only holds views for rows near its scroll position, so each position is
        // scrolled to and laid out before its text is searched.
        RecyclerView menu = main.findViewById(R.id.recyclerview_usercenter);
        for (int pos = 0; pos < menu.getAdapter().getItemCount(); pos++) {
            menu.scrollToPosition(pos);
            layout(main);
            List<TextView> all = new ArrayList<>();
            collect(menu, all);
            for (TextView v : all) {
                if (title.equals(v.getText().toString())) {
                    View row = v;
                    while (!row.hasOnClickListeners()) row = (View) row.getParent();
                    row.performClick();
                    return;
                }
            }
        }
        // Reached only when no position showed the title.
        throw new AssertionError("no " + title);
    }

    @Test
    public void hostedCompaniesFromThePersonTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.rl_my.performClick();
        settle();
        tapMenu(main, "我的托管");
        // With accountList empty the entry only shows this refusal toast.
        assertEquals("您当前暂时不能使用托管功能!", ShadowToast.getTextOfLatestToast());

        LoginActivity.accountList.add("我的托管"); // the permission list the login stores for the account
        tapMenu(main, "我的托管");
        TrusteeshipActivity trusts = next(main, TrusteeshipActivity.class);
        RecyclerView.Adapter rows = trusts.recyclerView.getAdapter();
        // The three seeded items come back from the server as two company rows.
        assertEquals(2, rows.getItemCount());
        View first = trusts.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("北京星辰智能科技有限公司", ((TextView) first.findViewById(R.id.trust_name_txt)).getText().toString());
        assertEquals("王志远", ((TextView) first.findViewById(R.id.trust_represent_txt)).getText().toString());

        first.performClick();
        TrusteeshipInfoActivity info = next(trusts, TrusteeshipInfoActivity.class);
        assertEquals("北京星辰智能科技有限公司", info.companyNameTxt.getText().toString());
        // texts() skips views that are not shown, so only the visible page's names count here; 蓝海康
        // belongs to the other company.
        List<String> shown = texts(info.viewPager);
        assertTrue(shown.toString(), shown.contains("星辰智脑"));
        assertTrue(shown.toString(), !shown.contains("蓝海康"));

        // the brand row's remove button takes the row off the shown list at once
        for (Fragment tab : info.getSupportFragmentManager().getFragments()) {
            // The logo tab is found by its type among the activity's fragments, and its first
            // row's remove button is pressed.
            if (tab instanceof TrustNormalLogoScreen) {
                ((TrustNormalLogoScreen) tab).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tg).performClick();
            }
        }
        settle();
        layout(info);
        // The list is collected again after settle and layout, because the row disappears only
        // once the server's reply is handled.
        assertTrue(texts(info.viewPager).toString(), !texts(info.viewPager).contains("星辰智脑"));
        assertEquals("单个知产取消托管成功", ShadowToast.getTextOfLatestToast()); // the removal is told

        // a patent whose hosting was ended elsewhere meanwhile: its remove button tells the refusal
        info.viewPager.setCurrentItem(2);
        settle();
        layout(info);
        // The item is dropped from the store only after the screen has loaded it, so the row still
        // shows while the server now reports it as not hosted.
        store.items(demo, "trusts").removeIf(t -> "P3001".equals(t.get("id").getAsString()));
        for (Fragment tab : info.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TrustNormalPatentScreen) {
                ((TrustNormalPatentScreen) tab).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tg).performClick();
            }
        }
        settle();
        assertEquals("该知产未托管", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelAllOfACompanysHosting() throws Exception {
        // The info screen is opened straight from an intent carrying the extras it reads,
        // bypassing the list.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TrusteeshipInfoActivity.class);
        start.putExtra("company_name", "北京星辰智能科技有限公司");
        start.putExtra("company_id", "E1001");
        start.putExtra("position", 0);
        TrusteeshipInfoActivity info = open(TrusteeshipInfoActivity.class, start);

        info.cancelAllBtn.performClick();
        // This toast has no "!", unlike the person-tab refusal, and the account still lacks the 移除
        // permission.
        assertEquals("您当前暂时不能使用托管功能", ShadowToast.getTextOfLatestToast());

        // the account may remove hosting: a third-level menu "移除", which the login stores
        JsonArray trustMenus = store.data.list("menus").get(0).getAsJsonArray("childs").get(0).getAsJsonObject().getAsJsonArray("childs");
        JsonObject remove = new JsonObject();
        remove.addProperty("menuName", "移除");
        trustMenus.add(remove);
        // A throwaway LoginActivity runs onLoginSuccess, which stores the permissions derived from
        // the menus, including 移除.
        Robolectric.buildActivity(LoginActivity.class).setup().get().onLoginSuccess(store.newSession(demo));
        settle();
        // The permission is already stored, so the shared data can be put back for later tests
        // before the button is pressed.
        trustMenus.remove(remove); // the menus as the data file gives them, for the tests after
        info.cancelAllBtn.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        List<TextView> buttons = new ArrayList<>();
        collect(ask.getWindow().getDecorView(), buttons);
        for (TextView b : buttons) {
            // The confirm dialog's buttons are found by their text, and only 确定 is pressed.
            if ("确定".equals(b.getText().toString())) b.performClick();
        }
        settle();
        assertEquals("取消托管成功", ShadowToast.getTextOfLatestToast());
        // Result code 3 is what the calling screen receives after a successful cancel-all.
        assertEquals(3, shadowOf(info).getResultCode());
        assertTrue(info.isFinishing());
        assertEquals(1, store.items(demo, "trusts").size()); // only 上海蓝海's mark stays hosted

        // nothing of the company is hosted now: the server refuses and the screen closes, no result
        TrusteeshipInfoActivity again = open(TrusteeshipInfoActivity.class, start);
        again.cancelAllBtn.performClick();
        buttons.clear();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
        for (TextView b : buttons) {
            if ("确定".equals(b.getText().toString())) b.performClick();
        }
        settle();
        assertTrue(again.isFinishing());
        assertEquals("该企业没有托管的知产", ShadowToast.getTextOfLatestToast()); // the refusal is told
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        // accountList is static, so the added permission is removed here to keep it from reaching
        // other tests.
        LoginActivity.accountList.clear();
    }
}
