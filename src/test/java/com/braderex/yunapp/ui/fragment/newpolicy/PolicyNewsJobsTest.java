/*
 * Drives the policy news screens through Robolectric against a StubServer whose Store both holds
 * the data the app loads and records what the app sends, so each test compares what a screen shows
 * or returns with the store's contents. Before each test, signIn empties the demo account's
 * subscriptions and saves a fresh session and phone, so screens that need a login find one. open
 * builds an activity, lays out its window and drains the looper. next checks which screen was
 * started and opens it the same way, and policies chains these from the home page to the search
 * screen's policy page. Views are pressed either by their shown text with performClick (tap) or by
 * real down and up events at their centre (touch).
 */
package com.braderex.yunapp.ui.fragment.newpolicy;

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
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CityListBean;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.ui.activity.HotReadInfoActivity;
import com.braderex.yunapp.ui.activity.HotReadListActivity;
import com.braderex.yunapp.ui.activity.TecProDetailActivity;
import com.braderex.yunapp.ui.activity.newpolicy.ChooseCityListActivity;
import com.braderex.yunapp.ui.activity.newpolicy.PushSetPhoneActivity;
import com.braderex.yunapp.ui.activity.newpolicy.SubscribeContentActivity;
import com.braderex.yunapp.ui.adapter.newpolicy.CityListAdapter;
import com.braderex.yunapp.ui.fragment.home.HomeFragmentNew2;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Policy news and hot reads against the stand-in server: the home page's hot reads and one read's
 * page, the policy tab of the search as the home page's project type opens it, with its filters
 * and city touched where they show, a policy's detail, and the subscription to a region's new
 * policies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PolicyNewsJobsTest {

    /**
     * The store is shared by the helpers and all tests. demo is the JSON record of the signed-in
     * account, which later checks read subscriptions from.
     */
    private Store store;
    private JsonObject demo;

    @Before
    public void signIn() throws Exception {
        // The server must be started before StubServer.get() is read, because the store comes from
        // that instance.
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account("13800000000");
        // The subscribe tests read item 0 of this list, so it is emptied here. That way item 0 is
        // the subscription the running test made.
        store.items(demo, "policySubscription").clear();
        Context app = RuntimeEnvironment.getApplication();
        // The token is a session the store issued for the demo account, saved where the app reads
        // it for its requests.
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, "13800000000");
    }

    /** Runs the main looper's due tasks for at most 20 ms of its clock: an expanded policy list asks for
     *  a new layout on each layout pass and each frame moves the clock on, so the looper never idles. */
    private static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The clock is read again on each pass, so the 20 ms bound holds however many tasks run.
        // For example, started at 1000 ms, tasks keep running until the looper idles or the clock
        // passes 1020.
        for (long end = android.os.SystemClock.uptimeMillis() + 20; !looper.isIdle() && android.os.SystemClock.uptimeMillis() <= end; ) {
            looper.runOneTask();
        }
    }

    private static void settle() throws InterruptedException {
        // Forty rounds of idle plus a 50 ms sleep give work on other threads about two seconds of
        // real time to post its results. The final idle runs whatever the last sleep delivered.
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    private static void layout(View root) {
        // Exact specs force a 720 by 2000 layout even on a view that has no window size. Recycler
        // rows then exist, and findViewHolderForAdapterPosition can return them instead of null.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2000);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        // The first layout gives views a size before loaded data arrives. The second lays out the
        // rows and views that the settled data added.
        layout(shown.getWindow().getDecorView());
        settle();
        layout(shown.getWindow().getDecorView());
        return shown;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each started screen is checked
        // once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    private static void collect(View v, List<TextView> out) {
        // Hidden TextViews are skipped, but their groups are still walked. The walk is depth
        // first, so the list follows the view tree's order.
        if (v instanceof TextView && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the row or button showing the text, as a finger on it would. */
    private static void tap(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        List<String> seen = new ArrayList<>();
        for (TextView v : all) {
            seen.add(v.getText().toString());
            if (text.equals(v.getText().toString())) {
                View target = v;
                // The loop climbs to the first ancestor that has a click listener, because a row
                // usually puts its listener on the container, not on the text. If no ancestor has
                // one, the loop stops at the root and clicks that. The first match wins, and a
                // miss reports every text that was shown.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + seen);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only looks at the object's own class. A field declared on a superclass
        // throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static <T extends Fragment> T page(SearchActivity search, Class<T> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type in the manager's list is returned.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Touches a view at its centre as a finger does, in the window laid out at its own size. */
    private static void touch(Activity screen, View view) {
        View window = screen.getWindow().getDecorView();
        // Requesting layout and idling returns the window to its own size after layout() forced
        // 720 by 2000. The 640dp height at xhdpi is 1280 px, which the assert below checks.
        window.requestLayout();
        idle();
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertEquals(1280, window.getHeight());
        // A view below the window's bottom edge would get no touch, so the touch fails early with
        // the view named.
        assertTrue("not on the window: " + view, view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= window.getHeight());
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The policy tab as the home page's search opens it on the project type, searched for words. */
    private PolicyFragment policies(String words) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        HomeFragmentNew2 home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentNew2) home = (HomeFragmentNew2) f;
        }
        // The project type is touched before the search box, so the search screen opens on that
        // type.
        touch(main, home.getView().findViewById(R.id.rl_project2));
        touch(main, home.getView().findViewById(R.id.tv_serach));
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), start.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, start).setup().get();
        settle();
        search.mSearchView.setText(words);
        // An Enter key-up on the search field runs the search. Page 4 of the pager is expected to
        // be the policy page, which page() then finds.
        search.mSearchView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals(4, search.mViewPager.getCurrentItem());
        return page(search, PolicyFragment.class);
    }

    private int serverCount(String words, String level) {
        // An empty level skips the level check, so serverCount(words, "") counts every policy
        // whose project name, object or apply unit matches the words.
        return store.data.filter("policies", o -> Data.matches(o, words, "projectName", "projectObject", "applyUnit")
                && (level.isEmpty() || Data.text(o, "level").contains(level))).size();
    }

    @Test
    public void hotReadsFromTheHomePage() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeFragmentNew2 home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentNew2) home = (HomeFragmentNew2) f;
        }
        // The news row is clicked directly, not touched, since only the started intent matters
        // here.
        home.getView().findViewById(R.id.linear_new_data).performClick();
        HotReadListActivity reads = next(main, HotReadListActivity.class);
        LRecyclerViewAdapter rows = (LRecyclerViewAdapter) reads.recyclerView.getAdapter();
        // The inner adapter is counted, leaving out the header and footer rows that
        // LRecyclerViewAdapter wraps around it.
        assertEquals(store.data.list("news").size(), rows.getInnerAdapter().getItemCount());

        String headline = Data.text(store.data.list("news").get(0), "newsHeadline");
        tap(reads.getWindow().getDecorView(), headline);
        HotReadInfoActivity read = next(reads, HotReadInfoActivity.class);
        WebView page = read.findViewById(R.id.web_view);
        // The read's page is HTML loaded with loadDataWithBaseURL. The shadow keeps the last
        // call's data, which must contain the headline.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(headline));
    }

    @Test
    public void policyListByLevelAndADetail() throws Exception {
        PolicyFragment list = policies("企业");
        assertEquals(String.valueOf(serverCount("企业", "")), list.data_nub_txt.getText().toString());

        // each filter opens its own list, a second touch closes it
        String[] filters = {"rl_project_status", "rl_tech_field", "rl_advanced", "rl_project_level"};
        String[] popups = {"statusPopupView", "techPopupView", "advancedPopupView", "levelPopupView"};
        // filters and popups pair by index. Each popup is matched by identity against the
        // fragment's own content view. The level popup (i = 3) is left open so that its recycler
        // can be tapped below.
        for (int i = 0; i < filters.length; i++) {
            touch(list.getActivity(), (View) field(list, filters[i]));
            settle();
            android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(filters[i], shown.isShowing());
            assertTrue(filters[i], shown.getContentView() == field(list, popups[i]));
            if (i < 3) {
                touch(list.getActivity(), (View) field(list, filters[i]));
                assertFalse(filters[i], shown.isShowing());
            }
        }
        // The level choices are laid out first, because tap only finds TextViews that are shown.
        RecyclerView levels = (RecyclerView) field(list, "levelRecycler");
        layout(levels);
        tap(levels, "市级");
        settle();
        assertEquals(String.valueOf(serverCount("企业", "市级")), list.data_nub_txt.getText().toString());
        assertEquals("市级", list.tv_project_level.getText().toString());

        // an advanced choice confirmed, then in the popup opened again another: the first one no longer filters
        for (int group : new int[]{0, 2}) {
            touch(list.getActivity(), (View) field(list, "rl_advanced"));
            settle();
            RecyclerView groups = (RecyclerView) field(list, "advancedRecycler");
            layout(groups);
            // The group recycler has to be laid out before its row holders exist, and each group's
            // inner list needs its own layout before its first choice can be clicked.
            RecyclerView choices = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.list_view);
            layout(choices);
            choices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.drawer_filter_content_txt).performClick();
            ((View) field(list, "confirmButton")).performClick();
            settle();
        }
        assertEquals("", field(list, "createYearValue"));
        assertEquals("1", field(list, "legalValue"));

        // The list is laid out again so that the rows loaded after the filters are present for tap
        // to find.
        layout(list.getView());
        tap(list.getView(), "2026年度北京市知识产权资助项目");
        Intent detail = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(TecProDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped title must start the detail with the id of that policy in the store.
        assertEquals("7001", detail.getStringExtra("tecProId"));
    }

    @Test
    public void policyRowShowsItsStateAndTheDetailItsAmountOnce() throws Exception {
        // Policy 7001 is read from the store so the row's state text and the detail's amount can
        // be checked against it.
        JsonObject policy = store.data.find("policies", "id", "7001");
        List<TextView> row = new ArrayList<>();
        collect(policies("企业").getView(), row);
        List<String> words = new ArrayList<>();
        for (TextView v : row) {
            words.add(v.getText().toString());
        }
        assertTrue(words.toString(), words.contains(Data.text(policy, "stateStr")));

        Intent start = new Intent(RuntimeEnvironment.getApplication(), TecProDetailActivity.class).putExtra("tecProId", "7001");
        TextView amount = open(TecProDetailActivity.class, start).findViewById(R.id.tec_pro_price_text);
        assertEquals(Data.text(policy, "supportAmount") + "万元", amount.getText().toString());
        // This check fails if the unit is appended twice, as in an amount followed by the unit two
        // times.
        assertFalse(amount.getText().toString().contains("万元万元"));
    }

    @Test
    public void subscribeToARegionsPolicies() throws Exception {
        PolicyFragment list = policies("项目");
        list.filter_btn_txt.performClick();
        SubscribeContentActivity subscribe = next(list.getActivity(), SubscribeContentActivity.class);

        // Confirming before any region is picked must only raise the toast checked next.
        subscribe.findViewById(R.id.tv_confirm_subscribe).performClick();
        assertEquals("请选择您要订阅的地区", ShadowToast.getTextOfLatestToast());

        subscribe.findViewById(R.id.tv_choose_area).performClick();
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker goes through three levels, taking the first entry each time. The list is
        // looked up again at each level, since a pick may change what the dialog shows.
        for (int level = 0; level < 3; level++) {
            ListView areas = findList(picker.getWindow().getDecorView());
            layout(areas);
            // performItemClick is given position 0 and id 0 to match the first child that was just
            // laid out.
            areas.performItemClick(areas.getChildAt(0), 0, 0);
            settle();
        }
        subscribe.findViewById(R.id.tv_confirm_subscribe).performClick();
        settle();
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        assertTrue(subscribe.isFinishing());
        // The subscription's region text must name the first entry picked at each of the first two
        // levels.
        String regions = Data.text(store.items(demo, "policySubscription").get(0), "region");
        assertTrue(regions, regions.contains("北京市") && regions.contains("东城区"));
    }

    @Test
    public void theCityListShowsThePoliciesCities() throws Exception {
        PolicyFragment list = policies("项目");
        touch(list.getActivity(), list.linear_exchange_city);
        ChooseCityListActivity chooser = next(list.getActivity(), ChooseCityListActivity.class);
        List<TextView> shown = new ArrayList<>();
        collect(chooser.getWindow().getDecorView(), shown);
        List<String> words = new ArrayList<>();
        for (TextView v : shown) {
            words.add(v.getText().toString());
        }
        // Every policy's city must appear among the texts shown on the city chooser.
        for (JsonObject policy : store.data.list("policies")) {
            assertTrue(words.toString(), words.contains(Data.text(policy, "city")));
        }
    }

    @Test
    public void aRecycledCityRowShowsItsOwnAreaCode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CityListAdapter adapter = new CityListAdapter(app);
        // The adapter is used without an activity: one holder is created with a plain FrameLayout
        // parent, then bound twice to the same bean after its fields change.
        RecyclerView.ViewHolder row = adapter.onCreateContentViewHolder(new android.widget.FrameLayout(app));
        CityListBean.NormalCityList city = new CityListBean().new NormalCityList();
        city.areaName = "深圳";
        city.areaCode = "440300";
        adapter.onBindContentViewHolder(row, city);
        // the row is reused for 长沙, which the city screen lists as C沙
        city.areaName = "C沙";
        city.areaCode = "430100";
        adapter.onBindContentViewHolder(row, city);
        // The reused row must show the second binding's code, not the first.
        assertEquals("430100", ((TextView) row.itemView.findViewById(R.id.tv_mobile)).getText().toString());
    }

    @Test
    public void pushPhoneIsCheckedWithTheLoggedCode() throws Exception {
        PushSetPhoneActivity push = open(PushSetPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushSetPhoneActivity.class));
        push.editPushSetPhone.setText("13900001111");
        push.verification_code_btn.performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code comes from the store's pending SMS codes for that phone, so only a code sent by
        // the request above will match.
        push.edit_push_authcode.setText(store.pendingSmsCode("13900001111"));
        push.tvConfirmSubscribe.performClick();
        settle();
        assertTrue(push.isFinishing());
        assertEquals("13900001111", Data.text(store.items(demo, "policySubscription").get(0), "mobilePhone"));

        // A field edited after the code was sent is not what comes back as the checked phone.
        PushSetPhoneActivity edited = open(PushSetPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushSetPhoneActivity.class));
        edited.editPushSetPhone.setText("13900002222");
        edited.verification_code_btn.performClick();
        settle();
        edited.editPushSetPhone.setText("13900003333");
        edited.edit_push_authcode.setText(store.pendingSmsCode("13900002222"));
        edited.tvConfirmSubscribe.performClick();
        settle();
        // The result carries the phone the code was sent to, not the later edit of the field.
        assertEquals("13900002222", shadowOf(edited).getResultIntent().getStringExtra("phone"));
    }

    /**
     * The search is depth first and returns the first ListView found, or null when there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
