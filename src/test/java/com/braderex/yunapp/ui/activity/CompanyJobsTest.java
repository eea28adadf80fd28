/*
 * Runs the company-information screens end to end under Robolectric against the data served by
 * StubServer. A @Before step starts the server and stores a session token for the demo account.
 * Each test then opens a screen with an Intent, drains the main looper with settle so the network
 * replies land, and reads the laid-out views. Helpers walk the decor view tree to collect visible
 * text, find a text view, climb to its nearest clickable ancestor, and follow the next started
 * activity into detail screens. Two tests take the server down during a first load and restart it
 * on the same port to check that a pull refresh recovers.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.braderex.common.network.ApiConfig;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ChangeRecordEntity;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.bean.DrawerEntity;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.presenter.CompanyInfoPresenter;
import com.braderex.yunapp.ui.activity.cominfo.CourtNoticeActivity;
import com.braderex.yunapp.ui.activity.cominfo.CourtNoticeDetailActivity;
import com.braderex.yunapp.ui.activity.cominfo.HearingAnnouncementActivity;
import com.braderex.yunapp.ui.activity.cominfo.JudicialAidActivity;
import com.braderex.yunapp.ui.activity.cominfo.LawSuitActivity;
import com.braderex.yunapp.ui.activity.cominfo.ShareHolderActivity;
import com.braderex.yunapp.ui.activity.cominfo.TaxRateActivity;
import com.braderex.yunapp.ui.adapter.DrawerAdapter2;
import com.google.gson.JsonObject;

import java.io.Serializable;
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
 * The company part's jobs, each through its screens as the app opens them (with the company id the
 * detail page hands on), against the stand-in server and its data file's company E1001: business
 * info, shareholders, core team, change records, annual reports, licences and penalties, equity
 * pledges, tax rating, domains, judgments, court notices, the detail page's H5 charts, member
 * equities and my company.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CompanyJobsTest {

    /**
     * Most tests use this id, and the expected texts they assert come from the server's data for
     * it.
     */
    private static final String COMPANY = "E1001";
    private static final String COMPANY_NAME = "北京星辰智能科技有限公司";

    /**
     * The StubServer's store, read once per test after the server starts, so it always belongs to
     * the running instance.
     */
    private Store store;
    /**
     * The signed-in account's JSON, kept so a test can add members to it (the certification in
     * myCompanyShowsTheCertification) before a screen loads it.
     */
    private JsonObject demo;

    /** Starts the server and signs the demo account in (the session the login screen would store). */
    @Before
    public void signIn() throws Exception {
        // This runs before every test; offline() stops the server and starts it again in the
        // middle of a test.
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account("13800000000");
        Context app = RuntimeEnvironment.getApplication();
        // The token comes from a fresh session on the server, so the screens' authenticated
        // requests carry a token the store knows.
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, "13800000000");
    }

    /** Lets the replies of the background calls run on the main looper, and the lists lay out. */
    private static void settle() throws InterruptedException {
        // Each of the 30 rounds advances the looper clock by 20 ms and sleeps 50 ms of real time,
        // about 600 ms of looper time and 1.5 s of wall time in total. The sleep gives background
        // threads real time to answer and post their results back.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        // A final idle without advancing the clock runs anything the last round's replies posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view at its centre on the screen as a finger does: scrolled into view, then down and up on the window. */
    private static void touch(Activity a, View v) {
        // With immediate set to true, scrolling parents bring the view on screen first, so the
        // window location read next is the one the touch will hit.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For example, a view at window position (0, 100) sized 360×48 is touched at x = 180, y =
        // 124.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Dispatching to the decor view sends the events through normal hit testing, so they reach
        // whatever view really lies under that point, not necessarily v itself.
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down, well under the long-press timeout, so the
        // pair counts as a tap.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // View delivers the click from ACTION_UP as a posted message, so the looper must run
        // before the click's effects are visible.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen the way the detail page does: the company id as the "id" extra. */
    private static <T extends Activity> T openFor(Class<T> type, String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Screens read the company from the "id" extra; a screen that also needs the name gets it
        // from its own Intent, as shareholdersListEachPartner builds.
        intent.putExtra("id", id);
        return open(type, intent);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, which starts its
        // first load; settle then lets that load's reply arrive.
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return shown;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // The shadow returns the next queued start and removes it, or null when the screen started
        // nothing, which the assertion reports.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The started Intent is replayed as it stands, so every extra the list screen put on it
        // reaches the detail screen.
        return open(type, started);
    }

    /** The texts of the screen's shown text views. */
    private static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden
        // empty-state text never appears in the result.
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

    private static void assertShows(Activity a, String text) {
        List<String> shown = texts(a);
        for (String s : shown) {
            // Matching is by substring, so "2022" is found in any text that contains it, such as a
            // row reading a longer label.
            if (s.contains(text)) {
                return;
            }
        }
        // The message lists every collected text, which shows what the screen held instead.
        throw new AssertionError("\"" + text + "\" not shown in " + shown);
    }

    /** Taps the row that shows the text (the nearest clickable view holding it). */
    private static void tap(Activity a, String text) {
        // find does not check visibility, unlike collect, and returns the first match in
        // depth-first child order.
        TextView found = find(a.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" not shown", found);
        View v = found;
        // The climb stops at the first view with a click listener. Reaching the view root, which
        // is a ViewParent but not a View, fails the assertion instead of looping.
        while (!v.hasOnClickListeners()) {
            ViewParent p = v.getParent();
            assertTrue("\"" + text + "\" is not in a tappable row", p instanceof View);
            v = (View) p;
        }
        // performClick calls the listener directly, with no touch dispatch and no looper step.
        v.performClick();
    }

    private static TextView find(View v, String text) {
        // Matching is by substring, as in assertShows.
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

    @Test
    public void businessInfoShowsTheRegistration() throws Exception {
        ICBCInfoActivity icbc = openFor(ICBCInfoActivity.class, COMPANY);
        // The fields are read straight off the activity's bound views after settle, so each holds
        // the text the server's reply filled in.
        assertEquals(COMPANY_NAME, icbc.tvIcbcName.getText().toString());
        assertEquals("王志远", icbc.tvName.getText().toString());
        assertEquals("1000万人民币", icbc.tvMoney.getText().toString());
        assertEquals("91110108MA01A1B2C3", icbc.tvXinyongCode.getText().toString());
        assertEquals("北京市海淀区市场监督管理局", icbc.tvDateTime.getText().toString());
    }

    @Test
    public void shareholdersListEachPartner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareHolderActivity.class);
        intent.putExtra("id", COMPANY);
        // This screen shows the name from its own extra in the header that the next assertion
        // reads.
        intent.putExtra("companyName", COMPANY_NAME);
        ShareHolderActivity holders = open(ShareHolderActivity.class, intent);
        assertEquals(COMPANY_NAME, holders.tv_companyname.getText().toString());
        // One child per shareholder row, so the data for this company must hold exactly three
        // shareholders.
        assertEquals(3, holders.linear_bottom_out.getChildCount());
        assertShows(holders, "北京智图软件有限公司");
        assertShows(holders, "60%");
    }

    @Test
    public void corePersonnelListsTheTeam() throws Exception {
        CorePersonnelActivity team = openFor(CorePersonnelActivity.class, COMPANY);
        assertShows(team, "赵明");
        assertShows(team, "创始人、CEO");
    }

    @Test
    public void changeRecordsAreGroupedByItem() throws Exception {
        // The detail page loads the records with its CompanyDetailPresenter and hands them on.
        final List<List<ChangeRecordEntity>> got = new ArrayList<>();
        // The presenter is driven directly, as the detail page would, to produce the list the
        // records screen takes as an extra.
        CompanyDetailPresenter presenter = new CompanyDetailPresenter();
        presenter.setChangeRecordCallback(new IDataCallBack<List<ChangeRecordEntity>>() {
            @Override
            public void onSuccess(List<ChangeRecordEntity> data) {
                got.add(data);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        presenter.loadChangeRecord(COMPANY, RuntimeEnvironment.getApplication());
        settle();
        // onError does nothing, so a failed load shows up here as a size of 0, and a repeated
        // callback as more than 1.
        assertEquals(1, got.size());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeRecordInfoActivity.class);
        intent.putExtra("id", COMPANY);
        // The cast compiles for any List, but the Intent needs the presenter's list object to be
        // Serializable at runtime, otherwise a ClassCastException is thrown here.
        intent.putExtra("list", (Serializable) got.get(0));
        ChangeRecordInfoActivity changes = open(ChangeRecordInfoActivity.class, intent);
        assertShows(changes, "注册资本变更");
        assertShows(changes, "经营范围变更");
    }

    @Test
    public void annualReportOpensItsDetail() throws Exception {
        AnnualReportActivity reports = openFor(AnnualReportActivity.class, COMPANY);
        assertShows(reports, "2022");
        assertShows(reports, "查看"); // each year's row reads its word
        // Tapping the row for a year starts the detail screen; next() then opens it with the
        // Intent the row built.
        tap(reports, "2023");
        AnnualReportDetailActivity detail = next(reports, AnnualReportDetailActivity.class);
        assertShows(detail, "2023年年报详情");
        assertShows(detail, "86");
    }

    @Test
    public void licencesAndPenalties() throws Exception {
        AdministrativeLicensing licences = openFor(AdministrativeLicensing.class, COMPANY);
        assertShows(licences, "京B2-20190123");
        AdministrativePenaltyActivity penalties = openFor(AdministrativePenaltyActivity.class, COMPANY);
        assertShows(penalties, "北京市海淀区市场监督管理局");
        // The data for E1003 holds no penalties, so the screen's empty-state text must be visible.
        AdministrativePenaltyActivity none = openFor(AdministrativePenaltyActivity.class, "E1003");
        assertShows(none, "暂无行政处罚");
    }

    @Test
    public void equityPledgesList() throws Exception {
        EquityPledgeActivity pledges = openFor(EquityPledgeActivity.class, COMPANY);
        assertShows(pledges, "北京中关村科技融资担保有限公司");
    }

    @Test
    public void taxRatingListsTheYears() throws Exception {
        TaxRateActivity rating = openFor(TaxRateActivity.class, COMPANY);
        assertShows(rating, "2023");
        // The screen for E1004 is not kept; only the toast it raises for an empty rating is
        // checked.
        openFor(TaxRateActivity.class, "E1004");
        assertEquals("暂无纳税信用评级信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void domainsOfTheCompany() throws Exception {
        // The detail page hands the detail bean it loaded on to the list.
        final List<CompanyDetailInfoBean> got = new ArrayList<>();
        CompanyInfoPresenter presenter = new CompanyInfoPresenter();
        // Raw IDataCallBack, so the delivered Object is cast to the bean by hand.
        presenter.setEnterpriseDetailCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                got.add((CompanyDetailInfoBean) data);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        presenter.loadEnterpriseDetail(COMPANY, RuntimeEnvironment.getApplication());
        settle();
        // A null enterprise or orgName in the reply would fail here before the list screen is
        // opened.
        assertEquals(COMPANY_NAME, got.get(0).enterprise.orgName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DomainScreenActivity.class);
        // This screen takes the whole detail bean as a Parcelable under "companyinfo" rather than
        // an id.
        intent.putExtra("companyinfo", (android.os.Parcelable) got.get(0));
        DomainScreenActivity domains = open(DomainScreenActivity.class, intent);
        assertShows(domains, "xingchen-ai.example");
    }

    @Test
    public void refereeDocumentOpensItsDetail() throws Exception {
        RefereeDocActivity docs = openFor(RefereeDocActivity.class, COMPANY);
        assertShows(docs, "劳动争议");
        // texts() collects visible views only, so this holds whether the empty text is hidden or
        // absent altogether.
        assertFalse("暂无裁判文书 hides beside the judgments", texts(docs).contains("暂无裁判文书"));
        tap(docs, "侵害商标权纠纷");
        RefereeDocDetailActivity detail = next(docs, RefereeDocDetailActivity.class);
        assertShows(detail, "侵害商标权纠纷一审民事判决书");
    }

    @Test
    public void courtNoticeOpensItsDetail() throws Exception {
        CourtNoticeActivity notices = openFor(CourtNoticeActivity.class, COMPANY);
        tap(notices, "北京市海淀区人民法院");
        CourtNoticeDetailActivity detail = next(notices, CourtNoticeDetailActivity.class);
        assertShows(detail, "起诉状副本及开庭传票");
        // a first load fails; a pull with the network back loads the notices
        CourtNoticeActivity[] again = new CourtNoticeActivity[1];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourtNoticeActivity.class).putExtra("id", COMPANY);
        // The activity is built while the server is down, so its first load fails; offline settles
        // before restarting, letting that failure be handled first.
        offline(() -> again[0] = Robolectric.buildActivity(CourtNoticeActivity.class, intent).setup().get());
        // With the server back, the forced refresh loads the notices through the same screen
        // instance.
        again[0].mRecyclerView.forceToRefresh();
        settle();
        assertShows(again[0], "北京市海淀区人民法院");
        // After a successful refresh the empty view must be GONE, not just covered by rows.
        assertEquals(View.GONE, again[0].emptyview.getVisibility());
    }

    /** Runs a step with the server down, as when the network drops, then brings it back at its address. */
    private static void offline(Runnable step) throws Exception {
        // The greedy regex drops everything up to the last colon, so a base URL ending in ":8080"
        // yields "8080".
        String port = StubServer.get().baseUrl().replaceAll(".*:", "");
        StubServer.stop();
        try {
            step.run();
            settle();
        } finally {
            // The property is set before start, in the finally block, so the server comes back on
            // its old port even when the step throws, and requests to the earlier address reach it
            // again.
            System.setProperty(com.braderex.stubserver.Settings.PORT_PROPERTY, port);
            StubServer.start();
        }
    }

    @Test
    public void hearingsLawsuitsAndJudicialAid() throws Exception {
        // The list screen opened here is not kept; only its text is checked.
        assertShows(openFor(HearingAnnouncementActivity.class, COMPANY), "侵害商标权纠纷");
        // a first load fails; a pull with the network back shows the hearings without the empty state
        HearingAnnouncementActivity[] again = new HearingAnnouncementActivity[1];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HearingAnnouncementActivity.class).putExtra("id", COMPANY);
        offline(() -> again[0] = Robolectric.buildActivity(HearingAnnouncementActivity.class, intent).setup().get());
        again[0].mRecyclerView.forceToRefresh();
        settle();
        assertShows(again[0], "侵害商标权纠纷");
        assertEquals(View.GONE, again[0].emptyview.getVisibility());
        // LawSuitActivity and JudicialAidActivity are each checked once, with the server up, for
        // one case number in their lists.
        assertShows(openFor(LawSuitActivity.class, COMPANY), "（2021）京0108民初12345号");
        assertShows(openFor(JudicialAidActivity.class, COMPANY), "（2022）京0105执保321号");
    }

    @Test
    public void detailChartsOpenOnThisServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCompanyDetailsActivity.class);
        // The base URL ends in "?", and the screen appends the query after it.
        intent.putExtra("baseUrl", ApiConfig.H5_BASE_URL + "h5_bussinessConenct.html?");
        intent.putExtra("id", COMPANY);
        intent.putExtra("companyName", COMPANY_NAME);
        intent.putExtra("title", "企业关系图");
        // This first chart carries companyName and companyRelation; the second below omits both.
        intent.putExtra("companyRelation", "1");
        WebCompanyDetailsActivity web = open(WebCompanyDetailsActivity.class, intent);
        String url = shadowOf(web.mWebView).getLastLoadedUrl();
        // The assertion requires ApiConfig.H5_BASE_URL to resolve to this server's /h5/ path and
        // the id to be the first query parameter.
        assertTrue(url, url.startsWith(StubServer.get().baseUrl() + "/h5/h5_bussinessConenct.html?id=" + COMPANY));

        // the other charts show full screen with a back strip in place of the title bar
        intent = new Intent(RuntimeEnvironment.getApplication(), WebCompanyDetailsActivity.class);
        intent.putExtra("baseUrl", ApiConfig.H5_BASE_URL + "h5_brandState.html?");
        intent.putExtra("id", COMPANY);
        intent.putExtra("title", "商标状态占比图");
        web = open(WebCompanyDetailsActivity.class, intent);
        // For this chart the title bar is hidden; the back strip stands in its place.
        assertEquals(View.GONE, web.linear_toolbar.getVisibility());
        // A real touch is dispatched, so the back strip must lie on screen and receive hit-tested
        // events, not merely have a listener.
        touch(web, web.linear_back_wrap);
        // isFinishing turns true once finish() has been called, so the strip's tap must end the
        // screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void memberEquitiesShowTheQuotas() throws Exception {
        // No extras: the screen loads the quotas for the signed-in session from @Before.
        EquitiesActivity equities = open(EquitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquitiesActivity.class));
        assertShows(equities, "普通会员");
        assertShows(equities, "2027-10-03 到期");
        assertShows(equities, "企业报告查看");
        assertFalse(equities.text1.isShown()); // the empty view's words hide with the rows
    }

    @Test
    public void myCompanyShowsTheCertification() throws Exception {
        JsonObject cert = new JsonObject();
        // The values are written as the server's account data carries them; the screen shows
        // company details from this object.
        cert.addProperty("certifType", "2");
        cert.addProperty("accountName", COMPANY_NAME);
        cert.addProperty("custSocialCreditNo", "91110108MA01A1B2C3");
        cert.addProperty("contactName", "王志远");
        cert.addProperty("contactTelephone", "13800000000");
        // Added to the account before the screen opens, so its first load sees the certification.
        demo.add("certification", cert);
        MyQiYeInfoActivity mine = open(MyQiYeInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyQiYeInfoActivity.class));
        assertShows(mine, "企业信息");
        assertShows(mine, COMPANY_NAME);
        assertShows(mine, "91110108MA01A1B2C3");
    }

    /** The IP filter drawer keeps one choice per section, which a tap fills in however often its rows were bound. */
    @Test
    public void ipFilterDrawerKeepsOneChoicePerSection() throws Exception {
        List<DrawerEntity> sections = new ArrayList<>();
        // Two sections, each with one filter whose words match, so a choice can only be told apart
        // by its section.
        for (int i = 0; i < 2; i++) {
            DrawerEntity section = new DrawerEntity();
            section.text = "题目" + i;
            section.itemList = new ArrayList<>();
            section.itemList.add(new DrawerEntity.DrawerFilterEntity());
            section.itemList.get(0).text = "初创阶段";
            sections.add(section);
        }
        DrawerAdapter2 drawer = new DrawerAdapter2(sections);
        // A bare Activity hosts the list, since only the adapter is under test.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        rows.setAdapter(drawer);
        host.setContentView(rows);
        settle();
        // Each section row is now bound a second time, the case the assertion below checks the
        // choice survives.
        drawer.notifyDataSetChanged(); // a refresh binds the rows again
        settle();
        // Each section row holds its own nested list of filters, and the first child is the first
        // section.
        RecyclerView filters = rows.getChildAt(0).findViewById(R.id.list_view);
        TextView choice = filters.getChildAt(0).findViewById(R.id.drawer_filter_content_txt);
        assertEquals("初创阶段", choice.getText().toString()); // each choice shows its filter's words
        // Only the first section's choice is tapped.
        choice.performClick();
        // Two sections give two entries; the first holds the tapped filter.
        assertEquals(2, drawer.getSelectedItems().size());
        assertEquals("初创阶段", drawer.getSelectedItems().get(0).text);
    }
}
