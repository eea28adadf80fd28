package com.braderex.yunapp.ui.activity.brandtransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponMoreListBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.GuanLianHTBean;
import com.braderex.yunapp.bean.GuanLianOrderBean;
import com.braderex.yunapp.presenter.CartPresenter;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.presenter.RelatedPresenter;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.GoodsActivity;
import com.braderex.yunapp.ui.activity.mycoupon.CouponSeekServerActivity;
import com.braderex.yunapp.ui.activity.mycoupon.OrderCouponListActivity;
import com.braderex.yunapp.ui.activity.shoppingcart.ShoppingCartRevActivity;
import com.braderex.yunapp.ui.activity.smartorder.OrderSubmitDoneActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartAddCommodityActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartDetailInfoActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartOrderListActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartOrderRecognizeActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop part's jobs through their screens, against the stand-in server, from MainActivity's
 * "mine" tab where the app opens them: browse and filter the goods for sale, the cart, confirm and
 * submit an order and pay it (WeChat is not installed, the Alipay stand-in answers unpaid), the
 * order list and detail, the smart order from a scanned contract. Screens that no other screen
 * opens in this version (refund, order fund) or that another part opens (company goods,
 * over-booking, invoice) are started as those callers start them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopJobsTest {

    private static final String DEMO_PHONE = "13800000000";

    private Store store;
    private JsonObject account;
    private com.google.gson.JsonElement certified;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        account = store.account(DEMO_PHONE);
        store.items(account, "cart").clear();
        store.items(account, "orders").clear();
        store.items(account, "refunds").clear();
        store.items(account, "smartOrders").clear();
        // A buyer whose company is certified (the "mine" tab reads this state from the server).
        certified = account.get("certification");
        JsonObject cert = new JsonObject();
        cert.addProperty("accountName", "北京星辰智能科技有限公司");
        cert.addProperty("approvalStatus", "1");
        account.add("certification", cert);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(account));
        UserUtils.savePhone(app, DEMO_PHONE);
        UserUtils.saveCompleteFlag(app, true);
    }

    @After
    public void uncertify() {
        account.remove("certification");
        if (certified != null) {
            account.add("certification", certified);
        }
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
        while (started != null && !type.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no " + type.getSimpleName() + " started", started);
        return open(type, started);
    }

    /** A tap; ButterKnife's click listeners take the next tap only after the looper has run. */
    private static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap: the view is scrolled into the window, then touched at its centre on the
     * window's decor view, as a user touches what the screen shows. The screen is first left to come to rest
     * (a scroll the app posts, e.g. 线下支付's delayed fullScroll, runs out), as a user waits for
     * it: a touch during a scroll only stops the scroll.
     */
    private static void touch(View view) {
        assertNotNull(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start: MainActivity, then its "mine" tab and one of the tab's entries. */
    private static <T extends Activity> T fromMineTab(int entry, Class<T> type) throws InterruptedException {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.rl_my);
        tap(main.findViewById(entry));
        return next(main, type);
    }

    /** The view of a row or tile that reads its word, where a finger finds it. */
    private static View word(View row, String word) {
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            if (child instanceof TextView && word.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no " + word + " in its row");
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

    private static int y(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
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

    @Test
    public void browseAndFilterGoodsForSale() throws Exception {
        IntellectualTransactionActivity deal = fromMineTab(R.id.rl_mypatent_renewlist, IntellectualTransactionActivity.class);
        deal.mSearchView.setText("星辰");
        deal.mSearchView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        assertTrue(shows(deal, "星辰智脑"));
        assertFalse(shows(deal, "青禾小厨"));
        touch(deal.findViewById(R.id.rl_patent));
        assertEquals(1, deal.mViewPager.getCurrentItem());
        touch(deal.findViewById(R.id.rl_brand));
        assertEquals(0, deal.mViewPager.getCurrentItem());

        deal.mSearchView.setText("");
        deal.mSearchView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
    }

    /** The company detail screen's "goods" entry opens this with the company's id. */
    @Test
    public void goodsOfACompany() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("id", "E1001");
        GoodsActivity goods = open(GoodsActivity.class, intent);
        assertTrue(shows(goods, "星辰智脑"));
        assertTrue(shows(goods, "星辰语音助手"));
        assertFalse(shows(goods, "青禾小厨"));
    }

    /** A goods' detail page (opened with its commodityId, as the service lists open it) shows its sold count; its cart button opens the cart tab. */
    @Test
    public void goodsDetailShowsItsSoldCount() throws Exception {
        BrandCloudActivity detail = open(BrandCloudActivity.class, new Intent().putExtra("commodityId", "2101"));
        String sold = Data.text(store.data.find("goods", "cdId", "2101"), "salesCount");
        assertEquals("已售 : " + sold + " 件", ((TextView) detail.findViewById(R.id.tv_brand_num)).getText().toString());
        touch(detail.findViewById(R.id.rl_gwc));
        assertEquals(4, shadowOf(detail).getNextStartedActivity().getIntExtra("type", 0));
    }

    /** A member buying goods (3102) with a special level price: the pick sheet prices the product at the level's special price. */
    @Test
    public void memberPickSheetShowsTheSpecialPrice() throws Exception {
        com.braderex.yunapp.login.activity.LoginActivity.accountList.add("会员商品"); // the permission the login stores for the account
        try {
            BrandCloudActivity detail = open(BrandCloudActivity.class, new Intent().putExtra("commodityId", "3102"));
            assertEquals("¥ 1800", ((TextView) detail.findViewById(R.id.tv_pay_money_huiyuan)).getText().toString());
            detail.findViewById(R.id.ll_huiyuan).performClick();
            Activity pick = next(detail, com.braderex.yunapp.ui.activity.BrandDiaogActivity.class);
            ((ViewGroup) pick.findViewById(R.id.id_flowlayout_money)).getChildAt(0).performClick();
            assertEquals("¥ 1650", ((TextView) pick.findViewById(R.id.tv_money)).getText().toString()); // 2200 at 75%
        } finally {
            com.braderex.yunapp.login.activity.LoginActivity.accountList.remove("会员商品");
        }
    }

    /** Puts goods into the cart the way the goods screens do, through the app's cart presenter. */
    private void addToCart(String cdId) throws InterruptedException {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        new CartPresenter().addCart(app, UserUtils.getUserId(app), cdId, "", "", "", "1", "", "", "", "");
        settle();
        assertEquals(cdId, onlyCartLine().get("cdId").getAsString());
    }

    private JsonObject onlyCartLine() {
        assertEquals(1, store.items(account, "cart").size());
        return store.items(account, "cart").get(0);
    }

    @Test
    public void addToAndEditTheCart() throws Exception {
        // an empty cart shows its words over the pay bar: 结算 under them takes no touch
        ShoppingCartRevActivity empty = fromMineTab(R.id.shopping_cart, ShoppingCartRevActivity.class);
        assertTrue(shows(empty, "购物车暂无商品"));
        touch(empty.findViewById(R.id.tv_go_to_pay));
        assertFalse(ShadowToast.showedToast("请选择要支付的商品"));

        addToCart("2101");
        ShoppingCartRevActivity cart = fromMineTab(R.id.shopping_cart, ShoppingCartRevActivity.class);
        assertTrue(shows(cart, "商标注册（单类）"));
        assertFalse(shows(cart, "购物车暂无商品"));
        assertFalse(shows(cart, "删除")); // 管理's delete and the line's (its group's edit layout) wait for their states
        assertNull("the goods is on sale: no off-shelf label", first(cart.getWindow().getDecorView(), R.id.tv_xiajia_pin));
        touch(cart.findViewById(R.id.tv_go_to_pay));
        assertEquals("请选择要支付的商品", ShadowToast.getTextOfLatestToast());

        TextView add = (TextView) first(cart.getWindow().getDecorView(), R.id.tv_add);
        assertEquals("+", add.getText().toString());
        tap(add);
        settle();
        assertEquals(2, onlyCartLine().get("buyNum").getAsInt());

        // the check boxes read no id: select-all reads 全选, the group's and line's boxes sit by their names
        View decor = cart.getWindow().getDecorView();
        TextView all = cart.findViewById(R.id.all_chekbox), line = (TextView) first(decor, R.id.check_box);
        assertEquals("全选", all.getText().toString());
        assertEquals("", line.getText().toString());
        assertEquals("", ((TextView) first(decor, R.id.group_chekbox)).getText().toString());
        assertEquals("删除", ((TextView) first(decor, R.id.tv_goods_delete)).getText().toString());
        touch(all);
        assertTrue(shows(cart, "¥1600.00"));
        touch(line); // the line off: nothing to pay
        assertTrue(shows(cart, "¥0.00"));
    }

    /**
     * A member's cart with an equity goods (3101, a patent the level's rights price) and another line:
     * the equity selection counts the patent within the level's five patent equities; checking out both
     * asks to reselect, the patent alone goes on to the confirm-pay screen, and six of it are refused.
     */
    @Test
    public void cartDialogShowsItsButtons() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        new CartPresenter().addCart(app, UserUtils.getUserId(app), "2101", "", "", "", "1", "", "", "", "");
        settle(); // the trademark line first: the cart's groups come in the order the lines arrived
        new CartPresenter().addCart(app, UserUtils.getUserId(app), "3101", "", "", "", "1", "", "", "", "");
        settle();
        ShoppingCartRevActivity cart = fromMineTab(R.id.shopping_cart, ShoppingCartRevActivity.class);
        tap(cart.findViewById(R.id.all_chekbox));
        // the equities arrive after the cart shows; its equity button shows when the user comes back to it
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(cart);
        host.callActivityOnResume(cart);
        shadowOf(Looper.getMainLooper()).idle();
        touch(cart.findViewById(R.id.image_qy));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(cart).getNextStartedActivityForResult();
        while (asked != null && !String.valueOf(asked.intent.getComponent()).contains("QuanYiSelectDiaogActivity")) {
            asked = shadowOf(cart).getNextStartedActivityForResult();
        }
        assertNotNull("no equity selection opened", asked);
        Activity select = open(com.braderex.yunapp.ui.activity.QuanYiSelectDiaogActivity.class, asked.intent);
        assertEquals("1", ((TextView) select.findViewById(R.id.tv_num_zl)).getText().toString());
        assertFalse(select.findViewById(R.id.tv_num_sb).isShown()); // no trademark equity chosen: its row hides
        assertTrue(shows(select, "权益数量足够"));
        assertEquals("", ((TextView) first(select.getWindow().getDecorView(), R.id.determine_chekbox)).getText().toString());
        tap(cart.findViewById(R.id.tv_go_to_pay));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("重新选择", ((TextView) ask.findViewById(R.id.dialog_confirm_btn)).getText().toString());
        assertEquals(View.VISIBLE, ask.findViewById(R.id.dialog_cancel_btn).getVisibility());

        tap(first(cart.getWindow().getDecorView(), R.id.group_chekbox)); // the trademark group off: the patent alone
        tap(cart.findViewById(R.id.tv_go_to_pay));
        next(cart, BrandConfirPayActivity1.class);
        android.widget.ListView rows = cart.findViewById(R.id.exListView);
        rows.setSelection(rows.getCount() - 1); // scrolled to the patent line
        settle();
        for (int i = 0; i < 5; i++) {
            touch(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tv_add)); // the patent line's +
        }
        tap(cart.findViewById(R.id.tv_go_to_pay));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().startsWith("当前权益不足"));
    }

    /** Balance payment: the submitted order's code, logged by the server, confirms the payment. */
    @Test
    public void balancePaymentCompletesWithTheLoggedCode() throws Exception {
        com.google.gson.JsonElement money = account.get("availableMoney");
        account.addProperty("availableMoney", "5000.00");
        store.useSmsCode(DEMO_PHONE, store.pendingSmsCode(DEMO_PHONE));
        try {
            BrandConfirPayActivity1 confirm = checkout("2101");
            assertTrue(confirm.ll_yue.isEnabled());
            touch(confirm.ll_yue);
            tap(confirm.iv_agree_select);
            tap(confirm.tv_pay_now);
            settle();
            JsonObject order = store.items(account, "orders").get(0);
            android.app.Dialog ask = ShadowDialog.getLatestDialog();
            View message = ask.findViewById(R.id.dlg_content);
            ViewGroup box = (ViewGroup) message.getParent();
            ((TextView) box.getChildAt(box.indexOfChild(message) + 1)).setText(store.pendingSmsCode(DEMO_PHONE));
            ask.findViewById(R.id.dlg_yes).performClick();
            settle();
            assertEquals("0", order.get("orderStatus").getAsString());
            BrandPaySuccessActivity success = next(confirm, BrandPaySuccessActivity.class);
            assertTrue(shows(success, "我的订单"));
        } finally {
            account.remove("availableMoney");
            if (money != null) {
                account.add("availableMoney", money);
            }
        }
    }

    /** Bought from its goods detail (2101, whose goods list a contract) with the balance: the order's contract is signed, then the code pays it. */
    @Test
    public void goodsDetailBalancePurchaseSignsItsContractAndPays() throws Exception {
        com.google.gson.JsonElement money = account.get("availableMoney");
        account.addProperty("availableMoney", "5000.00");
        store.useSmsCode(DEMO_PHONE, store.pendingSmsCode(DEMO_PHONE));
        com.braderex.yunapp.login.activity.LoginActivity.accountList.add("普通商品"); // the permission the login stores for the account
        try {
            BrandConfirPayActivity confirm = buy("2101", R.id.ll_li_ji_zhi_fu, BrandConfirPayActivity.class);
            touch(confirm.ll_yue);
            settle(); // the balance way reloads the service subject and its invoice
            touch(confirm.iv_agree_select);
            touch(confirm.tv_pay_now);
            settle();
            JsonObject order = store.items(account, "orders").get(0);
            assertTrue("its listed contract signed", order.has("contractIds") && order.getAsJsonObject("contractIds").has("501"));
            android.app.Dialog ask = ShadowDialog.getLatestDialog();
            View message = ask.findViewById(R.id.dlg_content);
            ViewGroup box = (ViewGroup) message.getParent();
            ((TextView) box.getChildAt(box.indexOfChild(message) + 1)).setText(store.pendingSmsCode(DEMO_PHONE));
            touch(ask.findViewById(R.id.dlg_yes));
            settle();
            assertEquals("0", order.get("orderStatus").getAsString());
        } finally {
            com.braderex.yunapp.login.activity.LoginActivity.accountList.remove("普通商品");
            account.remove("availableMoney");
            if (money != null) {
                account.add("availableMoney", money);
            }
        }
    }

    /** Cart with one line of the goods, checked out to the confirm-order screen. */
    private BrandConfirPayActivity1 checkout(String cdId) throws Exception {
        addToCart(cdId);
        ShoppingCartRevActivity cart = fromMineTab(R.id.shopping_cart, ShoppingCartRevActivity.class);
        tap(cart.findViewById(R.id.all_chekbox));
        tap(cart.findViewById(R.id.tv_go_to_pay));
        return next(cart, BrandConfirPayActivity1.class);
    }

    /** Touches each way to pay where the confirm screen shows it: the touched way becomes the chosen one. */
    private static void payWaysTakeATouch(com.braderex.yunapp.BaseConfireActivity confirm) {
        touch(confirm.ll_zhifubao);
        assertTrue(confirm.iv_zhifubao_select.isSelected());
        assertFalse(confirm.iv_weixin_select.isSelected());
        touch(confirm.ll_xianxia);
        assertTrue(confirm.iv_xianxia_select.isSelected());
        assertFalse(confirm.iv_zhifubao_select.isSelected());
        assertTrue("线下支付 shows the remittance account", confirm.tv_zhanghao.isShown());
        touch(confirm.ll_weixin);
        assertTrue(confirm.iv_weixin_select.isSelected());
        assertFalse(confirm.iv_xianxia_select.isSelected());
        assertFalse("other ways hide the remittance account", confirm.tv_zhanghao.isShown());
    }

    /** Touches the coupon switch where it shows: it turns on and opens the coupons for the order. */
    private static void couponSwitchOpensTheCoupons(Activity confirm, android.widget.Switch coupons) {
        assertFalse("no coupon chosen: no 满 / -￥", confirm.findViewById(R.id.rel_coupon_info).isShown());
        touch(coupons);
        assertTrue(coupons.isChecked());
        Intent started = shadowOf(confirm).getNextStartedActivity();
        while (started != null && !OrderCouponListActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(confirm).getNextStartedActivity();
        }
        assertNotNull("no coupons opened", started);
    }

    /** From the cart, on the confirm screen: each way to pay and the coupon switch take a touch. */
    @Test
    public void cartConfirmScreenPayWaysAndCouponSwitchTakeATouch() throws Exception {
        UserUtils.saveHasCoupon(org.robolectric.RuntimeEnvironment.getApplication(), true); // as the login saves it for an account with coupons
        BrandConfirPayActivity1 confirm = checkout("2101");
        payWaysTakeATouch(confirm);
        couponSwitchOpensTheCoupons(confirm, confirm.switch_btn_coupon);
        TextView taxes = (TextView) first(confirm.getWindow().getDecorView(), R.id.tv_taxes_tips);
        touch(taxes); // the line's 税费说明 opens the tax notes of that title
        assertEquals("税费说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_Title)).getText().toString());
        touch(confirm.switch_btn_coupon); // turned off with no coupon chosen: the line stays one line
        tap(confirm.iv_agree_select);
        tap(confirm.tv_pay_now);
        settle();
        assertEquals(1, store.items(account, "orders").get(0).getAsJsonArray("detailList").size());
    }

    /** The goods detail's buy button touched, then the pick sheet's submit: the confirm screen it opens. */
    private static <T extends Activity> T buy(String cdId, int button, Class<T> type) throws Exception {
        BrandCloudActivity detail = open(BrandCloudActivity.class, new Intent().putExtra("commodityId", cdId));
        touch(detail.findViewById(button));
        Activity pick = next(detail, com.braderex.yunapp.ui.activity.BrandDiaogActivity.class);
        tap(pick.findViewById(R.id.cominfo_check));
        settle();
        return next(pick, type);
    }

    /**
     * Goods bought from their detail (2101 alone; 3101, sold with 3102): on the confirm screens
     * each way to pay and the coupon switch take a touch, and so do the combined order's tabs.
     */
    @Test
    public void goodsConfirmScreensPayWaysAndCouponSwitchTakeATouch() throws Exception {
        UserUtils.saveHasCoupon(org.robolectric.RuntimeEnvironment.getApplication(), true); // as the login saves it for an account with coupons
        com.braderex.yunapp.login.activity.LoginActivity.accountList.add("普通商品"); // the permission the login stores for the account
        try {
            BrandConfirPayActivity single = buy("2101", R.id.ll_li_ji_zhi_fu, BrandConfirPayActivity.class);
            payWaysTakeATouch(single);
            touch(single.rl_taxes.findViewById(R.id.tv_taxes_tips)); // the taxes row's 税费说明 opens the tax notes
            assertEquals("税费说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_Title)).getText().toString());
            tipClosesOn(R.id.dlg_no);
            couponSwitchOpensTheCoupons(single, single.switch_btn_coupon);
            tap(single.iv_agree_select);
            tap(single.tv_pay_now); // the coupons were left without a choice: the order goes without one
            settle();
            assertEquals(1, store.items(account, "orders").size());

            BrandConfirPayActivity4 combined = buy("3101", R.id.ll_yuanjia, BrandConfirPayActivity4.class);
            payWaysTakeATouch(combined);
            couponSwitchOpensTheCoupons(combined, combined.switch_btn_coupon);
            touch(combined.ll_hetong);
            assertTrue(combined.iv_guanlian_hetong.isSelected());
            touch(combined.ll_zuhe);
            assertTrue(combined.iv_tuijian_select.isSelected());
            assertFalse(combined.iv_guanlian_hetong.isSelected());
        } finally {
            com.braderex.yunapp.login.activity.LoginActivity.accountList.remove("普通商品");
        }
    }

    /**
     * The goods detail's confirm screen: 立即支付 reads on a coloured button; with the invoice switch
     * (开具发票, on) touched off, 立即支付 asks for the agreement, and the dialog's 取消 and 同意, each
     * a finger's size as the app draws them, act.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void goodsConfirmScreenAgreementDialogButtonsTakeATouch() throws Exception {
        com.braderex.yunapp.login.activity.LoginActivity.accountList.add("普通商品"); // the permission the login stores for the account
        try {
            BrandConfirPayActivity confirm = buy("2101", R.id.ll_li_ji_zhi_fu, BrandConfirPayActivity.class);
            assertEquals("立即支付", confirm.tv_pay_now.getText().toString());
            android.graphics.drawable.Drawable button = confirm.tv_pay_now.getBackground();
            assertTrue(button instanceof android.graphics.drawable.GradientDrawable);
            assertFalse(((android.graphics.drawable.GradientDrawable) button).getColor().getDefaultColor() == android.graphics.Color.WHITE);
            assertEquals("开具发票", confirm.fapiaoSw.getText().toString());
            touch(confirm.fapiaoSw);
            assertFalse(confirm.fapiaoSw.isChecked());

            touch(confirm.tv_pay_now);
            android.app.Dialog ask = ShadowDialog.getLatestDialog();
            TextView cancel = ask.findViewById(R.id.dlg_no);
            assertEquals("取消", cancel.getText().toString());
            fingerSized(cancel);
            fingerSized(ask.findViewById(R.id.dlg_yes));
            touch(cancel);
            assertFalse(ask.isShowing());
            assertFalse(confirm.iv_agree_select.isSelected());

            touch(confirm.tv_pay_now);
            TextView agree = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_yes);
            assertEquals("同意", agree.getText().toString());
            touch(agree);
            assertTrue(confirm.iv_agree_select.isSelected());
        } finally {
            com.braderex.yunapp.login.activity.LoginActivity.accountList.remove("普通商品");
        }
    }

    /**
     * The goods detail's confirm screen (2102, sold in instalments) shows each choice's rows only
     * for that choice: the invoice rows while 开具发票 is on, the remittance account only for
     * 线下支付, the instalment rows (汇分期) only when the pick sheet's 分期 was chosen, and the
     * buyer's subject only when the account has one.
     */
    @Test
    public void goodsConfirmScreenShowsTheRowsOfTheChosenInvoicePayWayAndInstalment() throws Exception {
        com.braderex.yunapp.login.activity.LoginActivity.accountList.add("普通商品"); // the permission the login stores for the account
        try {
            BrandConfirPayActivity confirm = buy("2102", R.id.ll_li_ji_zhi_fu, BrandConfirPayActivity.class);
            assertTrue(confirm.tvFapiao.isShown());
            touch(confirm.fapiaoSw);
            assertFalse("invoice off hides its rows", confirm.tvFapiao.isShown());
            touch(confirm.fapiaoSw);
            assertTrue(confirm.tvFapiao.isShown());
            assertFalse("WeChat, the default way, shows no remittance account", confirm.tv_zhanghao.isShown());
            touch(confirm.ll_xianxia);
            assertTrue(confirm.tv_zhanghao.isShown());
            assertFalse("no 分期 chosen, no instalment rows", confirm.tv_qi_shu.isShown());
            assertTrue(confirm.tv_qi_ye_name.isShown());

            account.remove("certification"); // a buyer without a subject
            BrandCloudActivity detail = open(BrandCloudActivity.class, new Intent().putExtra("commodityId", "2102"));
            touch(detail.findViewById(R.id.ll_li_ji_zhi_fu));
            Activity pick = next(detail, com.braderex.yunapp.ui.activity.BrandDiaogActivity.class);
            touch(pick.findViewById(R.id.tv_fen_qi));
            tap(pick.findViewById(R.id.cominfo_check));
            settle();
            BrandConfirPayActivity instalment = next(pick, BrandConfirPayActivity.class);
            assertTrue(instalment.tv_qi_shu.isShown());
            assertEquals("3期", instalment.tv_qi_shu.getText().toString());
            assertTrue(instalment.tv_sanqi_money.isShown());
            assertFalse("no subject, no subject rows", instalment.tv_qi_ye_name.isShown());
            touch(instalment.tv_huifenqi_wenhao);
            assertEquals("汇分期", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_Title)).getText().toString());
            tipClosesOn(R.id.dlg_yes);
        } finally {
            com.braderex.yunapp.login.activity.LoginActivity.accountList.remove("普通商品");
        }
    }

    /** A control a finger can take: at least 48dp each way (96 px at xhdpi). */
    private static void fingerSized(View view) {
        assertTrue(view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() >= 96 && view.getHeight() >= 96);
    }

    /** The tip dialog now showing: its 取消 and 确定 a finger's size; the one touched closes it. */
    private static void tipClosesOn(int button) {
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        fingerSized(tip.findViewById(R.id.dlg_no));
        fingerSized(tip.findViewById(R.id.dlg_yes));
        touch(tip.findViewById(button));
        assertFalse(tip.isShowing());
    }

    /** A combination's screen (2101 with 4102, from the goods detail) opens both combination confirm screens. */
    @Test
    public void combinationConfirmScreensPayWaysAndCouponSwitchTakeATouch() throws Exception {
        UserUtils.saveHasCoupon(org.robolectric.RuntimeEnvironment.getApplication(), true); // as the login saves it for an account with coupons
        order("4102"); // a paid order of the combination's goods, to relate
        BrandCloudActivity detail = open(BrandCloudActivity.class, new Intent().putExtra("commodityId", "2101"));
        tap(((ViewGroup) detail.findViewById(R.id.zuhe_recycler)).getChildAt(0));
        com.braderex.yunapp.ui.activity.ZuHeCommodityActivity combination = next(detail, com.braderex.yunapp.ui.activity.ZuHeCommodityActivity.class);

        tap(combination.findViewById(R.id.tv_guanlian));
        BrandConfirPayActivity2 related = next(combination, BrandConfirPayActivity2.class);
        android.widget.ImageView paid = (android.widget.ImageView) first(related.getWindow().getDecorView(), R.id.iv_select);
        touch(paid);
        assertTrue(paid.isSelected());
        payWaysTakeATouch(related);
        couponSwitchOpensTheCoupons(related, related.switch_btn_coupon);

        assertEquals("原价", ((TextView) combination.findViewById(R.id.chekbox_yuan)).getText().toString());
        assertEquals("会员价", ((TextView) combination.findViewById(R.id.chekbox_huiyuan)).getText().toString());
        TextView line = (TextView) first(combination.getWindow().getDecorView(), R.id.check_box);
        assertEquals("", line.getText().toString());
        touch(line);
        tap(combination.findViewById(R.id.tv_go_to_pay));
        BrandConfirPayActivity3 together = next(combination, BrandConfirPayActivity3.class);
        payWaysTakeATouch(together);
        couponSwitchOpensTheCoupons(together, together.switch_btn_coupon);
    }

    /** The mine tab's instalments (汇分期): the bill's payment takes touches on its ways to pay; a period's 还款 screen holds 税费说明 in its taxes row. */
    @Test
    public void instalmentBillPayWaysTakeATouch() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.rl_my);
        android.support.v7.widget.RecyclerView menu = main.findViewById(R.id.recyclerview_usercenter);
        tap(menu.findViewHolderForAdapterPosition(2).itemView);
        Activity bills = next(main, com.braderex.yunapp.ui.activity.huifenqi.WoDeHuiFenQiActivity.class);
        tap(first(bills.getWindow().getDecorView(), R.id.tv_billto_pay));
        Activity bill = next(bills, com.braderex.yunapp.ui.activity.huifenqi.DialogQueRenZhiFuActivity.class);
        touch(bill.findViewById(R.id.ll_zhifubao));
        assertTrue(bill.findViewById(R.id.iv_zhifubao_select).isSelected());
        touch(bill.findViewById(R.id.ll_xianxia));
        assertTrue(bill.findViewById(R.id.iv_xianxia_select).isSelected());
        assertEquals("提交线下支付申请", ((TextView) bill.findViewById(R.id.btn_logout)).getText().toString());
        touch(first(bills.getWindow().getDecorView(), R.id.tv_huan_kuan)); // one period's 还款: its confirm-pay screen
        BrandConfirPayActivity5 period = next(bills, BrandConfirPayActivity5.class);
        touch(period.rl_taxes.findViewById(R.id.tv_taxes_tips));
        assertEquals("税费说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_Title)).getText().toString());
    }

    /** A view as the app's graphics draw it. */
    private static android.graphics.Bitmap drawn(View view) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(b));
        return b;
    }

    /** 支付宝 then 微信 touched: the picked way's mark draws apart from the others; 同意's tick shows when ticked. */
    @Test
    public void confirmAndSubmitAnOrderPaidByWeChat() throws Exception {
        BrandConfirPayActivity1 confirm = checkout("4101");
        touch(confirm.ll_zhifubao);
        touch(confirm.ll_weixin);
        settle();
        assertFalse("the picked way's mark draws as an unpicked one", drawn(confirm.iv_weixin_select).sameAs(drawn(confirm.iv_zhifubao_select)));
        android.graphics.Bitmap unticked = drawn(confirm.iv_agree_select);
        tap(confirm.tv_pay_now);
        settle();
        assertTrue("the agreement is asked for", store.items(account, "orders").isEmpty());

        fingerSized(confirm.iv_agree_select);
        touch(confirm.iv_agree_select);
        assertFalse("the ticked 同意 draws as unticked", drawn(confirm.iv_agree_select).sameAs(unticked));
        tap(confirm.tv_pay_now);
        settle();
        assertEquals(1, store.items(account, "orders").size());
        JsonObject order = store.items(account, "orders").get(0);
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("2", order.get("payType").getAsString());
        assertEquals("北京星辰智能科技有限公司", order.getAsJsonObject("invoiceInfo").get("invoiceHead").getAsString());
        assertTrue("the ordered line leaves the cart", store.items(account, "cart").isEmpty());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** Alipay answers unpaid; the app then shows the order list, and a tap opens the order. */
    @Test
    public void payByAlipayStaysUnpaidThenOrderListAndDetail() throws Exception {
        BrandConfirPayActivity1 confirm = checkout("2101");
        tap(confirm.ll_zhifubao);
        settle();
        tap(confirm.iv_agree_select);
        tap(confirm.tv_pay_now);
        settle();
        JsonObject order = store.items(account, "orders").get(0);
        assertEquals("1", order.get("orderStatus").getAsString());
        String orderNum = order.get("orderNum").getAsString();

        TransactionRecordActivity record = next(confirm, TransactionRecordActivity.class);
        assertTrue(shows(record, "待支付"));
        View tabs = (View) record.findViewById(R.id.rl_all).getParent();
        android.support.v4.view.ViewPager pages = tabs.findViewById(R.id.viewPager);
        assertEquals("已付款", ((TextView) record.findViewById(R.id.tv_paid)).getText().toString());
        touch(record.findViewById(R.id.rl_paid));
        assertEquals(2, pages.getCurrentItem());
        touch(record.findViewById(R.id.rl_tobe_paid));
        assertEquals(1, pages.getCurrentItem());
        View row = first(record.getWindow().getDecorView(), R.id.tv_order_num);
        assertNotNull(row);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        OrderDetailActivity shown = next(record, OrderDetailActivity.class);
        assertTrue(shows(shown, orderNum));
        assertTrue(shows(shown, "待付款"));
    }

    /**
     * Unpaid balance orders of goods that list a contract, in the mine tab's orders: one as made
     * (its contract approved, waiting for consent), one whose contract the platform reviews (3):
     * 去支付 asks about the contract first, then the balance payment opens and closes.
     */
    @Test
    public void orderListPayAsksAboutTheContractFirst() throws Exception {
        String[] go = {"去支付", "继续支付"};
        for (int i = 0; i < 2; i++) {
            JsonObject order = order("2101");
            order.addProperty("orderStatus", "1");
            order.addProperty("payType", "0");
            if (i == 1) {
                order.addProperty("contractStatus", 3);
            }
            TransactionRecordActivity record = fromMineTab(R.id.my_order, TransactionRecordActivity.class);
            assertFalse(shows(record, "汇分期")); // the order pays at once, not by instalments
            touch(first(record.getWindow().getDecorView(), R.id.tv_btn_left));
            android.app.Dialog ask = ShadowDialog.getLatestDialog();
            TextView submit = ask.findViewById(R.id.submit);
            assertEquals(go[i], submit.getText().toString());
            if (i == 0) { // approved: the dialog says so, its buttons a finger's size
                assertTrue(texts(ask.getWindow().getDecorView()).contains("您的支付合同已审核通过，请继续完成支付"));
                fingerSized(submit);
                fingerSized(ask.findViewById(R.id.im_back));
            }
            touch(submit);
            android.app.Dialog pay = ShadowDialog.getLatestDialog();
            assertTrue(pay.isShowing()); // the balance payment, opened as the question closes
            TextView close = pay.findViewById(R.id.im_back);
            assertEquals("关闭", close.getText().toString());
            touch(close);
            assertFalse(pay.isShowing());
        }
    }

    /** An unpaid balance order whose contract the platform rejected (4): 去支付 asks first, its 继续 (a finger's size) opens the payment. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orderListPayOfARejectedContractGoesOnWithContinue() throws Exception {
        JsonObject order = order("2101");
        order.addProperty("orderStatus", "1");
        order.addProperty("payType", "0");
        order.addProperty("contractStatus", 4);
        TransactionRecordActivity record = fromMineTab(R.id.my_order, TransactionRecordActivity.class);
        assertFalse(shows(record, "您还没有")); // no empty-state words beside the order
        touch(record.findViewById(R.id.rl_paid));
        settle(); // its first page comes back
        assertTrue(shows(record, "您还没有已付款订单")); // the empty 已付款 tab names itself
        touch(record.findViewById(R.id.rl_all));
        touch(first(record.getWindow().getDecorView(), R.id.tv_btn_left));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        TextView go = ask.findViewById(R.id.dlg_yes);
        assertEquals("继续", go.getText().toString());
        fingerSized(go);
        touch(go);
        assertFalse(ask.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the balance payment
        assertEquals("关闭", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.im_back)).getText().toString());
    }

    /** An unpaid order of the goods, made by the app's order presenter as the confirm screen does. */
    private JsonObject order(String cdId) throws Exception {
        org.json.JSONObject item = new org.json.JSONObject();
        item.put("cdId", cdId);
        item.put("buyNum", 1);
        org.json.JSONObject body = new org.json.JSONObject();
        body.put("payType", "1");
        body.put("shoppingCartList", new org.json.JSONArray().put(item));
        new OrderPresenter2().loadBrandOrdersSecond(org.robolectric.RuntimeEnvironment.getApplication(),
                com.braderex.common.util.EncryptUtils.encrypt(body.toString()));
        settle();
        JsonObject order = store.items(account, "orders").get(0);
        assertEquals("1", order.get("orderStatus").getAsString());
        // The payment stand-ins never pay; here the test pays the order as the platform would.
        order.addProperty("orderStatus", "0");
        return order;
    }

    /** A paid order's detail shows its contract approved and takes the buyer's consent, for that order only. */
    @Test
    public void paidOrderDetailShowsItsContractsStateAndTakesTheConsent() throws Exception {
        JsonObject order = order("2101");
        JsonObject newer = order("2101"); // another order on the same contract template
        Intent intent = new Intent().putExtra(OrderDetailActivity.EXTRA_ORDER_NUM, order.get("orderNum").getAsString());
        OrderDetailActivity shown = open(OrderDetailActivity.class, intent);
        assertTrue(shows(shown, "合同审核通过"));
        assertFalse(shows(shown, "合同被驳回"));
        assertFalse(shows(shown, "订单金额修改审核拒绝"));
        TextView agree = shown.findViewById(R.id.tv_wo_tong_yi);
        touch(agree);
        settle();
        assertEquals("我已同意", agree.getText().toString());
        assertTrue(order.has("contractAgreed"));
        assertFalse(newer.has("contractAgreed"));
    }

    /**
     * A balance-paid order's detail shows none of the offline-payment or change-invoice controls,
     * and its rows below the window are reached by scrolling: copy the order number, customer service.
     */
    @Test
    public void balancePaidOrderDetailHasNoOfflineControlsAndScrolls() throws Exception {
        JsonObject order = order("2101");
        order.addProperty("payType", "0");
        Intent intent = new Intent().putExtra(OrderDetailActivity.EXTRA_ORDER_NUM, order.get("orderNum").getAsString());
        OrderDetailActivity shown = open(OrderDetailActivity.class, intent);
        assertTrue(shows(shown, "余额支付"));
        assertFalse(shown.tv_lookremit_info.isShown());
        assertFalse(shown.tv_upload_payorder.isShown());
        assertFalse(shown.tv_change_invoice.isShown());
        // no invoice, coupon or innovation voucher on this order: their rows don't show
        assertFalse(shows(shown, "发票未开具"));
        assertFalse(shown.findViewById(R.id.tv_coupon).isShown());
        assertFalse(shows(shown, "创新券"));
        touch(shown.tv_copy_ordernum);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        touch(shown.rl_right);
        assertEquals(com.braderex.yunapp.chatkefu.ChatActivity.class.getName(),
                shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    /** A paid trademark registration line offers the upload of its proxy. */
    @Test
    public void trademarkRegistrationOrderOffersTheProxyUpload() throws Exception {
        JsonObject order = order("2103");
        order.getAsJsonArray("detailList").get(0).getAsJsonObject().addProperty("orderStatus", "0");
        Intent intent = new Intent().putExtra(OrderDetailActivity.EXTRA_ORDER_NUM, order.get("orderNum").getAsString());
        OrderDetailActivity shown = open(OrderDetailActivity.class, intent);
        TextView upload = (TextView) first(shown.getWindow().getDecorView(), R.id.tv_btn_submit);
        assertEquals("上传委托书", upload.getText().toString());
        tap(upload);
        assertEquals(com.braderex.yunapp.ui.activity.UploadProxyActivity.class.getName(),
                shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    /** A paid copyright line's materials, submitted from its order detail: the dialog tells so, with no title. */
    @Test
    public void paidOrderLineMaterialsSubmittedAreAcknowledged() throws Exception {
        JsonObject order = order("4102");
        order.getAsJsonArray("detailList").get(0).getAsJsonObject().addProperty("orderStatus", "0");
        Intent intent = new Intent().putExtra(OrderDetailActivity.EXTRA_ORDER_NUM, order.get("orderNum").getAsString());
        OrderDetailActivity shown = open(OrderDetailActivity.class, intent);
        touch(first(shown.getWindow().getDecorView(), R.id.tv_btn_submit));
        org.robolectric.shadows.ShadowActivity.IntentForResult material = shadowOf(shown).getNextStartedActivityForResult();
        assertEquals(com.braderex.yunapp.ui.activity.SubmitMaterialPatantActivity.class.getName(), material.intent.getComponent().getClassName());
        shadowOf(shown).receiveResult(material.intent, 2, null); // the material screen's answer once submitted
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(java.util.Arrays.asList("恭喜您，材料上传成功！", "取消", "知道了"), texts(done.getWindow().getDecorView()));
        touch(done.findViewById(R.id.dlg_yes));
        assertFalse(done.isShowing());
    }

    /** The order detail's service line opens this with the order and service numbers. */
    @Test
    public void overBookingDetail() throws Exception {
        JsonObject order = order("4102");
        JsonObject line = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        Intent intent = new Intent();
        intent.putExtra(OverBooKingDetailActivity.EXTRA_ORDER_NO, order.get("orderNum").getAsString());
        intent.putExtra(OverBooKingDetailActivity.EXTRA_BILL_ID, line.get("serviceNo").getAsString());
        OverBooKingDetailActivity shown = open(OverBooKingDetailActivity.class, intent);
        assertTrue(shows(shown, "作品著作权登记"));
        assertTrue(shows(shown, line.get("serviceNo").getAsString()));
        touch(shown.findViewById(R.id.rl_kefu));
        assertTrue(shown.isFinishing());
    }

    /** A refund of a paid order line: the empty reason is refused, then the order fund lists it. */
    @Test
    public void applyForARefundThenOrderFund() throws Exception {
        JsonObject order = order("4102");
        JsonObject line = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        Intent intent = new Intent();
        intent.putExtra("orderNum", order.get("orderNum").getAsString());
        intent.putExtra("detailNum", line.get("detailNum").getAsString());
        RefundActivity refund = open(RefundActivity.class, intent);

        tap(refund.hostingBtn);
        settle();
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        assertTrue(store.items(account, "refunds").isEmpty());

        refund.edit_yuanyi.setText("重复购买");
        tap(refund.hostingBtn);
        settle();
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("重复购买", store.items(account, "refunds").get(0).get("reason").getAsString());
        assertEquals("3", order.get("orderStatus").getAsString());
        assertTrue(refund.isFinishing());

        ArefundRecordActivity fund = open(ArefundRecordActivity.class, new Intent());
        assertTrue(shows(fund, "作品著作权登记"));
        assertTrue(shows(fund, "重复购买"));
    }

    /** Goods sold together (2101 with 4102): the paid orders and lines of the other goods that a combination links. */
    @Test
    public void relatedOrdersOfACombination() throws Exception {
        JsonObject order = order("4102");
        String serviceNo = order.getAsJsonArray("detailList").get(0).getAsJsonObject().get("serviceNo").getAsString();
        final List<?>[] got = new List<?>[2];
        RelatedPresenter related = new RelatedPresenter();
        related.setOrderCallback(new IDataCallBack<List<GuanLianOrderBean>>() {
            public void onSuccess(List<GuanLianOrderBean> list) {
                got[0] = list;
            }

            public void onError(int code, String msg) {
            }
        });
        related.setContractCallback(new IDataCallBack<List<GuanLianHTBean>>() {
            public void onSuccess(List<GuanLianHTBean> list) {
                got[1] = list;
            }

            public void onError(int code, String msg) {
            }
        });
        related.loadRelatedOrders(org.robolectric.RuntimeEnvironment.getApplication(), "2101");
        related.loadRelatedContracts(org.robolectric.RuntimeEnvironment.getApplication(), "2101", serviceNo);
        settle();
        assertEquals(order.get("orderNum").getAsString(), ((GuanLianOrderBean) got[0].get(0)).orderNum);
        assertEquals(serviceNo, ((GuanLianHTBean) got[1].get(0)).serviceNo);
    }

    /** A coupon's use (as the usable coupons open it) lists the goods kinds the coupon covers as tabs. */
    @Test
    public void couponGoodsAreTabbedByTheKindsItCovers() throws Exception {
        CouponMoreListBean.CouponMoreList coupon = new CouponMoreListBean.CouponMoreList();
        coupon.id = "C2";
        Intent intent = new Intent();
        intent.putExtra("couponMoreList", coupon);
        intent.putExtra("whichPage", "2");
        CouponSeekServerActivity seek = open(CouponSeekServerActivity.class, intent);
        assertTrue(texts(seek.getWindow().getDecorView()).contains("商标"));
        assertFalse(texts(seek.getWindow().getDecorView()).contains("专利"));
    }

    /** The mine tab's 扫一扫, its scanner answering with contract HT20261202002's code: the smart order form it opens. */
    private static SmartOrderRecognizeActivity scanContract() throws InterruptedException {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.rl_my);
        tap(main.findViewById(R.id.ll_scan));
        Intent scan = shadowOf(main).getNextStartedActivity();
        while (scan != null && !CaptureActivity.class.getName().equals(scan.getComponent().getClassName())) {
            scan = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("no scanner started", scan);
        Intent scanned = new Intent();
        scanned.putExtra("extra_string", "http://127.0.0.1/huijuer?no=HT20261202002");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, scanned);
        return next(main, SmartOrderRecognizeActivity.class);
    }

    /** The mine tab's scan of a contract's code opens the smart order form, which checks its fields. */
    @Test
    public void smartOrderFromAScannedContractChecksItsFields() throws Exception {
        SmartOrderRecognizeActivity form = scanContract();
        assertEquals("HT20261202002", form.tv_hetongbianma.getText().toString());
        assertEquals("上海蓝海生物医药有限公司", form.tv_jiafang_mingcheng.getText().toString());
        assertEquals("2027-12-01", form.tv_validity_time.getText().toString()); // 终止时间, a date like 签约时间
        // the empty account and money fields read their hints; the invoice row reads its word and a touch opens the invoice
        assertEquals("请输入客户账号", form.edit_kehuzhanghao.getHint().toString());
        assertEquals("请输入合同金额", form.tv_detail_hetong_money.getHint().toString());
        assertEquals("发票信息", form.tvFaPiaoInfo.getText().toString());
        fingerSized(form.tvFaPiaoInfo);
        touch(form.tvFaPiaoInfo);
        assertEquals(com.braderex.yunapp.ui.activity.QiYeFaPiaoDiaogActivity.class.getName(),
                shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // the rows and picture tiles read their words and act where a finger finds them
        word(form.rel_kehuzhanghao, "客户账号");
        word(form.rel_hetongjine, "合同金额");
        word(form.rel_company_bill, "账户-账单");
        // the bill row's words are its tap target: its dialog lists the party's accounts under a tab row, without id-like
        // words; an account, touched, lists its bills (its name and 请选择账单 on the row); a bill fills the row
        TextView bill = form.recyclerCompanyBill.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_company_bill);
        assertEquals("请选择账户-账单", bill.getText().toString());
        touch(bill);
        android.app.Dialog accounts = ShadowDialog.getLatestDialog();
        View list = accounts.findViewById(R.id.listView), tab = accounts.findViewById(R.id.textViewProvince);
        assertEquals("[请选择账户, 预收款账户]", texts(list.getRootView()).toString());
        fingerSized(((ViewGroup) list).getChildAt(0)); // the one account's row
        touch(((ViewGroup) list).getChildAt(0));
        settle();
        assertEquals("[预收款账户, 请选择账单, 636.00元]", texts(list.getRootView()).toString());
        fingerSized(((ViewGroup) list).getChildAt(0)); // the one bill's row
        assertTrue(y(tab) == y(accounts.findViewById(R.id.textViewCity)) && y(tab) < y(list));
        touch(((ViewGroup) list).getChildAt(0));
        settle();
        assertFalse(accounts.isShowing());
        assertEquals("预收款账户 - 636.00", bill.getText().toString());
        touch(word(form.rel_hetongbianma, "合同编码"));
        assertTrue(form.tv_hetongbianma.hasFocus());
        touch(word(form.rel_shoukuan_fangshi, "收款方式"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分期付款"));
        touch(word(form.rel_shangpin_leixing, "商品类型"));
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("版权"));
        android.support.v7.widget.RecyclerView[] grids = {form.recyclerUploadZhiZhao, form.recyclerUploadShouJu};
        String[] tiles = {"上传营业执照", "上传收据"};
        for (int i = 0; i < grids.length; i++) {
            touch(word(grids[i].findViewHolderForAdapterPosition(grids[i].getAdapter().getItemCount() - 1).itemView
                    .findViewById(R.id.ll_add), tiles[i]));
            android.app.Dialog chooser = ShadowDialog.getLatestDialog();
            assertTrue(chooser.isShowing() && chooser.findViewById(R.id.tv_take_photo) != null);
            chooser.findViewById(R.id.tv_dialog_cancel).performClick();
        }

        // 签订时间 and 终止时间 open the date picker (at 2019-05-18): its day wheel turned and 确定 write the date, 取消 leaves it
        touch(form.tv_sign_time);
        pickDate(1, R.id.btn_confirm);
        assertEquals("2019-05-19", form.tv_sign_time.getText().toString());
        touch(form.tv_validity_time);
        pickDate(2, R.id.btn_confirm);
        assertEquals("2019-05-20", form.tv_validity_time.getText().toString());
        touch(form.tv_validity_time);
        pickDate(1, R.id.btn_cancel);
        assertEquals("2019-05-20", form.tv_validity_time.getText().toString());

        tap(form.tv_submit_order);
        settle();
        assertEquals("请选择合同来源", ShadowToast.getTextOfLatestToast());
        assertTrue(store.items(account, "smartOrders").isEmpty());

        // 签订时间: the day wheel flung up to its last day (31), then the month wheel touched a row above (04): 确定 writes the day the wheel stops on
        touch(form.tv_sign_time);
        View wheels = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View day = wheels.findViewById(R.id.picker_day), month = wheels.findViewById(R.id.picker_month);
        int[] d = new int[2], m = new int[2];
        day.getLocationInWindow(d);
        month.getLocationInWindow(m);
        long now = android.os.SystemClock.uptimeMillis();
        float dx = d[0] + day.getWidth() / 2f, dy = d[1] + day.getHeight() / 2f, mx = m[0] + month.getWidth() / 2f, my = m[1] + month.getHeight() * 0.3f;
        wheels.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, dx, dy, 0));
        wheels.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, dx, dy - 3 * day.getHeight(), 0));
        wheels.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 60, android.view.MotionEvent.ACTION_UP, dx, dy - 3 * day.getHeight(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        wheels.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now + 1000, now + 1000, android.view.MotionEvent.ACTION_DOWN, mx, my, 0));
        wheels.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now + 1000, now + 1050, android.view.MotionEvent.ACTION_UP, mx, my, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        pickDate(0, R.id.btn_confirm);
        assertEquals("2019-04-30", form.tv_sign_time.getText().toString());
    }

    /** The date picker now showing: a finger touches its day wheel rows below the middle (turning it), then the button. */
    private static void pickDate(int rows, int button) {
        android.widget.PopupWindow picker = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker instanceof com.braderex.yunapp.ui.view.DatePickerPopWin && picker.isShowing());
        View day = picker.getContentView().findViewById(R.id.picker_day);
        int[] at = new int[2];
        day.getLocationInWindow(at);
        float x = at[0] + day.getWidth() / 2f, y = at[1] + day.getHeight() / 2f + rows * day.getHeight() / 5f;
        long now = android.os.SystemClock.uptimeMillis();
        day.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        day.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        fingerSized(picker.getContentView().findViewById(button));
        touch(picker.getContentView().findViewById(button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(picker.isShowing());
    }

    /**
     * The form's steps from the mine tab's scan: 合同来源, the party's bill and its share, two goods of the contract's type
     * from 添加商品 with their amounts, the license and receipt pictures (the contract's come with it), 发票信息; 提交订单 sends
     * the invoice, then the order, and opens the done page, whose 交单记录 lists it and opens what was sent.
     */
    @Test
    public void smartOrderStepsAndSubmit() throws Exception {
        SmartOrderRecognizeActivity form = scanContract();
        touch(word(form.rel_hetong_laiyuan, "合同来源"));
        touch(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_flowlayout_sku)).getChildAt(0)); // 线下签约
        View billRow = form.recyclerCompanyBill.findViewHolderForAdapterPosition(0).itemView;
        touch(billRow.findViewById(R.id.tv_company_bill));
        ViewGroup accounts = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int i = 0; i < 2; i++) { // the account, then its bill
            touch(accounts.getChildAt(0));
            settle();
        }
        ((TextView) billRow.findViewById(R.id.edit_fenpei_jine)).setText("636");
        for (int n = 0; n < 2; n++) { // 添加商品 twice: 软件著作权登记, then 作品著作权登记 (the next row)
            touch(form.tvAddCommodity);
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            SmartAddCommodityActivity add = open(SmartAddCommodityActivity.class, pick.intent);
            assertEquals("请输入搜索关键字", add.edit_search_commodity.getHint().toString());
            assertTrue(shows(add, "软件著作权登记"));
            assertFalse(shows(add, "商标注册（单类）"));
            View row = (View) first(add.getWindow().getDecorView(), R.id.tv_typeone_name).getParent();
            touch(((ViewGroup) row.getParent()).getChildAt(((ViewGroup) row.getParent()).indexOfChild(row) + n));
            settle();
            touch(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_flowlayout_sku)).getChildAt(0));
            shadowOf(form).receiveResult(pick.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
            settle();
            View line = form.recycler_smartorder_commodity.findViewHolderForAdapterPosition(n).itemView;
            ((TextView) line.findViewById(R.id.edit_shishoukuan)).setText(n == 0 ? "600" : "36");
            ((TextView) line.findViewById(R.id.edit_xiaoshou_jine)).setText(n == 0 ? "1236" : "36");
        }
        String pic = java.io.File.createTempFile("pic", ".png").getPath();
        android.support.v7.widget.RecyclerView[] grids = {form.recyclerUploadZhiZhao, form.recyclerUploadShouJu};
        String[] tiles = {"上传营业执照", "上传收据"};
        for (int i = 0; i < grids.length; i++) { // a picture from the gallery for each
            touch(word(grids[i].findViewHolderForAdapterPosition(grids[i].getAdapter().getItemCount() - 1).itemView
                    .findViewById(R.id.ll_add), tiles[i]));
            touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic));
            Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems",
                    new ArrayList<>(java.util.Collections.singletonList(pic))));
            settle();
        }
        touch(form.tvFaPiaoInfo); // 发票信息, filled and 确定
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity invoice = open(com.braderex.yunapp.ui.activity.QiYeFaPiaoDiaogActivity.class, asked);
        ((TextView) invoice.findViewById(R.id.et_phone)).setText(DEMO_PHONE);
        ((TextView) invoice.findViewById(R.id.et_email)).setText("caiwu@lanhai.example");
        touch(invoice.findViewById(R.id.cominfo_check));
        shadowOf(form).receiveResult(asked, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        touch(form.tv_submit_order);
        settle();
        OrderSubmitDoneActivity done = next(form, OrderSubmitDoneActivity.class);
        assertEquals("交单记录", done.tv_material_submit.getText().toString());
        touch(done.tv_material_submit);
        SmartOrderListActivity list = next(done, SmartOrderListActivity.class);
        for (String t : new String[]{"HT20261202002", "软件著作权登记委托合同", "上海蓝海生物医药有限公司", "版权", "1272.0元", "审核中"}) {
            assertTrue(t, shows(list, t));
        }
        touch(first(list.getWindow().getDecorView(), R.id.tv_jiafang_name));
        SmartDetailInfoActivity shown = next(list, SmartDetailInfoActivity.class);
        for (String t : new String[]{"HT20261202002", "上海蓝海生物医药有限公司", DEMO_PHONE, "版权", "1272.0元", "银行转账",
                "分两期付款", "线下签约", "共2件商品", "已修改条款", "2026-12-02", "2027-12-01", "软件著作权登记委托合同", "电子普通发票——上海蓝海生物医药有限公司——商品明细"}) {
            assertTrue(t, shows(shown, t));
        }
        assertEquals("1800", shown.all_money_shangpin.getText().toString()); // the goods' price total, as the form showed it
        assertEquals("636.0", shown.tv_heji_money.getText().toString()); // paid
        assertEquals("1272.0", shown.allMoneyHetong.getText().toString()); // selling total
        assertTrue(texts(shown.recycler_smartorder_commodity).containsAll(java.util.Arrays.asList("软件著作权登记著作权登记", "¥1200", "x1", "600.00", "1236")));
        assertEquals(2, shown.recycler_smartorder_commodity.getAdapter().getItemCount()); // the second line, 作品著作权登记
        assertTrue(texts(shown.recycler_company_bill).containsAll(java.util.Arrays.asList("预收款账户-636.00", "636.00")));
        android.support.v7.widget.RecyclerView[] sent = {shown.recycler_upload_hetong, shown.recyclerUploadZhiZhao, shown.recyclerUploadShouJu};
        for (android.support.v7.widget.RecyclerView g : sent) { // the sent pictures, loaded
            assertEquals(1, g.getAdapter().getItemCount());
            assertNotNull(((android.widget.ImageView) g.getChildAt(0).findViewById(R.id.iv_select_pic)).getDrawable());
        }
        detailReadsWithLabels(shown);
    }

    /** The detail is one scrolling page: each value beside its word (a list under it), every list's rows whole, no id-like words. */
    private static void detailReadsWithLabels(SmartDetailInfoActivity shown) {
        View goods = shown.recycler_smartorder_commodity.getChildAt(0); // a goods line: ¥1200, x1, 600.00, 1236
        String[] words = {"商品金额", "数量", "实付款", "合同金额",
                "合同编码", "合同名称", "甲方名称", "客户账号", "商品类型", "合同金额", "收款方式", "支付条款", "修改条款",
                "签订时间", "终止时间", "合同来源", "发票信息", "账户-账单", "合同照片", "营业执照", "收据"};
        View[] values = {goods.findViewById(R.id.tv_shangpin_jine), goods.findViewById(R.id.tv_shangpin_shuliang),
                goods.findViewById(R.id.tv_shifukuan_jine), goods.findViewById(R.id.tv_hetong_jines),
                shown.tv_hetongbianma, shown.tv_hetong_name, shown.tv_jiafang_mingcheng, shown.edit_kehuzhanghao,
                shown.tv_order_commodity_type, shown.tv_detail_hetong_money, shown.tv_shoukuan_type, shown.tv_zhifutiaokuan,
                shown.tv_is_change_tiaokuan, shown.tvSignTime, shown.tvValidityTime, shown.tv_hetong_laiyuan, shown.tv_fapiaoxinxi,
                shown.recycler_company_bill, shown.recycler_upload_hetong, shown.recyclerUploadZhiZhao, shown.recyclerUploadShouJu};
        View page = values[0];
        while (!page.getClass().getSimpleName().endsWith("ScrollView") && page.getParent() instanceof View) {
            page = (View) page.getParent();
        }
        assertTrue("the page scrolls", page.getClass().getSimpleName().endsWith("ScrollView") && page.canScrollVertically(1));
        for (int i = 0; i < words.length; i++) {
            ViewGroup row = (ViewGroup) values[i].getParent();
            View label = row.getChildAt(row.indexOfChild(values[i]) - 1);
            assertTrue(words[i], label instanceof TextView && words[i].equals(((TextView) label).getText().toString())
                    && page.findViewById(values[i].getId()) == values[i] && (values[i] instanceof android.support.v7.widget.RecyclerView
                    || y(label) < y(values[i]) + values[i].getHeight() && y(values[i]) < y(label) + label.getHeight()));
        }
        for (android.support.v7.widget.RecyclerView list : new android.support.v7.widget.RecyclerView[]{shown.recycler_smartorder_commodity,
                shown.recycler_company_bill, shown.recycler_upload_hetong, shown.recyclerUploadZhiZhao, shown.recyclerUploadShouJu}) {
            assertEquals(list.getAdapter().getItemCount(), list.getChildCount()); // every row laid out, none cut off below
            for (int r = 0; r < list.getChildCount(); r++) {
                assertTrue(list.getChildAt(r).getHeight() > 0 && list.getChildAt(r).getBottom() <= list.getHeight());
            }
        }
        for (String t : texts(shown.getWindow().getDecorView())) {
            assertFalse(t, t.matches(".*[a-z]{4,}.*"));
        }
    }

    /** The accounts details open the order invoice page with the invoice kinds the order allows. */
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

        // The invoice filled before, reopened for a paper invoice, keeps its receiver's address.
        FaPiaoBean before = new FaPiaoBean();
        before.certifType = "1";
        before.invoiceHead = "北京星辰智能科技有限公司";
        before.invoiceCode = "91110105MA01ABCD2X";
        before.userName = "张三";
        before.phone = "13800000000";
        before.address = "北京市朝阳区建国路1号";
        before.invoiceAddress = "北京市海淀区中关村大街2号";
        intent.putExtra("isSpecialTicket", "0").putExtra("isElectronicInvoice", "0").putExtra("data", before);
        InvoiceDialogPageActivity again = open(InvoiceDialogPageActivity.class, intent);
        tap(again.findViewById(R.id.cominfo_check));
        assertEquals("北京市朝阳区建国路1号", ((FaPiaoBean) shadowOf(again).getResultIntent().getSerializableExtra("bean")).address);
    }
}
