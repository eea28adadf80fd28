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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The find-service part's jobs, each through its screen as the app opens it, against the stand-in
 * server and its data file (company E1001): a company's products and investments, and the
 * integrated solution with its purchase form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FindJobsTest {

    private static final String COMPANY = "E1001";

    private Store store;

    /** Starts the server and signs the demo account in (the session the login screen would store). */
    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        JsonObject demo = store.account("13800000000");
        Context app = RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, "13800000000");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return shown;
    }

    private static <T extends Activity> T openWith(Class<T> type, String key, String value) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, value);
        return open(type, intent);
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void assertShows(View root, String text) {
        List<String> shown = texts(root);
        for (String s : shown) {
            if (s.contains(text)) {
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" not shown in " + shown);
    }

    @Test
    public void productListShowsTheCompanysProducts() throws Exception {
        // The company page hands its id on as "id".
        ProductActivity products = openWith(ProductActivity.class, "id", COMPANY);
        assertShows(products.getWindow().getDecorView(), "星辰智能客服");
        assertShows(products.getWindow().getDecorView(), "星辰视觉识别平台");
    }

    @Test
    public void investListShowsTheInvestments() throws Exception {
        ToInvestActivity invest = openWith(ToInvestActivity.class, "id", COMPANY);
        assertShows(invest.getWindow().getDecorView(), "智图地图");
        assertShows(invest.getWindow().getDecorView(), "5000万人民币");
    }

    @Test
    public void integratedSolutionShowsTheLevelAndTakesAPurchase() throws Exception {
        // The evaluating page hands the company on as "company_id".
        IntegratSolutionActivity solution = openWith(IntegratSolutionActivity.class, "company_id", COMPANY);
        assertShows(solution.getWindow().getDecorView(), "4.商标");
        solution.findViewById(R.id.explain_nextstep).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View form = dialog.getWindow().getDecorView();
        // An empty name: the screen's own message, nothing sent.
        form.findViewById(R.id.report_submit).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.explain_name)).setText("李雷");
        ((EditText) form.findViewById(R.id.explain_phone)).setText("13911112222");
        form.findViewById(R.id.report_submit).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        boolean stored = false;
        for (JsonObject o : store.data.list("consultations")) {
            stored |= "13911112222".equals(Data.text(o, "memPhone")) && Data.text(o, "remark").contains("级解决方案");
        }
        assertTrue("purchase not stored", stored);
    }
}
