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

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CategoryOne;
import com.braderex.yunapp.bean.FindServerFliterEntity;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.bean.PolicyDetailListBean;
import com.braderex.yunapp.bean.ZiXunBean;
import com.braderex.yunapp.presenter.CartPresenter;
import com.braderex.yunapp.presenter.FindServerPresenter;
import com.braderex.yunapp.presenter.PolicyPresenter;
import com.braderex.yunapp.presenter.ProjectApplyPresenter;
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
 * integrated solution with its purchase form. The find-service tab, the tech project detail and
 * the project application are run through the presenters their screens use (the screens wait on
 * MainActivity and BaseBindingFragment coming into the build).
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

    /** Collects what a presenter hands its callback. */
    private static class Got<T> implements IDataCallBack<T> {
        final List<T> data = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override
        public void onSuccess(T d) {
            data.add(d);
        }

        @Override
        public void onError(int code, String msg) {
            errors.add(msg);
        }
    }

    @Test
    public void findServiceTabsFiltersAndLists() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // What the find-service tab loads: the first categories as its tabs ...
        FindServerPresenter presenter = new FindServerPresenter();
        Got<CategoryOne> tabs = new Got<>();
        presenter.setCategoryCallBack(tabs);
        presenter.loadCategory(app);
        settle();
        List<String> names = new ArrayList<>();
        String trademarkId = null;
        for (CategoryOne.Bean b : tabs.data.get(0).categoryOne) {
            names.add(b.categoryName);
            if ("商标".equals(b.categoryName)) {
                trademarkId = b.id;
            }
        }
        assertTrue(names.toString(), names.contains("专利") && trademarkId != null);
        // ... a tab's filter (its second categories) ...
        Got<FindServerFliterEntity> filter = new Got<>();
        presenter.setFilterCallBack(filter);
        presenter.loadFilter(app, trademarkId);
        settle();
        String renewalId = null;
        for (FindServerFliterEntity.FliterEntity f : filter.data.get(0).categoryTwo) {
            if ("商标续展".equals(f.categoryName)) {
                renewalId = f.id;
            }
        }
        assertNotNull(renewalId);
        // ... and the page's list, the way BaseYunFragment asks: tab, price order, then the filter.
        Got<FindServerResultEntity> list = new Got<>();
        presenter.setFindServerCallBack(list);
        presenter.findServerList2(app, "", "", trademarkId, "", "10", "1", "cd_price desc", "");
        settle();
        List<FindServerResultEntity.ResultEntity> rows = list.data.get(0).list;
        assertEquals(2, rows.size());
        assertEquals("商标续展", rows.get(0).cdName);
        assertEquals("商标注册（单类）", rows.get(1).cdName);
        presenter.findServerList2(app, "", "", trademarkId, renewalId, "10", "1", "", "");
        settle();
        assertEquals(1, list.data.get(1).list.size());
        assertEquals("2102", list.data.get(1).list.get(0).id);
        presenter.findServerList2(app, "", "发明", "", "", "10", "1", "", "");
        settle();
        assertEquals("发明专利申请", list.data.get(2).list.get(0).cdName);
    }

    @Test
    public void techProjectDetailAndItsService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // What TecProDetailActivity and its detail page load for a project from the search lists.
        PolicyPresenter policies = new PolicyPresenter();
        Got<Object> detail = new Got<>();
        policies.setPolicyDetailCallback(detail);
        policies.requestPolicyDetail(app, "6001");
        settle();
        PolicyDetailListBean bean = (PolicyDetailListBean) detail.data.get(0);
        assertEquals("高新技术企业认定", bean.projectName);
        assertTrue(bean.declarationConditionTxt.contains("拥有知识产权"));
        CartPresenter cart = new CartPresenter();
        Got<ResponseData<ZiXunBean>> service = new Got<>();
        cart.setZiXunCallBack(service);
        cart.getZiXun2(app, "6001", "1");
        settle();
        assertEquals("高新技术企业认定", service.data.get(0).getData().getCdName());
    }

    @Test
    public void projectApplicationIsStored() throws Exception {
        // What the detail page's apply dialog sends once name and phone pass its checks.
        Got<Object> result = new Got<>();
        new ProjectApplyPresenter(result).submitProjectApply("7001", "韩梅梅", "13933334444", "0",
                RuntimeEnvironment.getApplication());
        settle();
        assertEquals(1, result.data.size());
        boolean stored = false;
        for (JsonObject o : store.data.list("consultations")) {
            stored |= "13933334444".equals(Data.text(o, "memPhone")) && "韩梅梅".equals(Data.text(o, "memName"));
        }
        assertTrue("application not stored", stored);
    }
}
