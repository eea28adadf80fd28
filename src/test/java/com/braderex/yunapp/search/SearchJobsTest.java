/*
 * Drives the search screens under Robolectric against StubServer's data. Each test opens
 * SearchActivity, or a detail or history screen, with the extras the app passes, enters words with
 * an Enter key event and settles the looper. It then compares what a page shows with a count
 * worked out from the same Store data through Data.filter and Data.matches over the fields each
 * kind is searched by. Helpers find fragments by class, lay out RecyclerViews at a fixed size so
 * their rows are bound, and touch views through the window. Tests that change the demo account's
 * monitors, LoginActivity.accountList, the saved report menu or a patent record put them back at
 * their end, and search history is read from Room on a worker thread.
 */
package com.braderex.yunapp.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.database.AppDatabase;
import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.yunapp.search.activity.HotSearchHistoryActivity;
import com.braderex.yunapp.search.activity.TechSearchHistoryActivity;
import com.braderex.yunapp.search.adapter.FilterDrawerAdapter;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.TechCityEntity;
import com.braderex.yunapp.search.fragment.ArtworkCopyrightFragment;
import com.braderex.yunapp.search.fragment.BrandPageFragmentNew;
import com.braderex.yunapp.search.fragment.CompanyFragment;
import com.braderex.yunapp.search.fragment.CopyrightFragment;
import com.braderex.yunapp.search.fragment.DomainFragment;
import com.braderex.yunapp.search.fragment.PatentFragment;
import com.braderex.yunapp.search.fragment.SoftwareCopyrightFragment;
import com.braderex.yunapp.search.fragment.TechProjectFragment;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.ui.activity.DomainInfoActivity;
import com.braderex.yunapp.ui.activity.LogoDetailInfoActivity;
import com.braderex.yunapp.ui.activity.PatentInfoActivity;
import com.braderex.yunapp.ui.activity.SearCompanyActivity;
import com.braderex.yunapp.ui.fragment.SearCompanyFragment;
import com.braderex.yunapp.ui.fragment.patentdetails.PatentLawInfoScreen;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The search part's jobs through SearchActivity as the home page opens it, against the stand-in
 * server's data file: searching companies (with the area filter), trademarks, patents and copyrights,
 * the filter drawer, the search history kept in Room and cleared, and a company found from the
 * radar page put under watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobsTest {

    /**
     * The company fields a search word is matched against, used by serverCount and the area check
     * so that expected counts follow the same fields.
     */
    private static final String[] COMPANY_FIELDS = {"orgName", "corporation", "businessScope", "creditCode", "address"};

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** Runs the main looper's due tasks, a bounded number at a time: the policy list of one or two
     *  results asks for a new layout on each layout pass, so the looper never goes idle. */
    private static void settle() throws InterruptedException {
        // 31 rounds, each running at most 2000 due tasks or until the looper is idle, then a 50 ms
        // sleep for background replies; the cap ends a round even while relayout requests keep the
        // looper busy.
        for (int i = 0; i < 31; i++) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            for (int n = 0; n < 2000 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            Thread.sleep(50);
        }
    }

    /** SearchActivity as the home page's search box opens it (company type selected). */
    private static SearchActivity openSearch() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // Position 0 selects the company tab.
        intent.putExtra(SearchActivity.selectPositionKey, 0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        settle();
        return search;
    }

    private static void enter(SearchActivity search, String words) throws InterruptedException {
        search.mSearchView.setText(words);
        // Only the key-up of Enter is sent, which is enough for SearchActivity's box to start the
        // search.
        search.mSearchView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    private static <T extends Fragment> T page(SearchActivity search, Class<T> type) {
        return find(search.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        return find(parent.getChildFragmentManager().getFragments(), type);
    }

    /**
     * Returns the first fragment of the class and throws AssertionError naming it when there is
     * none, so a missing page fails as an assertion rather than a null pointer.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int serverCount(String kind, String words, String... fields) {
        // Counts the Store records of that kind whose given fields match the words, which is the
        // number a page should show.
        return StubServer.get().store.data.filter(kind, o -> Data.matches(o, words, fields)).size();
    }

    private static void layOut(RecyclerView list) {
        // 720 px is 360 dp at xhdpi, the configured width. Rows are bound only within the 2000 px
        // height, so findViewHolderForAdapterPosition returns null for rows beyond it.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
    }

    /** Touches the view at its centre on the screen as a finger does: scrolled into view, then down and up on the window. */
    private static void touch(android.app.Activity a, View v) {
        // Scrolls any scrolling parent first, so the centre computed next lies inside the window;
        // for example, a view at (0, 500) sized 100×40 is touched at (50, 520).
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click the view posts on the up event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row i of a list the way a finger would, after laying it out. */
    private static void tapRow(RecyclerView list, int i) throws InterruptedException {
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
        // A row outside the laid-out area has no holder and fails here with its index.
        assertNotNull("no row " + i, row);
        row.itemView.performClick();
        settle();
    }

    private static RecyclerView field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the field must be declared on
        // that exact class and not on a parent class.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (RecyclerView) f.get(o);
    }

    private static String text(RecyclerView list, int i, int id) {
        // The list must be laid out first, or the holder lookup returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    /** The words of a page's empty view while it shows ("" for a view without words), null while hidden. */
    private static String emptyWords(Fragment page) {
        View empty = page.getView().findViewById(R.id.empty_view);
        // The empty view is either a group whose first child is the TextView with the words, or a
        // plain view, which yields "".
        return !empty.isShown() ? null : empty instanceof android.view.ViewGroup
                ? ((TextView) ((android.view.ViewGroup) empty).getChildAt(0)).getText().toString() : "";
    }

    /** The searches of one type (1 companies, 2 trademarks) kept in Room (read off the main thread, as Room asks). */
    private static List<SearchHistory> searchHistory(final Context context, final int type) throws Exception {
        // Room refuses queries on the main thread, so each call uses a new single-thread executor,
        // and get blocks until the rows come back.
        return Executors.newSingleThreadExecutor().submit(new Callable<List<SearchHistory>>() {
            @Override
            public List<SearchHistory> call() {
                return AppDatabase.getDatabase(context).getSearchHistoryDao().getByType(type);
            }
        }).get();
    }

    @Test
    public void searchCompaniesWithTheAreaFilterThenTrademarksAndPatents() throws Exception {
        SearchActivity search = openSearch();

        // An empty search shows a toast and sends no request.
        enter(search, "");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        enter(search, "科技");
        CompanyFragment companies = page(search, CompanyFragment.class);
        assertEquals(String.valueOf(serverCount("companies", "科技", COMPANY_FIELDS)), companies.data_nub_txt.getText().toString());
        assertNull(emptyWords(companies)); // no empty words beside rows

        // the business and advanced filters open their lists, a second touch closes them
        for (int id : new int[]{R.id.rl_business, R.id.rl_advanced}) {
            touch(search, companies.getView().findViewById(id));
            settle();
            android.widget.PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(list.isShowing());
            touch(search, companies.getView().findViewById(id));
            assertTrue(!list.isShowing());
        }
        // area filter: province 北京, then "不限" among its cities
        touch(search, companies.getView().findViewById(R.id.rl_area));
        settle();
        // The province list is a private field of the company page.
        RecyclerView provinces = field(companies, "provinceRecycler");
        int beijing = -1;
        layOut(provinces);
        // Row 0 is skipped, and the last row whose name starts with 北京 is the one tapped.
        for (int i = 1; i < provinces.getAdapter().getItemCount(); i++) {
            if (text(provinces, i, R.id.tv_name).startsWith("北京")) {
                beijing = i;
            }
        }
        assertTrue("北京 not offered", beijing > 0);
        tapRow(provinces, beijing);
        // City row 0 is 不限, so the expected count covers every 北京 company that matches the words.
        tapRow(field(companies, "cityRecycler"), 0);
        int inBeijing = StubServer.get().store.data.filter("companies",
                o -> Data.matches(o, "科技", COMPANY_FIELDS) && "北京".equals(Data.text(o, "province"))).size();
        assertEquals(String.valueOf(inBeijing), companies.data_nub_txt.getText().toString());

        // trademarks and patents of the same words, on their tabs
        enter(search, "星辰");
        // setCurrentItem with smooth scrolling moves one tab; later jumps pass false so that no
        // pages in between have to settle.
        search.mViewPager.setCurrentItem(1);
        settle();
        BrandPageFragmentNew brands = page(search, BrandPageFragmentNew.class);
        brands.getView().findViewById(R.id.iv_switch).performClick(); // from the risk groups to the plain list
        settle();
        assertEquals(String.valueOf(serverCount("trademarks", "星辰", "brandName", "applicantCN", "regCode")),
                brands.data_nub_txt.getText().toString());
        search.mViewPager.setCurrentItem(2);
        settle();
        // A patent matches when any of these five fields holds the words.
        PatentFragment patents = page(search, PatentFragment.class);
        assertEquals(String.valueOf(serverCount("patents", "星辰", "inventionTitle", "abstract_", "applicants", "inventors", "application")),
                patents.data_nub_txt.getText().toString());

        // copyrights: software ones first, artworks on the second switch
        search.mViewPager.setCurrentItem(3, false);
        settle();
        CopyrightFragment copyrights = page(search, CopyrightFragment.class);
        assertEquals(String.valueOf(serverCount("softwareCopyrights", "星辰", "softName", "shortName", "companyName", "regId")),
                child(copyrights, SoftwareCopyrightFragment.class).data_nub_txt.getText().toString());
        touch(search, copyrights.getView().findViewById(R.id.rl_product));
        settle();
        assertEquals(String.valueOf(serverCount("productCopyrights", "星辰", "productName", "productAuthor", "regId", "type")),
                child(copyrights, ArtworkCopyrightFragment.class).data_nub_txt.getText().toString());

        // a word that finds nothing: the company and trademark pages say so in words
        enter(search, "乌有");
        search.mViewPager.setCurrentItem(0, false);
        settle();
        assertEquals("暂无数据", emptyWords(page(search, CompanyFragment.class)));
        search.mViewPager.setCurrentItem(1, false);
        settle();
        assertEquals("暂无数据", emptyWords(page(search, BrandPageFragmentNew.class)));
    }

    @Test
    public void aCompanyRowsBoxesReadTheirWordsAndOpenTheirScreens() throws Exception {
        Store store = StubServer.get().store;
        // The demo account's monitors are emptied and a session saved in the app's preferences, so
        // the screens act signed in and start with nothing watched.
        JsonObject demo = store.account("13800000000");
        store.items(demo, "monitors").clear();
        Context app = RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.saveReportDetailMenu(app, "报告详情查看"); // the report menu the login stores for the account
        SearchActivity search = openSearch();
        assertEquals("请输入搜索关键字", search.mSearchView.getHint().toString());
        enter(search, "星辰");
        RecyclerView list = page(search, CompanyFragment.class).mRecyclerView;
        View row = null;
        // Walks the list's children until one holds the monitor box; rows without that box are
        // skipped.
        for (int i = 0; row == null; i++) {
            row = list.getChildAt(i).findViewById(R.id.linear_check_monito) != null ? list.getChildAt(i) : null;
        }
        int[] boxes = {R.id.linear_check_monito, R.id.linear_intelligent_checkup, R.id.linear_patent_renew};
        String[] words = {"加入监控", "智能体检", "专利续费"};
        for (int i = 0; i < boxes.length; i++) {
            // The label of the first box is its child 1, and the labels of the others are child 0.
            TextView word = (TextView) ((android.view.ViewGroup) row.findViewById(boxes[i])).getChildAt(i == 0 ? 1 : 0);
            assertEquals(words[i], word.getText().toString());
            // The boxes are touched in order: the monitor box adds a watch in the Store, and the
            // other two each start a screen.
            touch(search, row.findViewById(boxes[i]));
            settle();
        }
        assertEquals("查看监控", ((TextView) row.findViewById(R.id.comlist_look_monitor)).getText().toString());
        // Exactly one monitor means the touch added the company once.
        assertEquals(1, store.items(demo, "monitors").size());
        assertEquals(com.braderex.yunapp.ui.activity.patentrenewal.PatentRenewalCompanyActivity.class.getName(), // the last screen started comes first
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertEquals(com.braderex.yunapp.ui.activity.IntelligentCheckActivity1.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // 没有找到想要的企业？ opens the company-update dialog for the words searched, with no failure tip
        LoginActivity.accountList.add("企业详情查看");
        touch(search, page(search, CompanyFragment.class).getView().findViewById(R.id.tv_no_find_wanted_company));
        android.app.Dialog update = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("星辰", ((TextView) update.findViewById(R.id.et_company)).getText().toString());
        // The message names what would fail: the tip must be hidden when the dialog opens.
        assertTrue("the network tip shows on open", !update.findViewById(R.id.tv_tip).isShown());
        update.dismiss();
        LoginActivity.accountList.remove("企业详情查看");
        store.items(demo, "monitors").clear(); // the account's watch list as before, for the tests after
        UserUtils.saveReportDetailMenu(app, "");
    }

    @Test
    public void aRiskGroupListsItsSimilarMarks() throws Exception {
        SearchActivity search = openSearch();
        enter(search, "星辰");
        search.mViewPager.setCurrentItem(1);
        settle();
        // The trademark tab opens on its risk groups, without the switch the other tests click.
        RecyclerView groups = field(page(search, BrandPageFragmentNew.class), "mRecyclerRiskView");
        layOut(groups);
        // Groups carry Integer tags, so findViewWithTag(0) finds the first group's view.
        groups.findViewWithTag(0).performClick(); // the first group: class 9, where 星辰智脑 is
        Intent started = shadowOf(search).getNextStartedActivity();
        LogoTypeDetailListActivity marks = Robolectric.buildActivity(LogoTypeDetailListActivity.class, started).setup().get();
        settle();
        layOut(marks.mRecylerview);
        assertEquals("[星辰智脑]", ((TextView) marks.mRecylerview.findViewById(R.id.tv_title)).getText().toString());
        // a band's tab shows only when some class falls in it: no other mark shares a character of 蓝海康
        SearchActivity other = openSearch();
        enter(other, "蓝海康");
        other.mViewPager.setCurrentItem(1);
        settle();
        RecyclerView bands = field(page(other, BrandPageFragmentNew.class), "mRecyclerRiskView");
        layOut(bands);
        assertEquals(View.VISIBLE, bands.findViewById(R.id.tv_high).getVisibility());
        assertEquals(View.GONE, bands.findViewById(R.id.tv_low).getVisibility());
        // The band slots are the siblings of tv_name; each must be hidden or must not read a
        // placeholder of the form "high 1".
        android.view.ViewGroup head = (android.view.ViewGroup) bands.findViewById(R.id.tv_name).getParent();
        for (int i = 0; i < head.getChildCount(); i++) { // a band's unfilled slots read no slot name
            TextView slot = (TextView) head.getChildAt(i);
            assertTrue(slot.getText() + " shows", !slot.isShown() || !slot.getText().toString().matches("(low|high|try) \\d"));
        }
        // the same words searched on the first screen while its risk groups show: its band names become those
        enter(search, "蓝海康");
        layOut(groups);
        for (int id : new int[]{R.id.tv_try_1, R.id.tv_try_2, R.id.tv_try_3, R.id.tv_try_4, R.id.tv_high_1, R.id.tv_high_2,
                R.id.tv_high_3, R.id.tv_high_4, R.id.tv_low_1, R.id.tv_low_2, R.id.tv_low_3, R.id.tv_low_4}) {
            assertEquals(((TextView) bands.findViewById(id)).getText().toString(), ((TextView) groups.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void aDomainFoundOpensItsDetail() throws Exception {
        LoginActivity.accountList.clear(); // signed out: no menu restricts the detail
        SearchActivity search = openSearch();
        enter(search, "星辰");
        // Tab 5 is the domain page; its rows are tagged with the domain id, such as "D1".
        search.mViewPager.setCurrentItem(5);
        settle();
        View tab = page(search, DomainFragment.class).getView();
        tab.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 720, 2000);
        tab.findViewWithTag("D1").performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        DomainInfoActivity info = Robolectric.buildActivity(DomainInfoActivity.class, started).setup().get();
        settle();
        JsonObject domain = StubServer.get().store.data.find("domains", "id", "D1");
        // Email and end date must equal the Store record's values as Data.text reads them.
        assertEquals(Data.text(domain, "ownerEmail"), ((TextView) info.findViewById(R.id.do_info_email_txt)).getText().toString());
        assertEquals(Data.text(domain, "endDate"), ((TextView) info.findViewById(R.id.do_info_end_txt)).getText().toString());
        touch(info, info.baseLayout); // the section title folds its section, and its rows with it
        // Folding the base section hides its rows while the register section's rows still show,
        // until registerLayout folds them too.
        assertEquals(View.GONE, info.baseListLy.getVisibility());
        assertTrue(!info.do_info_name_txt.isShown());
        assertTrue(info.do_info_email_txt.isShown());
        touch(info, info.registerLayout);
        assertTrue(!info.do_info_email_txt.isShown());
    }

    @Test
    public void patentAndTrademarkDetailsLeadBackToTheHomePage() throws Exception {
        Intent patent = new Intent(RuntimeEnvironment.getApplication(), PatentInfoActivity.class); // as the patent tab's row opens it
        // patent_id picks the record, and bottomType "1" asks for the renewal bar.
        patent.putExtra("patent_id", "P3001");
        patent.putExtra("bottomType", "1");
        PatentInfoActivity patentInfo = Robolectric.buildActivity(PatentInfoActivity.class, patent).setup().get();
        settle();
        // Page 1 of the detail pager holds the legal-status screen.
        patentInfo.viewPager.setCurrentItem(1);
        settle();
        PatentLawInfoScreen law = find(patentInfo.getSupportFragmentManager().getFragments(), PatentLawInfoScreen.class);
        assertEquals(View.GONE, law.rl_empty.getVisibility()); // its legal statuses show without the "none" words
        assertTrue(law.lawStateTxt.isShown());
        // the renewal bar (bottomType 1) offers its 续费, not the trading bar's tips
        assertTrue(patentInfo.patentInfoRenewBtn.isShown());
        assertTrue(!patentInfo.tvPatentBuyTips.isShown());
        touch(patentInfo, patentInfo.patentdetail_homepage);
        assertEquals(MainActivity.class.getName(), shadowOf(patentInfo).getNextStartedActivity().getComponent().getClassName());

        // a patent without legal statuses: the "none" words, no status header
        JsonObject bare = StubServer.get().store.data.find("patents", "id", "P3005");
        // remove returns the statuses, and finally puts them back so later tests see the record as
        // it was, even if an assertion fails.
        com.google.gson.JsonElement statuses = bare.remove("legalStatuses");
        try {
            // new Intent(patent) copies the extras, and only patent_id is replaced.
            PatentInfoActivity bareInfo = Robolectric.buildActivity(PatentInfoActivity.class, new Intent(patent).putExtra("patent_id", "P3005")).setup().get();
            settle();
            bareInfo.viewPager.setCurrentItem(1);
            settle();
            PatentLawInfoScreen none = find(bareInfo.getSupportFragmentManager().getFragments(), PatentLawInfoScreen.class);
            assertEquals(View.VISIBLE, none.rl_empty.getVisibility());
            assertTrue(!none.lawStateTxt.isShown());
        } finally {
            bare.add("legalStatuses", statuses);
        }

        Intent mark = new Intent(RuntimeEnvironment.getApplication(), LogoDetailInfoActivity.class); // as the trademark tab's row opens it
        mark.putExtra("id", "T2001");
        mark.putExtra("brandName", "星辰智脑");
        LogoDetailInfoActivity markInfo = Robolectric.buildActivity(LogoDetailInfoActivity.class, mark).setup().get();
        settle();
        // Each detail's home-page button starts MainActivity.
        touch(markInfo, markInfo.logodetail_homepage);
        assertEquals(MainActivity.class.getName(), shadowOf(markInfo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFilterDrawerNarrowsTheTrademarks() throws Exception {
        SearchActivity search = openSearch();
        enter(search, "星辰");
        search.mViewPager.setCurrentItem(1);
        settle();
        BrandPageFragmentNew brands = page(search, BrandPageFragmentNew.class);
        // Switches from the risk groups to the plain list, whose count the filter changes.
        brands.getView().findViewById(R.id.iv_switch).performClick();
        settle();

        // the filter button opens the drawer with the server's groups; pick the first choice of the first
        brands.btn_filter.performClick();
        settle();
        RecyclerView groups = search.mDrawListView;
        layOut(groups);
        // Also opens the first group, so its grid of choices can be laid out and touched.
        barReadsAndTurns(groups.findViewHolderForAdapterPosition(0).itemView, R.id.linear_drawer, R.id.title_name, R.id.head_drawer_more, "国际分类");
        RecyclerView choices = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_view);
        layOut(choices);
        choices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.drawer_filter_content_txt).performClick();
        // The drawer adapter records the pick as a SelectedEntity, whose name is the record field
        // and whose text is the value.
        SelectedEntity chosen = ((FilterDrawerAdapter) groups.getAdapter()).getSelectedEntities().get(0);

        search.finishBtn.performClick();
        settle();
        // Expected count: the word matches, and the chosen field holds the chosen text; it must be
        // below the unfiltered count for the filter to have narrowed anything.
        int narrowed = StubServer.get().store.data.filter("trademarks", o -> Data.matches(o, "星辰", "brandName", "applicantCN", "regCode")
                && Data.text(o, chosen.name).contains(chosen.text)).size();
        assertTrue(narrowed < serverCount("trademarks", "星辰", "brandName", "applicantCN", "regCode"));
        assertEquals(String.valueOf(narrowed), brands.data_nub_txt.getText().toString());

        // the patents' drawer starts with the applicants' regions
        search.mViewPager.setCurrentItem(2);
        settle();
        page(search, PatentFragment.class).btn_filter.performClick();
        settle();
        layOut(groups);
        // The patents' drawer opens on the region group, whose bar uses different view ids.
        barReadsAndTurns(groups.findViewHolderForAdapterPosition(0).itemView, R.id.linear_drawer_head, R.id.head_title_name, R.id.imageview_city_more, "省份");
        // reset shows the regions folded again: touched, the bar opens them and turns its arrow as before
        search.resetBtn.performClick();
        settle();
        layOut(groups);
        // After a reset, the region group must read and turn the same way as the first time.
        barReadsAndTurns(groups.findViewHolderForAdapterPosition(0).itemView, R.id.linear_drawer_head, R.id.head_title_name, R.id.imageview_city_more, "省份");

        // region levels refilled from the top while deeper ones show, or after a clear: the list keeps its rows in step
        java.lang.reflect.Type cities = new com.google.gson.reflect.TypeToken<List<TechCityEntity>>() { }.getType();
        // One level of regions whose title and titleCn are the step name, with a single 北京 entry.
        String level = "[{\"title\":\"%s\",\"titleCn\":\"%s\",\"nameCounts\":[{\"name\":\"北京\",\"value\":\"北京\",\"count\":1}]}]";
        // A fresh adapter replaces the drawer's own, so the steps start from an empty list.
        FilterDrawerAdapter regions = new FilterDrawerAdapter(new ArrayList<SearchDrawer>(), new ArrayList<TechCityEntity>());
        groups.setAdapter(regions);
        // Covers refilling the province while deeper levels show, a city after a district, and
        // fills directly after clearAll.
        String[] steps = {"province", "city", "district", "province", "city", "district", "city",
                "clear", "province", "city", "district", "clear", "district", "clear", "city"};
        for (String step : steps) {
            List<TechCityEntity> l = new com.google.gson.Gson().fromJson(String.format(level, step, step), cities);
            if ("clear".equals(step)) regions.clearAll(); else if ("province".equals(step)) regions.setCityFirstLevel(l); else if ("city".equals(step)) regions.setCitySecondLevel(l); else regions.setCityThirdLevel(l);
            // endAnimations ends the pending item animations so removed rows leave the list; the
            // child count must then equal the adapter count, since every row fits in 2000 px.
            groups.requestLayout(); // as the next frame lays it out
            layOut(groups);
            groups.getItemAnimator().endAnimations();
            assertEquals(regions.getItemCount(), groups.getChildCount());
        }
    }

    /** A drawer group's bar reads its title; touched, it turns its arrow as its grid opens. */
    private static void barReadsAndTurns(View row, int bar, int title, int arrow, String words) {
        // The title is looked up inside the bar, so a same-id view elsewhere in the row can't
        // satisfy it.
        TextView t = row.findViewById(bar).findViewById(title);
        assertTrue("the bar does not read " + words, t != null && words.equals(t.getText().toString()));
        row.findViewById(bar).performClick();
        // Lets 600 ms of main-looper time pass so the arrow's rotation finishes; it must stand at
        // 180 degrees within 0.5.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(180f, row.findViewById(arrow).getRotation(), 0.5f);
    }

    @Test
    public void aCompanyFoundFromTheRadarIsWatched() throws Exception {
        Store store = StubServer.get().store;
        JsonObject demo = store.account("13800000000");
        store.items(demo, "monitors").clear();
        UserUtils.saveToken(RuntimeEnvironment.getApplication(), store.newSession(demo));
        // as the radar page's add button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearCompanyActivity.class);
        // The extras that the radar page's add button passes.
        intent.putExtra("key", "示例公司");
        intent.putExtra("type", "3");
        intent.putExtra("fromType", 3);
        SearCompanyActivity pick = Robolectric.buildActivity(SearCompanyActivity.class, intent).setup().get();
        settle();
        EditText box = pick.findViewById(R.id.yun_search_view);
        box.setText("星辰");
        // Only the key-up of Enter is sent, which is enough for this box to start the search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();

        SearCompanyFragment found = find(pick.getSupportFragmentManager().getFragments(), SearCompanyFragment.class);
        assertEquals(String.valueOf(serverCount("companies", "星辰", COMPANY_FIELDS)), found.data_nub_txt.getText().toString());
        layOut(found.mRecyclerView);
        View row = null;
        // Walks the children until one holds the add-monitor button.
        for (int i = 0; row == null; i++) {
            View child = found.mRecyclerView.getChildAt(i);
            row = child.findViewById(R.id.tv_add_monitor) != null ? child : null;
        }
        String name = ((TextView) row.findViewById(R.id.company_name)).getText().toString();
        TextView watch = row.findViewById(R.id.tv_add_monitor);
        assertEquals("加入监控", watch.getText().toString());
        watch.performClick();
        settle();
        assertEquals("取消监控", watch.getText().toString());
        // The watch entry's enterpriseId must equal the id of the Store company found by the row's
        // shown name.
        assertEquals(store.data.find("companies", "orgName", name).get("id").getAsString(),
                Data.text(store.items(demo, "monitors").get(0), "enterpriseId"));
        store.items(demo, "monitors").clear(); // the account's watch list as before, for the tests after
    }

    /** The tech project tab (as a search page holds it) lists the projects found for its words. */
    @Test
    public void techProjectsFoundAreListed() throws Exception {
        SearchActivity search = openSearch();
        android.os.Bundle words = new android.os.Bundle();
        words.putString("keyword", "高新");
        Fragment tech = TechProjectFragment.newInstance(words);
        // commitNow attaches the fragment at once, so settle runs its search in the same test.
        search.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tech).commitNow();
        settle();
        RecyclerView rows = ((TechProjectFragment) tech).mRecyclerView;
        layOut(rows);
        assertEquals("高新技术企业认定", ((TextView) rows.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void historyIsKeptInRoomAndCleared() throws Exception {
        SearchActivity search = openSearch();
        enter(search, "蓝海");
        // Type 1 is the company history; the entry just entered is read at index 0.
        assertEquals("蓝海", searchHistory(search, 1).get(0).getName());

        // a screen opened from the history clears its box: the company history screen opens
        Intent again = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        again.putExtra("searchKey", "蓝海");
        again.putExtra(SearchActivity.selectPositionKey, 0);
        // fromTypeKey 1 with a searchKey makes emptying the box start HotSearchHistoryActivity.
        again.putExtra(SearchActivity.fromTypeKey, 1);
        SearchActivity fromHistory = Robolectric.buildActivity(SearchActivity.class, again).setup().get();
        settle();
        fromHistory.mSearchView.setText("");
        Intent opened = shadowOf(fromHistory).getNextStartedActivity();
        assertEquals(HotSearchHistoryActivity.class.getName(), opened.getComponent().getClassName());

        HotSearchHistoryActivity history = Robolectric.buildActivity(HotSearchHistoryActivity.class, opened).setup().get();
        settle();
        assertEquals("蓝海", text(history.searchHistoryRc, 0, R.id.search_history_name));
        // Clear-all empties the list, hides its own button and removes the type-1 rows from Room.
        touch(history, history.iv_clear_all);
        settle();
        assertEquals(0, history.searchHistoryRc.getAdapter().getItemCount());
        assertTrue("clear-all still shown", !history.iv_clear_all.isShown());
        assertTrue(searchHistory(search, 1).isEmpty());
        // Typed words fill the suggestion list from the server; TechSearchHistoryActivity, built
        // with no extras, behaves the same.
        history.mSearchView.setText("星辰"); // typed words bring the names that hold them
        settle();
        assertTrue(history.recylerview_association.getAdapter().getItemCount() > 0);
        TechSearchHistoryActivity tech = Robolectric.buildActivity(TechSearchHistoryActivity.class).setup().get();
        tech.mSearchView.setText("星辰");
        settle();
        assertTrue(tech.recylerview_association.getAdapter().getItemCount() > 0);

        // the trademark history screen, as clearing a trademark search opens it: Enter (down, up) on its box
        // asks for words while it is empty, then searches and keeps the typed words as they are
        Intent marks = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        marks.putExtra("searchKey", "星辰");
        // Position 1 is the trademark tab, so emptying the box starts SearchHistoryActivity.
        marks.putExtra(SearchActivity.selectPositionKey, 1);
        marks.putExtra(SearchActivity.fromTypeKey, 1);
        SearchActivity markSearch = Robolectric.buildActivity(SearchActivity.class, marks).setup().get();
        settle();
        markSearch.mSearchView.setText("");
        SearchHistoryActivity typed = Robolectric.buildActivity(SearchHistoryActivity.class,
                shadowOf(markSearch).getNextStartedActivity()).setup().get();
        settle();
        // The touch focuses the box before the Enter down and up reach it.
        touch(typed, typed.mSearchView);
        typed.mSearchView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        typed.mSearchView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        typed.mSearchView.setText("散热结构");
        typed.mSearchView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        typed.mSearchView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        // The typed words go on as searchKey unchanged and are kept in Room as type 2.
        assertEquals("散热结构", shadowOf(typed).getNextStartedActivity().getStringExtra("searchKey"));
        assertEquals("散热结构", searchHistory(typed, 2).get(0).getName());
    }
}
