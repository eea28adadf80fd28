/*
 * Drives the company detail screen and the screens it starts through Robolectric, checking both
 * what they display and what the in-process server's store records. Each test signs in through
 * signIn and opens the detail activity with an id-and-name intent. It waits in settle while
 * background replies reach the main looper, then reads the activity's fields or follows its next
 * started intent into the following screen with next. Text lookup walks the view tree (texts,
 * collect, find), and tap and touch imitate the user in two ways: a click on the nearest view with
 * a listener, or down and up events sent to the window at the view's centre. Tests share the store
 * and the static LoginActivity.accountList, so several of them remove the store items they add and
 * clear the permission list before they end.
 */
package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.APIServiceApp;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.model.PatentEntity;
import com.braderex.yunapp.presenter.ApiServiceHolder;
import com.braderex.yunapp.presenter.FindInvestmentPresenter;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.cominfo.CallTenderBidsActivity;
import com.braderex.yunapp.ui.activity.cominfo.ForeignInvestorActivity;
import com.braderex.yunapp.ui.activity.cominfo.HearAnnounceDetailActivity;
import com.braderex.yunapp.ui.activity.cominfo.HearingAnnouncementActivity;
import com.braderex.yunapp.ui.activity.cominfo.ImportExportCreditActivity;
import com.braderex.yunapp.ui.activity.cominfo.OfficialAccountActivity;
import com.braderex.yunapp.ui.activity.cominfo.QualityCertificatActivity;
import com.braderex.yunapp.ui.activity.cominfo.RecruitActivity;
import com.braderex.yunapp.ui.activity.cominfo.RecruitDetailActivity;
import com.braderex.yunapp.ui.adapter.PatentAdapter;
import com.braderex.yunapp.ui.adapter.cominfo.CompanyPolicyAdapter;
import com.braderex.yunapp.ui.adapter.cominfo.ServiceAdapter;
import com.braderex.yunapp.ui.view.DownLoadPDFDialog;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The company detail page's jobs, from the page as the search opens it (company id and name) and
 * the taps a user makes on it, against the stand-in server and its data file's company E1001: the
 * page, its policy and service tabs and IP counts, monitoring and data update, the report, the
 * bid, certificate, official account, customs and foreign investor lists, recruitment and hearing
 * details, and a company without change records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CompanyDetailJobsTest {

    /**
     * The company id sent as the "id" extra; most tests look the detail page, its lists and the
     * store's per-company items up by it.
     */
    private static final String COMPANY = "E1001";
    private static final String COMPANY_NAME = "北京星辰智能科技有限公司";

    /**
     * The server's data, read and changed directly by the tests to arrange a case or to check what
     * a request stored.
     */
    private Store store;
    /**
     * The signed-in account; its per-account lists (monitors, deepChecks, reportMails,
     * companyUpdates) are read through store.items(demo, name).
     */
    private JsonObject demo;

    /** Starts the server and signs the demo account in (the session the login screen would store). */
    @Before
    public void signIn() throws Exception {
        // Runs before every test; later cleanup comments rely on the store being shared across
        // tests and test classes.
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account("13800000000");
        Context app = RuntimeEnvironment.getApplication();
        // The token saved here is a session the store issued for demo, so the app's requests run
        // as that account.
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, "13800000000");
    }

    /** Lets the replies of the background calls run on the main looper, and the lists lay out. */
    private static void settle() throws InterruptedException {
        // Thirty rounds, each advancing the main looper's clock by 20 ms (600 ms in all) and
        // sleeping 50 ms of real time (about 1.5 s), let replies produced on other threads get
        // posted and run; the final idle runs whatever the last sleep let in.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before settle lets the first requests finish.
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return shown;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Reading the next started intent removes it from the shadow's queue, so each screen is
        // seen once and a later call gives the next one or null, as companyWithoutChangesSaysSo
        // relies on.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        // Checks the target class before launching, so a tap that opens the wrong screen fails
        // here rather than inside open.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** The texts of the screen's shown text views. */
    private static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Returning early also skips every child, so text inside a GONE or INVISIBLE container
        // never counts as shown, while VISIBLE text scrolled off screen still does.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // An EditText is a TextView too, so typed input is collected along with labels.
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void assertShows(Activity a, String text) {
        List<String> shown = texts(a);
        for (String s : shown) {
            if (s.contains(text)) {
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" not shown in " + shown);
    }

    /** Taps the row that shows the text (the nearest clickable view holding it). */
    private static void tap(Activity a, String text) {
        // Unlike texts, find ignores visibility, and it takes the first match in depth-first child
        // order.
        TextView found = find(a.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" not shown", found);
        View v = found;
        // Climbs from the text view itself upward; if the text view has a listener it is clicked
        // directly, and reaching the non-View root fails the assertion.
        while (!v.hasOnClickListeners()) {
            ViewParent p = v.getParent();
            assertTrue("\"" + text + "\" is not in a tappable row", p instanceof View);
            v = (View) p;
        }
        v.performClick();
    }

    /** Touches the view at its centre on the screen as a finger does: scrolled into view, then down and up on the window. */
    private static void touch(Activity a, View v) {
        // Asks scrolling parents to bring the whole view on screen at once, without animation, so
        // the window location read next is the scrolled one.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates; a view at (0, 600) sized 360 by 80 is touched at (180,
        // 640).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = a.getWindow().getDecorView();
        // Both events go through the decor view so parents that intercept touches, and any view
        // covering the target, act as with a real finger, unlike performClick. The up comes 50 ms
        // after the down, well short of a long press.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on ACTION_UP, so idling the looper is what runs the listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView find(View v, String text) {
        // The root is tested before its children; null means no text view in the tree contains the
        // text.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private CompanyDetailInfoActivity openDetail() throws InterruptedException {
        return openDetail(COMPANY, COMPANY_NAME);
    }

    private CompanyDetailInfoActivity openDetail(String id, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("companyName", name);
        // The short name is the same for every company opened, E1003 included.
        intent.putExtra("orgNameSimple", "星辰智能");
        return open(CompanyDetailInfoActivity.class, intent);
    }

    @Test
    public void detailPageShowsTheCompanyAndOpensItsLists() throws Exception {
        CompanyDetailInfoActivity page = openDetail();
        assertEquals(COMPANY_NAME, page.cominfo_tv_comname.getText().toString());
        assertEquals("王志远", page.tv_cominfo_legalperson.getText().toString());
        assertEquals("股东3", page.tv_shareholder_num.getText().toString());
        assertEquals("高管2", page.tv_main_member_num.getText().toString());
        // Only the view's visibility is checked, against a company whose services are listed.
        assertTrue(!page.text1.isShown()); // services listed: no "none" words beside them
        // Only the shape is checked, one or more digits after the prefix, so any count passes.
        assertTrue(page.tv_cominfo_viewnum.getText().toString().matches("浏览:\\d+"));
        assertTrue(page.tv_cominfo_zsz.getText().toString().matches("知商值：\\d+"));

        // Switching tabs swaps the adapter of one recycler view, so the tab is identified by the
        // adapter's class.
        page.tv_switch_gov.performClick();
        assertTrue(page.recylerview.getAdapter() instanceof CompanyPolicyAdapter);
        page.tv_switch_service.performClick();
        assertTrue(page.recylerview.getAdapter() instanceof ServiceAdapter);

        // getChildAt indexes the laid-out children, so these taps depend on each grid's item order
        // and on settle having laid the grids out.
        page.recycler_basic_cominfo.getChildAt(0).performClick();
        ICBCInfoActivity icbc = next(page, ICBCInfoActivity.class);
        assertEquals(COMPANY_NAME, icbc.tvIcbcName.getText().toString());
        // The first intent was already taken by next, so the queue now holds only the change
        // records screen.
        page.recycler_basic_cominfo.getChildAt(3).performClick();
        ChangeRecordInfoActivity changes = next(page, ChangeRecordInfoActivity.class);
        assertShows(changes, "注册资本变更");
        page.buiness_risk_gridview.getChildAt(1).performClick();
        // The opened screen is launched but checked only by its class.
        next(page, RefereeDocActivity.class);
    }

    @Test
    public void detailPageCountsTheCompanysIp() throws Exception {
        CompanyDetailInfoActivity page = openDetail();
        // Expected counts for the first five cells of the IP grid, in grid order.
        String[] counts = {"2", "2", "2", "1", "1"};
        for (int i = 0; i < counts.length; i++) {
            TextView num = (TextView) page.ipinfo_gridview.getChildAt(i).findViewById(R.id.tv_item_num);
            assertEquals("cell " + i, counts[i], num.getText().toString());
        }
        page.ipinfo_gridview.getChildAt(0).performClick();
        Intent marks = shadowOf(page).getNextStartedActivity();
        assertEquals(LogoScreenActivity.class.getName(), marks.getComponent().getClassName());
        // The first cell passes the whole detail bean as the companyinfo parcelable, and the
        // screen it opens shows the company's marks from it.
        assertEquals(COMPANY_NAME, ((CompanyDetailInfoBean) marks.getParcelableExtra("companyinfo")).enterprise.orgName);
        LogoScreenActivity logos = open(LogoScreenActivity.class, marks);
        assertShows(logos, "星辰智脑");
        // List.contains needs an exact whole text, so this checks that no visible view holds only
        // the empty-list words.
        assertFalse("暂无商标 hides beside the company's marks", texts(logos).contains("暂无商标"));
    }

    @Test
    public void aCompanysPatentRowShowsItsTypeStatusAndTrustee() throws Exception {
        // A bare Activity hosts the adapter, so the row is bound without the detail page or any
        // request.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // addStatus "0" and two legal statuses are the inputs behind the three texts checked
        // below.
        PatentEntity.ListBean patent = new com.google.gson.Gson().fromJson("{\"id\":\"P1\",\"inventionTitle\":\"星辰\","
                + "\"addStatus\":\"0\",\"application\":{\"applicationType\":\"发明\"},"
                + "\"legalStatuses\":[{\"legalStatus\":\"公开\"},{\"legalStatus\":\"授权\"}]}", PatentEntity.ListBean.class);
        List<PatentEntity.ListBean> patents = new ArrayList<>();
        patents.add(patent);
        PatentAdapter adapter = new PatentAdapter(host, patents, new SearchDataPresenter());
        // inflateHolder and bindHolder are called directly with a throwaway parent, standing in
        // for the recycler view's own calls.
        PatentAdapter.PatentHolder row = adapter.inflateHolder(new android.widget.FrameLayout(host), 0);
        adapter.bindHolder(row, 0);
        assertEquals("发明", ((TextView) row.itemView.findViewById(R.id.item_patent_type)).getText().toString());
        // The state cell is expected to show the second of the two legal statuses.
        assertEquals("授权", ((TextView) row.itemView.findViewById(R.id.item_patent_state)).getText().toString());
        assertEquals("加入托管", ((TextView) row.itemView.findViewById(R.id.item_tg_btn)).getText().toString());
    }

    @Test
    public void detailPageMonitorsAndUpdatesTheCompany() throws Exception {
        // The static permission list starts empty, so the first click meets the missing-permission
        // toast.
        LoginActivity.accountList.clear();
        CompanyDetailInfoActivity page = openDetail();
        page.cominfo_tv_join_jk.performClick();
        assertEquals("您当前暂时不能使用加入监控功能!", ShadowToast.getTextOfLatestToast());

        LoginActivity.accountList.add("加入监控"); // the permission list the login stores for the account
        // Counting first makes the check hold whatever earlier tests left in the account's
        // monitors.
        int monitors = store.items(demo, "monitors").size();
        page.cominfo_tv_join_jk.performClick();
        settle();
        assertEquals("监控成功", ShadowToast.getTextOfLatestToast());
        assertEquals("查看监控", page.cominfo_tv_join_jk.getText().toString());
        List<JsonObject> stored = store.items(demo, "monitors");
        assertEquals(monitors + 1, stored.size());
        // The newest monitor item carries this company's id under enterpriseId.
        assertEquals(COMPANY, stored.get(stored.size() - 1).get("enterpriseId").getAsString());

        int updates = store.items(demo, "companyUpdates").size();
        // touch rather than performClick, so the update entry must also be reachable by a real
        // touch at its centre after scrolling.
        touch(page, page.linear_update_data);
        settle();
        assertEquals("数据更新请求已提交，请稍后查看", ShadowToast.getTextOfLatestToast());
        assertEquals(updates + 1, store.items(demo, "companyUpdates").size());
        // Removes the added monitor so later opens of this company are not already watched.
        stored.remove(stored.size() - 1); // the server is shared by the later test classes
        LoginActivity.accountList.clear();
    }

    @Test
    public void chartAndStatusEntriesOpenTheirPages() throws Exception {
        // The item goes into the store before the page opens, since the page reads the monitors
        // when it loads; finally removes the same object.
        JsonObject watched = new JsonObject(); // what the monitor button stores: the status strip shows for a watched company
        watched.addProperty("enterpriseId", COMPANY);
        watched.addProperty("createTime", System.currentTimeMillis());
        store.items(demo, "monitors").add(watched);
        try {
            CompanyDetailInfoActivity page = openDetail();
            touch(page, page.linearTrademarkRegister);
            WebCompanyDetailsActivity chart = next(page, WebCompanyDetailsActivity.class);
            // The chart screen's title names which chart the entry opened.
            assertEquals("商标注册类别占比图", chart.textViewFileweb.getText().toString());
            touch(page, page.linear_patentstatus);
            // Only the intent is checked here; the radar screen is not launched.
            Intent dynamics = shadowOf(page).getNextStartedActivity();
            assertEquals(com.braderex.yunapp.ui.activity.radar.RadarDetailsActivity.class.getName(), dynamics.getComponent().getClassName());
            assertEquals(COMPANY, dynamics.getStringExtra("id"));
        } finally {
            store.items(demo, "monitors").remove(watched);
        }
    }

    @Test
    public void relationChartClosesByItsBackIcon() throws Exception {
        CompanyDetailInfoActivity page = openDetail();
        touch(page, page.linearCompanyRelationChart);
        WebCompanyDetailsActivity chart = next(page, WebCompanyDetailsActivity.class);
        assertShows(chart, "企业关系图");
        View back = null;
        // Keeps the last ImageButton among the toolbar's direct children, where the bar's
        // navigation icon sits.
        for (int i = 0; i < chart.toolBar.getChildCount(); i++) {
            if (chart.toolBar.getChildAt(i) instanceof android.widget.ImageButton) {
                back = chart.toolBar.getChildAt(i);
            }
        }
        assertNotNull("no back icon on the chart's bar", back);
        // Shown and laid out with a height, otherwise touch would send its events to an empty
        // point.
        assertTrue(back.isShown() && back.getHeight() > 0);
        touch(chart, back);
        // isFinishing turns true once the touch reached the icon and the screen called finish.
        assertTrue(chart.isFinishing());
    }

    @Test
    public void reportOpensOnceTheCompanyWasChecked() throws Exception {
        LoginActivity.accountList.clear();
        LoginActivity.accountList.add("报告详情查看"); // the permission list the login stores for the account
        // A stored deep check for this company lets the report entry open the report instead of
        // refusing.
        JsonObject check = new JsonObject(); // what the deep check screen's request stores
        check.addProperty("id", "9001");
        check.addProperty("enterpriseId", COMPANY);
        check.addProperty("deepGrade", "C");
        check.addProperty("createTime", "2026-12-01 10:00:00");
        store.items(demo, "deepChecks").add(check);
        CompanyDetailInfoActivity page = openDetail();
        touch(page, page.cominfo_look_report);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(ZSZReportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(COMPANY, started.getStringExtra("company_id"));
        ZSZReportActivity report = open(ZSZReportActivity.class, started);
        // Opening the report saves the PDF into the app's PDF directory; ISO_8859_1 maps each byte
        // to one char, so the binary header decodes without loss.
        File pdf = new File(HttpUtils.getPdfDirectory(), "report.pdf");
        assertTrue(pdf.exists());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // Saved through the report activity's context just before the click that reads it.
        UserUtils.saveReportDownloadMenu(report, "报告下载"); // the download menu the login stores for the account
        report.downLoadBtn.performClick();
        settle();
        // The dialog is found by the tag the report screen shows it under.
        DownLoadPDFDialog mail = (DownLoadPDFDialog) report.getSupportFragmentManager().findFragmentByTag("report_pdf_dialog");
        mail.editText.setText("boss@xingchen-ai.example");
        mail.conformBtn.performClick();
        settle();
        List<JsonObject> mails = store.items(demo, "reportMails");
        // The newest reportMails item holds the typed address under receiveEmail.
        assertEquals("boss@xingchen-ai.example", mails.get(mails.size() - 1).get("receiveEmail").getAsString());
        // Clears all mails and removes the check so other tests see neither.
        mails.clear();
        store.items(demo, "deepChecks").remove(check);
        LoginActivity.accountList.clear();
    }

    @Test
    public void operationListsOpenFromTheDetailPage() throws Exception {
        CompanyDetailInfoActivity page = openDetail();
        // Each row is found by its label anywhere on the page, and each next takes the page's
        // newest started screen in turn.
        tap(page, "招投标信息");
        assertShows(next(page, CallTenderBidsActivity.class), "海淀区智慧城市视频分析平台采购项目中标公告");
        tap(page, "质量认证");
        assertShows(next(page, QualityCertificatActivity.class), "质量管理体系认证（ISO9001）");
        tap(page, "运营资质");
        assertShows(next(page, OfficialAccountActivity.class), "xingchen-ai");
        tap(page, "海关信息");
        assertShows(next(page, ImportExportCreditActivity.class), "北京海关");
        tap(page, "海外投资人");
        assertShows(next(page, ForeignInvestorActivity.class), "北京智图软件有限公司");

        // the investor list's request failing (no network) comes back as an error, not as its data
        final String[] failed = new String[1];
        FindInvestmentPresenter investors = new FindInvestmentPresenter();
        investors.setCallBack(new IDataCallBack<Object>() {
            public void onSuccess(Object data) {
            }

            public void onError(int code, String msg) {
                failed[0] = msg;
            }
        });
        // The service is held in a private static field, so it is swapped by reflection for a
        // dynamic proxy.
        Field held = ApiServiceHolder.class.getDeclaredField("apiServiceApp");
        held.setAccessible(true);
        // Captured before the swap, so the proxy forwards every other method to the original
        // service rather than to itself.
        final APIServiceApp api = ApiServiceHolder.getApiServiceApp();
        held.set(null, Proxy.newProxyInstance(APIServiceApp.class.getClassLoader(), new Class<?>[] {APIServiceApp.class},
                (proxy, m, args) -> m.getName().equals("findInvestments") ? Observable.error(new ConnectException()) : m.invoke(api, args)));
        try {
            investors.loadInvestments(COMPANY, "1", "10", page);
            settle();
        } finally {
            // Restores the original service even if the call throws, so later tests reach the
            // server again.
            held.set(null, api);
        }
        // The message the presenter delivers to onError when the request fails with a
        // ConnectException.
        assertEquals("您的网络不给力", failed[0]);
    }

    @Test
    public void financeHistoryAndBusinessesOpenFromTheDetailPage() throws Exception {
        CompanyDetailInfoActivity page = openDetail();
        // Grid positions 0 and 2 of the development grid open the finance history and business
        // lists.
        page.company_develop_gridview.getChildAt(0).performClick();
        assertShows(next(page, FinanceHistoryActivity.class), "中关村天使投资基金");
        page.company_develop_gridview.getChildAt(2).performClick();
        assertShows(next(page, CorporateBusinessActivity.class), "星辰智脑");
    }

    @Test
    public void recruitmentOpensItsDetail() throws Exception {
        CompanyDetailInfoActivity page = openDetail();
        tap(page, "招聘信息");
        RecruitActivity jobs = next(page, RecruitActivity.class);
        // next is called on the list screen, so it reads that screen's started intent, not the
        // page's.
        tap(jobs, "算法工程师");
        assertShows(next(jobs, RecruitDetailActivity.class), "负责图像识别算法研发与优化");
    }

    @Test
    public void hearingOpensItsDetail() throws Exception {
        CompanyDetailInfoActivity page = openDetail();
        tap(page, "开庭公告");
        HearingAnnouncementActivity hearings = next(page, HearingAnnouncementActivity.class);
        tap(hearings, "侵害商标权纠纷");
        assertShows(next(hearings, HearAnnounceDetailActivity.class), "第十二法庭");

        // a hearing that the data gives without a defendant lists and opens as well
        JsonObject undefended = new JsonObject();
        // A separate enterprise id keeps this hearing out of the company's own list; the record
        // carries no defendant field.
        undefended.addProperty("enterpriseId", "E1001-H");
        undefended.addProperty("cause", "专利权权属纠纷");
        undefended.addProperty("courtroom", "第三法庭");
        store.data.add("openSessions", undefended);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HearingAnnouncementActivity.class);
        start.putExtra("id", "E1001-H");
        // The list is opened directly by intent, not through the detail page.
        HearingAnnouncementActivity other = open(HearingAnnouncementActivity.class, start);
        tap(other, "专利权权属纠纷");
        assertShows(next(other, HearAnnounceDetailActivity.class), "第三法庭");
    }

    @Test
    public void companyWithoutChangesSaysSo() throws Exception {
        CompanyDetailInfoActivity page = openDetail("E1003", "深圳市云帆新能源科技有限公司");
        // E1003 has no shareholders or executives, so both count headers stay hidden.
        assertTrue(!page.tv_shareholder_num.isShown()); // no shareholders nor executives: no headers of theirs
        assertTrue(!page.tv_main_member_num.isShown());
        tap(page, "变更信息");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // No screen may start when the change list is empty; only the toast appears.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void deepCheckTakesTheAnswersToTheCheck() throws Exception {
        LoginActivity.accountList.clear();
        // Without this permission the deep check entry would not open its screen.
        LoginActivity.accountList.add("深度体检"); // the permission list the login stores for the account
        CompanyDetailInfoActivity page = openDetail();
        page.cominfo_tv_deepcheck.performClick();
        DepthOfAmedicalActivity deep = next(page, DepthOfAmedicalActivity.class);
        deep.cominfoNum.setText("50");
        deep.cominfoBili.setText("6.5");
        // The field rejects a second decimal point, so appending one leaves the text unchanged.
        deep.cominfoBili.getText().append(new android.text.SpannableString(".")); // a second point typed
        assertEquals("6.5", deep.cominfoBili.getText().toString());
        deep.cominfoBili.setText("6");
        // Replacing the selected digit goes through the same input checks and is accepted.
        deep.cominfoBili.getText().replace(0, 1, new android.text.SpannableString("5")); // typed over the selected 6
        assertEquals("5", deep.cominfoBili.getText().toString());
        deep.cominfoBili.setText("60");
        // Picks one option in each of the three flow layouts; the second money option is expected
        // to travel as lastYearSales "B".
        deep.idFlowlayoutMoney.getChildAt(1).performClick();
        deep.idFlowlayoutLi.getChildAt(0).performClick();
        deep.idFlowlayout.getChildAt(0).performClick();
        deep.cominfoCheck.performClick();
        // Only the intent to the check project screen is inspected; that screen is not launched.
        Intent started = shadowOf(deep).getNextStartedActivity();
        assertEquals(IntelligentCheckProjectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("B", started.getStringExtra("lastYearSales"));
        LoginActivity.accountList.clear();
    }
}
