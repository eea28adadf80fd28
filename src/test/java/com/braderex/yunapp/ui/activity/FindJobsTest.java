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

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.TecProDetail;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.TecProDetailPresenter;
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
 * server and its data file (company E1001): the find-service tab with its lists and search, a
 * company's products and investments, the integrated solution with its purchase form, the tech
 * project detail with its application, and patent materials for an order item.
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

    /** Touches a view at its centre as a finger does, scrolling it into view first. */
    private static void tap(Activity screen, View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("not shown: " + view, view.isShown() && view.getHeight() > 0);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the pager's page on screen. */
    private static android.support.v7.widget.RecyclerView shownList(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (android.support.v7.widget.RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.support.v7.widget.RecyclerView found = shownList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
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
        offline(invest::loadNextPage); // a further page fails: the investments stay, no empty state
        assertEquals(View.GONE, invest.linearEmpty.getVisibility());
        // a first load fails and shows the empty state; a pull with the network back hides it
        ToInvestActivity[] again = new ToInvestActivity[1];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToInvestActivity.class).putExtra("id", COMPANY);
        offline(() -> again[0] = Robolectric.buildActivity(ToInvestActivity.class, intent).setup().get());
        assertEquals(View.VISIBLE, again[0].linearEmpty.getVisibility());
        again[0].mRecyclerView.forceToRefresh();
        settle();
        assertShows(again[0].getWindow().getDecorView(), "智图地图");
        assertEquals(View.GONE, again[0].linearEmpty.getVisibility());
    }

    /** Runs a step with the server down, as when the network drops, then brings it back at its address. */
    private static void offline(Runnable step) throws Exception {
        String port = StubServer.get().baseUrl().replaceAll(".*:", "");
        StubServer.stop();
        try {
            step.run();
            settle();
        } finally {
            System.setProperty(com.braderex.stubserver.Settings.PORT_PROPERTY, port);
            StubServer.start();
        }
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

    @Test
    public void findServiceTabListsSearchesFiltersAndOpensServices() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap(main, main.findViewById(R.id.rl_find_service));
        settle();
        // the find-service page (the home page beside it names services too)
        View root = (View) main.findViewById(R.id.line_sx).getParent();
        // the first categories as tabs, the first tab's services listed
        assertShows(root, "专利");
        assertShows(root, "商标注册（单类）");
        assertShows(root, "商标续展");
        // a touch on a tab lists its services; back to the first
        ViewGroup tabs = (ViewGroup) root.findViewById(R.id.ll_title_root);
        tap(main, tabs.getChildAt(1));
        settle();
        assertShows(root, "发明专利申请");
        tap(main, tabs.getChildAt(0));
        settle();
        assertShows(root, "商标续展");
        // the layout switch reads its word; a touch lays the services out as a list, a second as a grid
        View change = root.findViewById(R.id.rl_change);
        assertTrue(texts(change).contains("切换"));
        tap(main, change);
        assertTrue(!(shownList(root).getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager));
        tap(main, change);
        assertTrue(shownList(root).getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager);
        // a search on the current tab
        EditText search = (EditText) root.findViewById(R.id.et_serach);
        search.setText("续展");
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
        assertShows(root, "商标续展");
        assertTrue(!texts(root).contains("商标注册（单类）"));
        // a service opens its goods page with its id
        View row = null;
        for (View v : root.getTouchables()) {
            if (texts(v).contains("商标续展")) {
                row = v;
            }
        }
        assertNotNull(row);
        row.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("2102", started.getStringExtra("commodityId"));
        // no keyword, then the tab's filter: its second categories, one picked
        search.setText("");
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
        assertShows(root, "商标注册（单类）");
        tap(main, root.findViewById(R.id.rl_filter));
        settle();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View pick = null;
        for (View v : filter.getTouchables()) {
            if (texts(v).contains("商标注册")) {
                pick = v;
            }
        }
        assertNotNull("no second category", pick);
        pick.performClick();
        settle();
        assertShows(root, "商标注册（单类）");
        assertTrue(!texts(root).contains("商标续展"));
    }

    @Test
    public void techProjectDetailShowsTheProjectAndTakesAnApplication() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TecProDetailActivity.class);
        intent.putExtra("tecProId", "7001");
        intent.putExtra("province", "北京");
        intent.putExtra("city", "北京");
        TecProDetailActivity detail = open(TecProDetailActivity.class, intent);
        View root = detail.getWindow().getDecorView();
        assertShows(root, "2026年度北京市知识产权资助项目");
        assertShows(root, "北京市知识产权局");
        assertTrue("no service of the project, yet its row shows", !texts(root).contains("查看服务"));
        // the account's rights (what login loads) must include applying
        LoginActivity.accountList.clear();
        root.findViewById(R.id.apply_pro_bt).performClick();
        assertEquals("您当前暂时不能使用申报科技项目功能!", ShadowToast.getTextOfLatestToast());
        LoginActivity.accountList.add("申报科技项目");
        root.findViewById(R.id.apply_pro_bt).performClick();
        settle();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        form.findViewById(R.id.submit).performClick();
        assertEquals("联系人姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_name)).setText("韩梅梅");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13933334444");
        form.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("提交成功，稍后工作人员会与您联系，请保持电话畅通~", ShadowToast.getTextOfLatestToast());
        boolean stored = false;
        for (JsonObject o : store.data.list("consultations")) {
            stored |= "13933334444".equals(Data.text(o, "memPhone"));
        }
        assertTrue("application not stored", stored);
        LoginActivity.accountList.clear();
    }

    @Test
    public void techProjectDetailRequestTellsItsFailure() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String[] told = {"nothing"};
        new TecProDetailPresenter(new IDataCallBack<TecProDetail>() {
            public void onSuccess(TecProDetail data) { told[0] = "success"; }
            public void onError(int code, String msg) { told[0] = "error"; }
        }, "no-such-project", app).loadTecProDetail("no-such-project", app);
        settle();
        assertEquals("error", told[0]);
    }

    @Test
    public void patentMaterialsAreHandedInForAnOrderItem() throws Exception {
        // What the order page hands on: the order, its item, and how many pictures are in already
        // (one, handed in earlier through the same endpoint).
        JsonObject demo = store.account("13800000000");
        JsonObject earlier = new JsonObject();
        earlier.addProperty("orderNum", "O1");
        earlier.addProperty("detailNum", "D1");
        earlier.addProperty("imgPath", StubServer.get().baseUrl() + "/files/material-1.png");
        store.items(demo, "orderAnnexes").add(earlier);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitMaterialPatantActivity.class);
        intent.putExtra(SubmitMaterialPatantActivity.EXTRA_ORDER_NUM, "O1");
        intent.putExtra(SubmitMaterialPatantActivity.EXTRA_ORDER_DETAIL, "D1");
        intent.putExtra(SubmitMaterialPatantActivity.EXTRA_UPLOADED, 1);
        SubmitMaterialPatantActivity submit = open(SubmitMaterialPatantActivity.class, intent);
        // No remark: the screen's own message, nothing sent.
        submit.tv_material_submit.performClick();
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        submit.et_remarks.setText("补充说明书附图");
        submit.tv_material_submit.performClick();
        settle();
        assertTrue(submit.isFinishing());
        JsonObject kept = store.items(demo, "orderAnnexes").get(0);
        assertEquals("补充说明书附图", Data.text(kept, "orderItem"));
        assertTrue(Data.text(kept, "imgPath").endsWith("/files/material-1.png"));
    }
}
