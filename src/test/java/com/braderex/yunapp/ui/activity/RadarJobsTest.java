package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.common.view.SwipeListLayout;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CheckScheduleBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.ApiServiceHolder;
import com.braderex.yunapp.ui.activity.brandtransaction.OverBooKingDetailActivity;
import com.braderex.yunapp.ui.activity.radar.MyRadarMonitorActivity;
import com.braderex.yunapp.ui.activity.radar.RadarDetailsActivity;
import com.braderex.yunapp.ui.activity.radar.RadarNewActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The radar and check jobs through their screens, opened as the app opens them, against the
 * stand-in server and its data file (company E1001): the radar monitor list (from the find-service
 * tab's early warnings) with a company's dynamics, the examination list with the check records'
 * tabs, the trademark risk diagnosis with its report and records, and a contract's case schedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RadarJobsTest {

    private static final String COMPANY = "E1001";

    private Store store;
    private JsonObject demo;
    private String token;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account("13800000000");
        Context app = RuntimeEnvironment.getApplication();
        token = store.newSession(demo);
        UserUtils.saveToken(app, token);
        UserUtils.savePhone(app, "13800000000");
        LoginActivity.accountList.clear();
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

    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next screen the activity started, opened with the intent it started it with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** MainActivity's find-service tab, its early-warning category, and the entry named name tapped there. */
    private static <T extends Activity> T fromWarnings(String name, Class<T> type) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rl_find_service).performClick();
        settle();
        tapText(main.getWindow().getDecorView(), "知产预警");
        settle();
        tapText(main.getWindow().getDecorView(), name);
        return next(main, type);
    }

    /** A tap on the innermost touchable view that shows text. */
    private static void tapText(View root, String text) {
        View hit = null;
        for (View v : root.getTouchables()) {
            if (shows(v, text)) {
                hit = v;
            }
        }
        assertNotNull("\"" + text + "\" not shown", hit);
        hit.performClick();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the check button's throttle interval (1 s of wall-clock time) pass. */
    private static void throttle() throws InterruptedException {
        Thread.sleep(1100);
    }

    /** A tap on a view whose click ButterKnife binds (it takes one tap per main-loop turn). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view at its centre on the screen as a finger does: scrolled into view, then down and up on the window. */
    private static void touch(Activity a, View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = v.getRootView(); // the window it shows in: the screen's or a dialog's
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a swipe row leftwards by 300 px from near its right end, as a finger does. */
    private static void swipe(Activity a, View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() - 10, y = at[1] + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 10, android.view.MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 110, android.view.MotionEvent.ACTION_UP, x - 300, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text colour the filter tabs take while their choices are open. */
    private static final int OPEN = android.graphics.Color.parseColor("#FF9400");

    /** Row i of a list, made and bound by the list's own adapter. */
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Rows of a paged list (its adapter wraps the list's own). */
    private static int rows(RecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** Row i of a paged list, past its headers. */
    private static View pagedRow(RecyclerView list, int i) {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) list.getAdapter();
        int p = 0;
        while (adapter.isHeader(p)) {
            p++;
        }
        return row(list, p + i);
    }

    /** Row i of a paged list as it shows on the screen. */
    private static View shownRow(RecyclerView list, int i) {
        int p = 0;
        while (((LRecyclerViewAdapter) list.getAdapter()).isHeader(p)) {
            p++;
        }
        return list.findViewHolderForAdapterPosition(p + i).itemView;
    }

    private int ipCount(String id) {
        return store.data.filter("trademarks", o -> id.equals(Data.text(o, "enterpriseId"))).size()
                + store.data.filter("patents", o -> id.equals(Data.text(o, "enterpriseId"))).size()
                + store.data.filter("softwareCopyrights", o -> id.equals(Data.text(o, "companyKey"))).size();
    }

    @Test
    public void radarListsTheWatchedCompanyAndItsDynamics() throws Exception {
        UserUtils.saveToken(RuntimeEnvironment.getApplication(), ""); // signed out: the sign-in panel, and no count
        MyRadarMonitorActivity out = fromWarnings("雷达监控", MyRadarMonitorActivity.class);
        assertTrue(out.tvLoginMonitor.isShown());
        assertEquals("", out.textView3.getText().toString());
        UserUtils.saveToken(RuntimeEnvironment.getApplication(), token);
        MyRadarMonitorActivity radar = fromWarnings("雷达监控", MyRadarMonitorActivity.class);
        assertEquals(View.VISIBLE, radar.linearNomonitorCompany.getVisibility());
        assertEquals(View.GONE, radar.llShowMore.getVisibility()); // shown only above five companies
        touch(radar, radar.linearOpenVipMonitor);
        assertEquals("开通会员", ShadowToast.getTextOfLatestToast());

        JsonObject watched = new JsonObject(); // what the company page's monitor button stores
        watched.addProperty("enterpriseId", COMPANY);
        watched.addProperty("createTime", System.currentTimeMillis());
        store.items(demo, "monitors").add(watched);
        // the person tab's radar counts the watched companies and their recorded items
        RadarNewActivity mine = open(RadarNewActivity.class);
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_enterprise_num)).getText().toString());
        assertEquals(String.valueOf(ipCount(COMPANY)), ((TextView) mine.findViewById(R.id.tv_change_num)).getText().toString());
        assertFalse("暂无监控企业 hides beside the watched company", mine.findViewById(R.id.text_1).isShown());
        touch(mine, mine.findViewById(R.id.tv_delete)); // its closed row, touched over the covered delete, opens the dynamics
        assertEquals(COMPANY, next(mine, RadarDetailsActivity.class).getIntent().getStringExtra("id"));

        radar = open(MyRadarMonitorActivity.class);
        assertEquals("(1)", radar.textView3.getText().toString());
        // a signed-in user with rows sees neither the sign-in panel's nor the empty panel's prompts
        assertFalse(radar.tvLoginMonitor.isShown());
        assertFalse(radar.linearOpenVipMonitor.isShown());
        assertFalse(radar.tvAddmonitorCompany.isShown());
        View company = row(radar.recyclerMonitorCompany, 0);
        assertEquals("北京星辰智能科技有限公司", ((TextView) company.findViewById(R.id.tv_monitor_name)).getText().toString());
        assertEquals("新增软著:", ((TextView) company.findViewById(R.id.tv_change_type)).getText().toString()); // its latest record, S4002
        touch(radar, radar.recyclerMonitorCompany.findViewById(R.id.sl_layout));

        RadarDetailsActivity details = next(radar, RadarDetailsActivity.class);
        RecyclerView dynamics = details.findViewById(R.id.recylerview);
        assertEquals(Math.min(10, ipCount(COMPANY)), rows(dynamics));
        // a touch inside the ring just right of 12 o'clock, where the first slice starts, picks slice 0
        com.braderex.yunapp.ui.view.PieChartWithLine pie = details.findViewById(R.id.piechart);
        List<Integer> picked = new java.util.ArrayList<>();
        pie.setOnSelectedListener(picked::add);
        pie.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        double a = Math.toRadians(-80), r = 0.75 * com.braderex.common.util.DensityUtil.dip2px(details, 45);
        pie.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, pie.getWidth() / 2 + (float) (r * Math.cos(a)), pie.getHeight() / 2 + (float) (r * Math.sin(a)), 0));
        assertEquals("[0]", picked.toString());
        pie.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, pie.getWidth() / 2 + 10, pie.getHeight() / 2 + (float) (2 * r), 0));
        assertEquals("a touch outside the ring, with no legend yet, picks nothing", "[0]", picked.toString());
        pie.prepareLayout(); // with the legend's room below, the circle's centre rises: a touch at its top edge still picks
        pie.requestLayout();
        settle();
        pie.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        r = 0.95 * com.braderex.common.util.DensityUtil.dip2px(details, 45);
        pie.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, pie.getWidth() / 2 + (float) (r * Math.cos(a)), (pie.getHeight() - com.braderex.common.util.DensityUtil.dpToPx(details, 32f)) / 2 + (float) (r * Math.sin(a)), 0));
        assertEquals("[0, 0]", picked.toString());
        assertFalse("the none text hides with the list's rows", details.findViewById(R.id.text_1).isShown());
        assertFalse("a short change has no 展开", dynamics.findViewById(R.id.expand_indicator).isShown());
        View dynamic = dynamics.findViewById(R.id.root); // the first dynamic, a trademark: its name and change read inside
        assertEquals("【商标】", ((TextView) dynamic.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("新增商标", ((TextView) dynamic.findViewById(R.id.change_title)).getText().toString());
        assertTrue("a new record reads one line", dynamic.findViewById(R.id.tv_content).isShown());
        String mark = ((TextView) dynamic.findViewById(R.id.tv_title)).getText().toString();
        touch(details, dynamic);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(LogoDetailInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(mark, opened.getStringExtra("brandName"));
        touch(details, details.findViewById(R.id.rl_dynamic));
        assertEquals(OPEN, ((TextView) details.findViewById(R.id.rl_dynamic).findViewById(R.id.tv_dynamic)).getCurrentTextColor());
        assertEquals("取消监控", ((TextView) details.findViewById(R.id.btn_monitor)).getText().toString()); // watched
        touch(details, details.findViewById(R.id.btn_monitor));
        settle();
        assertEquals("取消监控成功", ShadowToast.getTextOfLatestToast());
        assertEquals("加入监控", ((TextView) details.findViewById(R.id.btn_monitor)).getText().toString());
        assertTrue(store.items(demo, "monitors").isEmpty());
    }

    @Test
    public void radarRowDeleteAsksThenRemovesTheCompany() throws Exception {
        JsonObject watched = new JsonObject();
        watched.addProperty("enterpriseId", COMPANY);
        watched.addProperty("createTime", System.currentTimeMillis());
        store.items(demo, "monitors").add(watched);
        try {
            MyRadarMonitorActivity radar = fromWarnings("雷达监控", MyRadarMonitorActivity.class);
            SwipeListLayout shown = radar.recyclerMonitorCompany.findViewById(R.id.sl_layout);
            swipe(radar, shown);
            assertEquals(SwipeListLayout.Status.Open, shown.getStatus()); // the swipe uncovers the delete
            touch(radar, shown.findViewById(R.id.tv_delete));
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("确认取消对该企业的监控吗？", ((TextView) ask.findViewById(R.id.message)).getText().toString());
            ask.findViewById(R.id.dialog_confirm_btn).performClick();
            settle();
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertTrue(store.items(demo, "monitors").isEmpty());

            for (JsonObject company : store.data.list("companies")) { // more watched companies than fit on the screen
                JsonObject more = new JsonObject();
                more.addProperty("enterpriseId", Data.text(company, "id"));
                more.addProperty("createTime", System.currentTimeMillis());
                store.items(demo, "monitors").add(more);
            }
            radar = fromWarnings("雷达监控", MyRadarMonitorActivity.class);
            View last = shownRow(radar.recyclerMonitorCompany, rows(radar.recyclerMonitorCompany) - 1); // each row laid out
            android.graphics.Rect seen = new android.graphics.Rect();
            assertFalse("the foot starts below the screen", last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight());
            assertTrue("底部 shows without scrolling", radar.float_imageButton.getGlobalVisibleRect(seen));
            touch(radar, radar.float_imageButton);
            settle();
            radar.scrollView.computeScroll(); // the frame that ends the slide (Robolectric draws none)
            assertTrue(radar.scrollView.getScrollY() > 0);
            assertFalse(radar.scrollView.canScrollVertically(1));
            assertTrue(last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight());
        } finally {
            store.items(demo, "monitors").clear();
        }
    }

    @Test
    public void examinationListsTheChecksAndOpensTheirReportsAndRecords() throws Exception {
        String checked = "E1003"; // a company the account checked and never deep-checked
        String processId = ApiServiceHolder.getApiServiceApp().getCheckStartData(token, checked).blockingFirst().getData();
        ApiServiceHolder.getApiServiceApp().getDeepCheckResult(token, COMPANY, "北京星辰智能科技有限公司", 120, 0.4, "5000", "强", "完善").blockingFirst();
        ExaminationActivity exam = fromWarnings("智能体检", ExaminationActivity.class);
        RecyclerView checks = exam.findViewById(R.id.list_view);
        List<JsonObject> stored = store.items(demo, "checkRecords");
        assertEquals(processId, stored.get(0).get("processId").getAsString());
        assertEquals(stored.size(), rows(checks));
        assertEquals(View.GONE, exam.findViewById(R.id.linear_empty).getVisibility());

        // a check's report: not without the permission, then the check report page of the company
        pagedRow(checks, 0).performClick();
        assertEquals("您当前暂时不能使用报告详情查看功能!", ShadowToast.getTextOfLatestToast());
        LoginActivity.accountList.add("报告详情查看"); // the permission list the login stores for the account
        LoginActivity.accountList.add("查看新版报告");
        pagedRow(checks, 0).performClick();
        settle();
        IntelligentCheckActivity report = next(exam, IntelligentCheckActivity.class);
        String url = shadowOf(report.mWebView).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/zhineng/index.html?id=" + checked));

        // the check records: company checks and deep checks in two tabs
        exam.findViewById(R.id.im_sou).performClick();
        assertEquals("您当前暂时不能使用下载报告功能!", ShadowToast.getTextOfLatestToast());
        LoginActivity.accountList.add("下载报告");
        exam.findViewById(R.id.im_sou).performClick();
        CheckRecordActivityNew records = next(exam, CheckRecordActivityNew.class);
        List<Fragment> tabs = records.getSupportFragmentManager().getFragments();
        View quick = tabs.get(0).getView();
        assertEquals(stored.size(), rows(quick.findViewById(R.id.recylerview)));
        View time = quick.findViewById(R.id.rl_time);
        touch(records, time); // the time filter opens its choices
        assertEquals(OPEN, ((TextView) time.findViewById(R.id.tv_time)).getCurrentTextColor());
        touch(records, records.findViewById(R.id.rl_company));
        settle();
        assertEquals(1, ((ViewPager) records.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(store.items(demo, "deepChecks").size(), rows(tabs.get(1).getView().findViewById(R.id.recylerview)));
    }

    @Test
    public void riskDiagnosisAsksForTheNameThenReportsAndKeepsTheRecord() throws Exception {
        TrademarkRiskDiagnosisActivity diagnosis = open(TrademarkRiskDiagnosisActivity.class);
        throttle();
        tap(diagnosis.findViewById(R.id.bt_detect_immediately));
        assertEquals("请输入商标名称", ShadowToast.getTextOfLatestToast());

        ((EditText) diagnosis.findViewById(R.id.et_company_name)).setText("星辰");
        CheckBox all = diagnosis.findViewById(R.id.cb_all);
        tap(all); // select-all on, then off: no class is picked
        tap(all);
        throttle();
        tap(diagnosis.findViewById(R.id.bt_detect_immediately));
        assertEquals("请选择商标应用类别", ShadowToast.getTextOfLatestToast());
        tap(all);
        throttle();
        tap(diagnosis.findViewById(R.id.bt_detect_immediately));
        int before = store.items(demo, "riskReports").size();
        next(diagnosis, TrademarkRiskCheckActivity.class);
        List<JsonObject> reports = store.items(demo, "riskReports");
        assertEquals(before + 1, reports.size());
        assertEquals("星辰", reports.get(0).get("reportName").getAsString());
        assertEquals(2, reports.get(0).get("riskCount").getAsInt());

        tap(diagnosis.findViewById(R.id.tv_diagnostic_record));
        RiskDiagnosisRecordActivity record = next(diagnosis, RiskDiagnosisRecordActivity.class);
        RecyclerView kept = record.findViewById(R.id.recylerview);
        assertEquals(reports.size(), rows(kept));
        // an unpaid report asks for the purchase; a delete drops it from the records
        pagedRow(kept, 0).findViewById(R.id.sl_layout).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) buy.findViewById(R.id.content)).getText().toString().startsWith("商标风险诊断报告为收费服务"));
        buy.dismiss();
        pagedRow(kept, 0).findViewById(R.id.tv_delete).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.items(demo, "riskReports").size());
        assertEquals(before, rows(kept));

        // the person tab's diagnosis reports: the company checks and the trademark risk reports
        DiagnoseReportActivity report = open(DiagnoseReportActivity.class);
        tap(report.findViewById(R.id.tv_trademark_risk));
        settle();
        List<Fragment> tabs = report.getSupportFragmentManager().getFragments();
        assertEquals(store.items(demo, "checkRecords").size(), rows(tabs.get(0).getView().findViewById(R.id.recylerview)));
        assertEquals(before, rows(tabs.get(1).getView().findViewById(R.id.recylerview)));
    }

    /** 我的 → 诊断报告 → 商标风险: a touched row asks for the purchase; a row swiped open inside the pager deletes its report. */
    @Test
    public void diagnosisReportsRiskRowTouchedAsksForThePurchaseAndSwipedDeletes() throws Exception {
        for (int i = 0; i < 3; i++) {
            ApiServiceHolder.getApiServiceApp().trademarkRiskReport(token, "星辰", "9", "").blockingFirst(); // unpaid reports
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        touch(main, main.rl_my);
        settle();
        com.braderex.yunapp.ui.fragment.home.PersonRevFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof com.braderex.yunapp.ui.fragment.home.PersonRevFragment ? (com.braderex.yunapp.ui.fragment.home.PersonRevFragment) f : mine;
        }
        View entry = mine.recyclerViewUserCenter.findViewHolderForAdapterPosition(13).itemView;
        touch(main, entry);
        DiagnoseReportActivity report = next(main, DiagnoseReportActivity.class);
        touch(report, report.findViewById(R.id.tv_trademark_risk));
        settle();
        ((ViewPager) report.findViewById(R.id.viewPager)).computeScroll(); // the frame that ends the page's slide (Robolectric draws none)
        touch(report, report.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.sl_layout));
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) buy.findViewById(R.id.content)).getText().toString().startsWith("商标风险诊断报告为收费服务"));
        TextView close = buy.findViewById(R.id.close);
        assertEquals("关闭", close.getText().toString());
        touch(report, close);
        assertFalse(buy.isShowing());

        int before = store.items(demo, "riskReports").size();
        RecyclerView list = report.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recylerview);
        SwipeListLayout row = shownRow(list, 1).findViewById(R.id.sl_layout); // a later row: the second report
        swipe(report, row);
        assertEquals(SwipeListLayout.Status.Open, row.getStatus()); // the pager leaves the row's drag to it
        touch(report, row.findViewById(R.id.tv_delete));
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 1, store.items(demo, "riskReports").size());
        assertEquals(before - 1, rows(list)); // the list lays out the rest
        assertNotNull(shownRow(list, 1).findViewById(R.id.sl_layout));
    }

    @Test
    public void scheduleShowsTheCasesOfOneOfTheAccountsContracts() throws Exception {
        // the contract list hands on the tapped contract's number as "conno"
        Intent other = new Intent(RuntimeEnvironment.getApplication(), CheckScheduleActivity.class).putExtra("conno", "HT20261202002");
        assertEquals(View.VISIBLE, open(CheckScheduleActivity.class, other).empty_view.getVisibility());

        Intent own = new Intent(RuntimeEnvironment.getApplication(), CheckScheduleActivity.class).putExtra("conno", "HT20261201001");
        CheckScheduleActivity schedule = open(CheckScheduleActivity.class, own);
        List<JsonObject> cases = store.data.filter("contractCases", o -> "HT20261201001".equals(Data.text(o, "conno")));
        assertEquals(cases.size(), schedule.recycler_check.getAdapter().getItemCount());
        View first = row(schedule.recycler_check, 0);
        assertEquals(Data.text(cases.get(0), "billNo"), ((TextView) first.findViewById(R.id.tv_num_check)).getText().toString());
        first.performClick();
        Intent detail = shadowOf(schedule).getNextStartedActivity();
        assertEquals(OverBooKingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Data.text(cases.get(0), "billNo"), ((CheckScheduleBean) detail.getSerializableExtra(CheckScheduleActivity.DETAIL_DATA_KEY)).billNo);
        // the case fills the order rows only: the company and goods blocks don't show
        OverBooKingDetailActivity shown = open(OverBooKingDetailActivity.class, detail);
        assertFalse(shown.findViewById(R.id.company_name).isShown());
        assertFalse(shown.findViewById(R.id.tv_money).isShown());
    }
}
