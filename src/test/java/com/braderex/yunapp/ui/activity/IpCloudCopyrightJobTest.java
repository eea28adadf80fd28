package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The IP part's copyright job against the stand-in server: a company's software copyrights, opened
 * from its list into the copyright detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IpCloudCopyrightJobTest {

    /**
     * The running server's store, read after sign-in to check that the saved session token maps to
     * a user.
     */
    private Store store;

    @Before
    public void startServer() throws Exception {
        // Runs before each test, and store is read only after start returns, so it refers to the
        // server that the screens talk to.
        StubServer.start();
        store = StubServer.get().store;
    }

    /**
     * Thirty rounds of idling the main looper and then sleeping 50 ms give background work about
     * 1.5 s to post its results back.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric records a started Intent rather than launching it, so this takes that Intent,
     * checks which class it targets, and builds that class from the same Intent so the extras
     * reach it; it fails if nothing was started.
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
     * Builds the first screen of a flow from an Intent supplied by the caller, rather than from
     * one recorded by another screen.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return shown;
    }

    /** Lays the screen out, so lists have their rows. */
    private static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        // 720 by 1280 px is 360 by 640 dp at xhdpi (2x), the size set in the @Config qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /**
     * Depth-first search that returns the first TextView whose text contains part, or null when
     * nothing on screen does.
     */
    private static TextView findText(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity a, String part) {
        // Lays the screen out first, so the list has child views to search.
        View row = row(laidOut(a), part);
        assertNotNull("no row shows " + part, row);
        row.performClick();
    }

    /** The list row (a RecyclerView's child) holding a text that contains the part. */
    private static View row(View v, String part) {
        // Only direct children of a RecyclerView count as rows, so the tap lands on the whole row
        // and not on the inner TextView.
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), part) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        // A RecyclerView with no match is still walked as a ViewGroup, which reaches lists nested
        // inside it.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), part);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Picks the company from the store's companies list by orgName. If several match, the last one
     * wins; if none matches, c stays null and the bean's enterprise is null.
     */
    private static Intent forCompany(Activity from, Class<?> screen, String orgName) {
        JsonObject c = null;
        for (JsonObject o : StubServer.get().store.data.list("companies")) {
            if (o.get("orgName").getAsString().equals(orgName)) {
                c = o;
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("enterprise", c);
        Intent intent = new Intent(from, screen);
        // Gson turns the wrapper into a CompanyDetailInfoBean, and the cast picks the Parcelable
        // overload of putExtra.
        intent.putExtra("companyinfo", (Parcelable) new Gson().fromJson(bean, CompanyDetailInfoBean.class));
        return intent;
    }

    private Activity signIn() throws InterruptedException {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // login_zhanghao is clicked before the fields are filled.
        login.findViewById(R.id.login_zhanghao).performClick();
        login.nameTxt.setText("13800000000");
        login.passwordTxt.setText("demo1234");
        login.loginGoBtn.performClick();
        settle();
        // Sign-in counts only once the token that login saved is a session the store knows. The
        // returned login screen then serves as the Context for later Intents.
        assertNotNull(store.user(UserUtils.getToken(login)));
        return login;
    }

    @Test
    public void companySoftwareCopyrightsOpenTheCopyright() throws Exception {
        Activity home = signIn();
        SoftWareScreenActivity list = open(SoftWareScreenActivity.class, forCompany(home, SoftWareScreenActivity.class, "北京星辰智能科技有限公司"));
        assertEquals("2", list.softScreenNum.getText().toString());
        tapRow(list, "星辰语音助手软件");
        CopyRightInfoActivity detail = next(list, CopyRightInfoActivity.class);
        assertEquals("星辰语音助手软件", detail.titleTxt.getText().toString());
        assertTrue(detail.infoTxt.getText().toString().contains("2021SR0456789"));
    }
}
