/*
 * Drives three risk screens under Robolectric against the in-process StubServer, whose Store keeps
 * the signed-in account's records. signIn runs before each test and saves a fresh session token
 * and the phone through UserUtils, so each activity built afterwards makes its requests as that
 * account. Each test builds its activity from an explicit Intent, lets the main looper and
 * background replies settle, then checks the views and, for the deep check, what the Store kept.
 */
package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The risk part's jobs through their screens against the stand-in server: the trademark risk
 * report page opened for a keyword and class, and the deep check of data-file company E1001 with
 * the answers the deep check form hands on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RiskJobsTest {

    private Store store;
    private JsonObject demo;

    /**
     * A new session per test means a token from an earlier test is never what the screens send.
     */
    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account("13800000000");
        Context app = RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, "13800000000");
    }

    /**
     * Alternates 30 rounds of 20 ms of looper time with 50 ms of real sleep, about 1.5 s of
     * wall-clock time, so replies finished on other threads get posted and run; the final idle
     * then drains whatever they queued.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view at its centre on the screen as a finger does: scrolled into view, then down and up on the window. */
    private static void touch(android.app.Activity a, View v) {
        // Scrolling the view into its window first keeps the computed centre on screen; a view
        // below the 640dp height would otherwise take its touch at a point no view covers.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Sending the events to the decor view rather than the view lets each parent intercept the
        // gesture as it would for a real finger.
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms at the same point, so the gesture reads as a tap, not a
        // long press or a drag.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trademarkRiskReportOpensTheReportPageOfTheKeyword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrademarkRiskReportWebActivity.class);
        intent.putExtra("keyword", "星辰");
        intent.putExtra("brand_type", "9");
        TrademarkRiskReportWebActivity shown = Robolectric.buildActivity(TrademarkRiskReportWebActivity.class, intent).setup().get();
        settle();
        String url = shadowOf((WebView) shown.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The brand_type extra must reach the page as the brandType=9 query parameter, and the
        // keyword must open the risk report path.
        assertTrue(url, url.contains("/h5/riskReport") && url.contains("brandType=9"));
        assertEquals("商标风险报告", ((TextView) shown.findViewById(R.id.textView_fileweb_web)).getText().toString());
    }

    @Test
    public void deepCheckSendsTheAnswersAndShowsTheResult() throws Exception {
        // Emptying the account's deep checks first makes the count of 1 below prove that this tap
        // stored exactly one record.
        store.items(demo, "deepChecks").clear();
        Bundle b = new Bundle();
        b.putString("enterpriseId", "E1001");
        b.putString("enterpriseName", "北京星辰智能科技有限公司");
        b.putInt("employee", 120);
        b.putDouble("technicalRatio", 0.4);
        b.putString("lastYearSales", "5000");
        b.putString("transformationTechnology", "强");
        b.putString("informationManagement", "完善");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntelligentCheckProjectActivity.class).putExtras(b);
        IntelligentCheckProjectActivity shown = Robolectric.buildActivity(IntelligentCheckProjectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The result title stays hidden until a result arrives, so this checks the screen before
        // the tap sends anything.
        assertFalse(shown.findViewById(R.id.tv_result_title).isShown()); // the result's words wait for the result
        touch(shown, shown.findViewById(R.id.ll_check_btn));
        settle();
        List<JsonObject> stored = store.items(demo, "deepChecks");
        assertEquals(1, stored.size());
        assertEquals("E1001", stored.get(0).get("enterpriseId").getAsString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_result).getVisibility());
    }

    @Test
    public void spotCheckShowsTheCountOfTheCompanysCheckedTrademarks() throws Exception {
        // Counts the data file's trademarks whose enterpriseId is E1001; if there were three, the
        // title must read "3".
        int expected = 0;
        for (JsonObject t : store.data.list("trademarks")) {
            if ("E1001".equals(t.get("enterpriseId").getAsString())) expected++;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpotCheckActivity.class).putExtra("id", "E1001");
        SpotCheckActivity shown = Robolectric.buildActivity(SpotCheckActivity.class, intent).setup().get();
        settle();
        assertEquals(String.valueOf(expected), ((TextView) shown.findViewById(R.id.spotcheck_title)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.linear_empty_spotcheck).getVisibility()); // no "none" words over the list

        // a company without trademarks: no count over its none words
        intent = new Intent(RuntimeEnvironment.getApplication(), SpotCheckActivity.class).putExtra("id", "E1005");
        shown = Robolectric.buildActivity(SpotCheckActivity.class, intent).setup().get();
        settle();
        // With no trademarks the title is not shown at all, rather than showing "0".
        assertFalse(shown.findViewById(R.id.spotcheck_title).isShown());
    }
}
