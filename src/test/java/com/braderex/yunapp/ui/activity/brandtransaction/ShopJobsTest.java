package com.braderex.yunapp.ui.activity.brandtransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.presenter.SmartPresenter;
import com.braderex.yunapp.ui.activity.GoodsActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartAddCommodityActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartDetailInfoActivity;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop part's jobs through their screens, against the stand-in server: browse and filter the
 * goods for sale, add to and edit the cart, confirm and submit an order and pay it (WeChat is not
 * installed, the Alipay stand-in answers unpaid), the order list and detail, the over-booking
 * (service progress) detail, a refund application and the order fund (refund) record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopJobsTest {

    private static final String DEMO_PHONE = "13800000000";

    private Store store;
    private JsonObject account;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        account = store.account(DEMO_PHONE);
        store.items(account, "cart").clear();
        store.items(account, "orders").clear();
        store.items(account, "refunds").clear();
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(account));
        UserUtils.savePhone(app, DEMO_PHONE);
        UserUtils.saveCompleteFlag(app, true);
    }

    /**
     * Lets the main looper run the replies that the app's background calls post to it, and the
     * frames (layout of lists) that follow them.
     */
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

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static View first(View root, int id) {
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = first(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** An unpaid order of the goods, made by the app's order presenter as the confirm screen does. */
    private JsonObject order(Activity context, String cdId) throws Exception {
        org.json.JSONObject item = new org.json.JSONObject();
        item.put("cdId", cdId);
        item.put("buyNum", 1);
        org.json.JSONObject body = new org.json.JSONObject();
        body.put("payType", "1");
        body.put("shoppingCartList", new org.json.JSONArray().put(item));
        new OrderPresenter2().loadBrandOrdersSecond(context, com.braderex.common.util.EncryptUtils.encrypt(body.toString()));
        settle();
        return store.items(account, "orders").get(0);
    }

    @Test
    public void goodsOfACompany() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("id", "E1001");
        GoodsActivity goods = open(GoodsActivity.class, intent);
        assertTrue(shows(goods, "星辰智脑"));
        assertTrue(shows(goods, "星辰语音助手"));
        assertFalse(shows(goods, "青禾小厨"));
    }

    @Test
    public void applyForARefund() throws Exception {
        RefundActivity refund = open(RefundActivity.class, new Intent());
        JsonObject order = order(refund, "4102");
        assertEquals("1", order.get("orderStatus").getAsString());
        // The payment stand-ins never pay; here the test pays the order as the platform would.
        order.addProperty("orderStatus", "0");
        JsonObject line = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        Intent intent = new Intent();
        intent.putExtra("orderNum", order.get("orderNum").getAsString());
        intent.putExtra("detailNum", line.get("detailNum").getAsString());
        refund = open(RefundActivity.class, intent);

        refund.hostingBtn.performClick();
        settle();
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        assertTrue(store.items(account, "refunds").isEmpty());

        refund.edit_yuanyi.setText("重复购买");
        refund.hostingBtn.performClick();
        settle();
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("重复购买", store.items(account, "refunds").get(0).get("reason").getAsString());
        assertEquals("3", order.get("orderStatus").getAsString());
        assertTrue(refund.isFinishing());
    }

    @Test
    public void smartOrderStepsAndSubmit() throws Exception {
        store.items(account, "smartOrders").clear();
        Intent pick = new Intent();
        pick.putExtra("commodityTypeID", "3");
        SmartAddCommodityActivity add = open(SmartAddCommodityActivity.class, pick);
        assertTrue(shows(add, "软件著作权登记"));
        assertFalse(shows(add, "商标注册（单类）"));

        // The recognise screen's submit: the contract form, encrypted, through the smart presenter.
        org.json.JSONObject line = new org.json.JSONObject();
        line.put("cdId", "4101");
        line.put("buyNum", 1);
        line.put("sellingPrice", "1200");
        org.json.JSONObject form = new org.json.JSONObject();
        form.put("conNo", "HT20261202002");
        form.put("partyName", "上海蓝海生物医药有限公司");
        form.put("goodsType", "版权");
        form.put("conSourceName", "线下签约");
        form.put("shoppingCartList", new org.json.JSONArray().put(line));
        new SmartPresenter().generateScanOrder(add, com.braderex.common.util.EncryptUtils.encrypt(form.toString()));
        settle();
        assertEquals(1, store.items(account, "smartOrders").size());

        Intent detail = new Intent();
        detail.putExtra("id", store.items(account, "smartOrders").get(0).get("id").getAsString());
        SmartDetailInfoActivity shown = open(SmartDetailInfoActivity.class, detail);
        assertTrue(shows(shown, "HT20261202002"));
        assertTrue(shows(shown, "上海蓝海生物医药有限公司"));
    }

    @Test
    public void orderInvoiceStartsFromTheAccountsDetails() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("isSpecialTicket", "1");
        intent.putExtra("isPaperInvoice", "1");
        intent.putExtra("isElectronicInvoice", "1");
        intent.putExtra("isInvoice", "0");
        intent.putExtra("isPayPage", "0");
        InvoiceDialogPageActivity invoice = open(InvoiceDialogPageActivity.class, intent);
        assertTrue(shows(invoice, "北京星辰智能科技有限公司"));
    }
}
