package com.braderex.yunapp.ui.activity.patentrenewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.AppConstants;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.search.fragment.PatentFragment;
import com.braderex.yunapp.ui.fragment.home.PaymentListFragment;
import com.braderex.yunapp.ui.activity.ArenewalNoticeActivity;
import com.braderex.yunapp.ui.activity.FeeAndYearInfoActivity;
import com.braderex.yunapp.ui.activity.PatentOrderDetailActivity;
import com.braderex.yunapp.ui.activity.person.MyPatentRenewalActivity;
import com.braderex.yunapp.ui.activity.person.PatentRenewPayActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Patent renewal screens (waiting for BaseConfireActivity1, RefreshFragment and MainActivity to
 * come into the build): renew and pay one patent, then find the unpaid order under my renewals and
 * open its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RenewalScreensTest {

    private static final String DEMO_PHONE = "13800000000";

    private Store store;
    private JsonObject demo;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account(DEMO_PHONE);
        // Earlier tests in this JVM may have left renewal orders and list entries: start from none.
        for (String kind : new String[]{"renewOrders", "renewalList", "renewCompany"}) {
            store.items(demo, kind).clear();
        }
        Context app = RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, DEMO_PHONE);
        UserUtils.saveCompleteFlag(app, true);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Touches the view at its centre on the screen (window: the decor view it shows in), as a finger does. */
    private static void touch(View window, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opened the way the patent detail screen opens it, for P3001. */
    @Test
    public void renewAndPayKeepsTheOrderUnpaid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentRenewPayActivity.class);
        intent.putExtra("patent_id", "P3001");
        intent.putExtra("patent_number", "P3001");
        intent.putExtra("patent_type", "P3001");
        PatentRenewPayActivity pay = Robolectric.buildActivity(PatentRenewPayActivity.class, intent).setup().get();
        settle();
        assertEquals("一种基于深度学习的图像识别方法", pay.patentNameTxt.getText().toString());
        assertTrue(pay.totalMoneyTxt.getText().toString().startsWith("¥"));

        // The fee detail (订单明细) and the renewal notice open from the pay screen.
        touch(pay.getWindow().getDecorView(), pay.payInfoBtn);
        Intent fees = shadowOf(pay).getNextStartedActivity();
        assertEquals(FeeAndYearInfoActivity.class.getName(), fees.getComponent().getClassName());
        assertEquals(1, ((List<?>) fees.getSerializableExtra("feeDetailList")).size());
        assertEquals("续费须知", ((TextView) pay.findViewById(R.id.pr_pay_agree_des)).getText().toString());
        pay.findViewById(R.id.pr_pay_agree_des).performClick();
        assertEquals(ArenewalNoticeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(withText(pay.findViewById(R.id.pr_pay_renew_ly_shang), "续缴至")); // the row of the year paid up to

        // The pay ways and the tax row read their words where a finger takes them.
        View window = pay.getWindow().getDecorView(), alipay = pay.findViewById(R.id.ll_zhifubao),
                wechat = pay.findViewById(R.id.ll_weixin), taxes = pay.findViewById(R.id.rl_taxes);
        assertNotNull(withText(alipay, "支付宝支付"));
        assertNotNull(withText(wechat, "微信支付"));
        assertNotNull(withText(taxes, "税费说明"));
        touch(window, alipay);
        settle();
        assertTrue(pay.iv_zhifubao_select.isSelected() && !pay.iv_weixin_select.isSelected());
        touch(window, wechat);
        settle();
        assertTrue(pay.iv_weixin_select.isSelected() && !pay.iv_zhifubao_select.isSelected());
        touch(window, taxes);
        assertEquals("税费说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_Title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // 立即支付 shows on the accent colour (the copy's pay_btn is not on this screen); paying
        // before agreeing to the notice asks for it first.
        assertEquals(View.GONE, pay.findViewById(R.id.pay_btn).getVisibility());
        assertEquals("归属公司", ((TextView) pay.findViewById(R.id.tv_choose_area)).getText().toString());
        assertEquals("立即支付", pay.tv_pay_now.getText().toString());
        assertEquals(0xFFFF9400, ((GradientDrawable) pay.tv_pay_now.getBackground()).getColor().getDefaultColor());
        touch(pay.getWindow().getDecorView(), pay.tv_pay_now);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(withText(ask.getWindow().getDecorView(), "您是否阅读并同意《青禾专利年费缴纳须知事项》？"));
        ask.findViewById(R.id.dlg_yes).performClick();
        assertTrue(pay.iv_agree_select.isSelected());

        // WeChat is the default method; no invoice, so no invoice row.
        pay.fapiaoSw.setChecked(false);
        assertFalse(pay.findViewById(R.id.tv_fapiao).isShown());
        pay.tv_pay_now.performClick();
        settle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = store.items(demo, "renewOrders");
        JsonObject order = orders.get(0);
        assertEquals("2", order.get("orderPayType").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
    }

    /** My renewals (as the personal centre opens it): the unpaid order is listed and its detail shows it waits for payment. */
    @Test
    public void myRenewalsListTheUnpaidOrderAndOpenItsDetail() throws Exception {
        renewAndPayKeepsTheOrderUnpaid();
        String orderNo = store.items(demo, "renewOrders").get(0).get("outTradeNo").getAsString();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPatentRenewalActivity.class);
        intent.putExtra("isComplete", true);
        MyPatentRenewalActivity mine = Robolectric.buildActivity(MyPatentRenewalActivity.class, intent).setup().get();
        settle();
        // the 已支付 tab turns the pages to the paid orders, 待支付 back to the unpaid ones
        ViewPager pages = mine.findViewById(R.id.viewPager);
        touch(mine.getWindow().getDecorView(), mine.rl_paid);
        assertEquals(1, pages.getCurrentItem());
        touch(mine.getWindow().getDecorView(), mine.rl_renewal);
        assertEquals(0, pages.getCurrentItem());
        settle(); // the empty-state words show only on the empty tab (已支付), not under the order
        assertFalse(withText(pages, "您还没有待支付订单").isShown());
        assertTrue(withText(pages, "您还没有已支付订单").isShown());
        View row = withText(mine.getWindow().getDecorView(), orderNo);
        assertNotNull("the order is not listed", row);
        // the order's head holds its number (its patents are listed in the wrap below it) and opens the order
        View head = ((View) row.getParent()).findViewById(R.id.linear_item_order);
        assertNotNull(withText(head, orderNo));
        assertNotNull(withText(((View) head.getParent()).findViewById(R.id.linear_recycler_wrap), "一种基于深度学习的图像识别方法"));
        touch(mine.getWindow().getDecorView(), head);
        Intent started = shadowOf(mine).getNextStartedActivity();
        assertEquals(PatentOrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("listType"));

        PatentOrderDetailActivity detail = Robolectric.buildActivity(PatentOrderDetailActivity.class, started).setup().get();
        settle();
        assertEquals(orderNo, detail.tv_ordrenum.getText().toString());
        assertEquals("待支付", detail.tv_code.getText().toString());
        assertEquals("微信", detail.tv_zhifu_fangshi.getText().toString());
        // the patent's row shows the patent year paid and its validity dates
        JsonObject p = store.items(demo, "renewOrders").get(0).getAsJsonArray("patentInfoList").get(0).getAsJsonObject();
        assertNotNull(withText(detail.recycler_patent_detail, "第 " + p.getAsJsonArray("year").get(0).getAsString() + " 年"));
        assertNotNull(withText(detail.recycler_patent_detail, p.get("renewStartTime").getAsString() + "——" + p.get("renewEndTime").getAsString()));
    }

    /**
     * A payment's answer (the test stands in for WeChat: it marks the order paid on the server and
     * flags the result the way the pay-result screen does): the pay screen confirms it, shows the
     * success page, and the order moves to the paid tab of my renewals.
     */
    @Test
    public void paidRenewalShowsSuccessAndIsListedAsPaid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentRenewPayActivity.class);
        intent.putExtra("patent_id", "P3001");
        intent.putExtra("patent_number", "P3001");
        intent.putExtra("patent_type", "P3001");
        ActivityController<PatentRenewPayActivity> screen = Robolectric.buildActivity(PatentRenewPayActivity.class, intent).setup();
        PatentRenewPayActivity pay = screen.get();
        settle();
        pay.iv_agree_select.performClick();
        pay.fapiaoSw.setChecked(false);
        pay.tv_pay_now.performClick();
        settle();
        JsonObject order = store.items(demo, "renewOrders").get(0);
        String orderNo = order.get("outTradeNo").getAsString();

        order.addProperty("paid", true);
        order.addProperty("state", "paid");
        order.addProperty("paidTime", System.currentTimeMillis());
        AppConstants.payState = 1;
        screen.pause().resume();
        settle();
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(RenewSuccessActivity.class.getName(), success.getComponent().getClassName());
        RenewSuccessActivity done = Robolectric.buildActivity(RenewSuccessActivity.class, success).setup().get();
        assertEquals(orderNo, ((TextView) done.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("¥2226.00", ((TextView) done.findViewById(R.id.tv_money)).getText().toString());

        Intent mineIntent = new Intent(RuntimeEnvironment.getApplication(), MyPatentRenewalActivity.class);
        mineIntent.putExtra("whichpage", 1);
        MyPatentRenewalActivity mine = Robolectric.buildActivity(MyPatentRenewalActivity.class, mineIntent).setup().get();
        settle();
        assertNotNull("the paid order is not listed", withText(mine.getWindow().getDecorView(), "一种基于深度学习的图像识别方法"));
    }

    /** The renewal service page shows the account's company and its patents due; renewing opens the company's list. */
    @Test
    public void renewalServiceShowsTheCompanyAndItsPatentsDue() throws Exception {
        PatentRenewalActivity service = Robolectric.buildActivity(PatentRenewalActivity.class).setup().get();
        settle();
        assertEquals("北京星辰智能科技有限公司", service.tvCompanyName.getText().toString());
        assertEquals("待续费专利1件", service.tvNeedRenewal.getText().toString());
        assertFalse("a signed-in user is asked to sign in", service.tvRenewLogin.isShown());
        // the renewal flow's introduction: its 单件缴费 tab turns to the single-patent page
        touch(service.getWindow().getDecorView(), service.tvKnowRenewFlow);
        RenewFlowIntroduceActivity flow = Robolectric.buildActivity(RenewFlowIntroduceActivity.class,
                shadowOf(service).getNextStartedActivity()).setup().get();
        touch(flow.getWindow().getDecorView(), flow.rlSingleRenew);
        assertEquals(1, flow.viewPager.getCurrentItem());

        service.tvRenewal.performClick();
        Intent started = shadowOf(service).getNextStartedActivity();
        assertEquals(PatentRenewalCompanyActivity.class.getName(), started.getComponent().getClassName());
        PatentRenewalCompanyActivity company = Robolectric.buildActivity(PatentRenewalCompanyActivity.class, started).setup().get();
        settle();
        assertNotNull(withText(company.getWindow().getDecorView(), "一种基于深度学习的图像识别方法"));
        assertNotNull(withText(company.getWindow().getDecorView(), "CN201910123456.7"));
        assertFalse("the empty state shows beside the rows", company.text_1.isShown());
        // it starts on the six-month list, and its filter says so
        assertEquals("六个月内", ((TextView) company.findViewById(R.id.tv_filter_time)).getText().toString());
        // a row's year row reads the year due and opens the year wheel
        int due = (int) ChronoUnit.YEARS.between(LocalDate.parse("2019-02-20"), LocalDate.now()) + 2;
        View year = company.findViewById(R.id.ll_year);
        assertNotNull(withText(year, "第 " + due + " 年"));
        touch(company.getWindow().getDecorView(), year);
        DialogFragment wheel = (DialogFragment) company.getSupportFragmentManager().findFragmentByTag("renewDialog");
        assertTrue(wheel.getDialog().isShowing());
        wheel.dismiss();
        // its coming year paid ahead, the patent falls due a year later: 全部 lists it, 六个月内 not
        JsonObject paid = new JsonParser().parse("{\"outTradeNo\":\"XF-ahead\",\"paid\":true,\"state\":\"paid\","
                + "\"patentInfoList\":[{\"applyCode\":\"P3001\",\"year\":[" + due + "]}]}").getAsJsonObject();
        store.items(demo, "renewOrders").add(paid);
        String counts = "";
        for (int choice : new int[]{R.id.tv_all, R.id.tv_six}) {
            touch(company.getWindow().getDecorView(), company.findViewById(R.id.tv_filter_time));
            View pick = ShadowDialog.getLatestDialog().findViewById(choice);
            touch(pick.getRootView(), pick);
            settle();
            counts += ((TextView) company.findViewById(R.id.tv_num)).getText() + " ";
        }
        assertEquals("1 0 ", counts);
        assertFalse(company.findViewById(R.id.rl_bottom).isShown());
        store.items(demo, "renewOrders").remove(paid);
        // 六个月内 again lists it, and the empty state goes
        touch(company.getWindow().getDecorView(), company.findViewById(R.id.tv_filter_time));
        View six = ShadowDialog.getLatestDialog().findViewById(R.id.tv_six);
        touch(six.getRootView(), six);
        settle();
        assertNotNull(withText(company.getWindow().getDecorView(), "CN201910123456.7"));
        assertFalse("the empty state shows beside the rows", company.text_1.isShown());
        // the time filter's choices: 三个月内 takes a touch
        touch(company.getWindow().getDecorView(), company.findViewById(R.id.tv_filter_time));
        TextView three = ShadowDialog.getLatestDialog().findViewById(R.id.tv_three);
        touch(three.getRootView(), three);
        assertEquals("三个月内", ((TextView) company.findViewById(R.id.tv_filter_time)).getText().toString());
    }

    /**
     * The renewal list (as the personal centre opens it), with a patent put on it from its row in the
     * patent search (as the home page opens it), whose 一键续费 opens its payment: settling with
     * nothing chosen is refused, choosing all opens the order to confirm.
     */
    @Test
    public void renewalListSettlesTheChosenPatents() throws Exception {
        Intent find = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        find.putExtra("key", "星辰");
        find.putExtra(SearchActivity.selectPositionKey, 2);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, find).setup().get();
        settle();
        RecyclerView rows = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            rows = f instanceof PatentFragment ? ((PatentFragment) f).mRecyclerView : rows;
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2000);
        View row = withText(rows, "一种基于深度学习的图像识别方法");
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.item_add_list_btn).performClick();
        settle();
        List<JsonObject> listed = store.items(demo, "renewalList");
        assertEquals(1, listed.size());
        assertEquals("P3001", listed.get(0).get("id").getAsString());
        row.findViewById(R.id.item_xf_btn).performClick();
        settle();
        Intent pay = shadowOf(search).peekNextStartedActivity(); // with the patent's number and type
        assertEquals("CN201910123456.7", pay.getStringExtra("patent_number"));
        assertEquals("发明专利", pay.getStringExtra("patent_type"));
        assertEquals("P3001", shadowOf(search).getNextStartedActivity().getStringExtra("patent_id"));

        PaymentListActivity list = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        settle();
        assertNotNull(withText(list.getWindow().getDecorView(), "一种基于深度学习的图像识别方法"));
        PaymentListFragment page = (PaymentListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        page.tv_do_settlement.performClick();
        assertEquals("请选择续费订单", ShadowToast.getTextOfLatestToast());

        page.iv_select.performClick();
        page.tv_do_settlement.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), started.getComponent().getClassName());
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, started).setup().get();
        settle();
        assertNotNull(withText(confirm.getWindow().getDecorView(), "一种基于深度学习的图像识别方法"));

        // The pay ways and the tax row read their words where a finger takes them; paying with
        // no method chosen is refused with the screen's message.
        View window = confirm.getWindow().getDecorView();
        assertNotNull(withText(confirm.weixinLayout, "微信支付"));
        assertNotNull(withText(confirm.alipayLayout, "支付宝支付"));
        assertNotNull(withText(confirm.taxesLayout, "税费说明"));
        touch(window, confirm.taxesLayout);
        assertEquals("税费说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_Title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        touch(window, confirm.weixinLayout);
        assertEquals("立即支付", confirm.tv_pay_now.getText().toString());
        assertEquals(0xFFFF9400, ((GradientDrawable) confirm.tv_pay_now.getBackground()).getColor().getDefaultColor());
        touch(confirm.getWindow().getDecorView(), confirm.tv_pay_now);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        touch(window, confirm.alipayLayout);
        assertTrue(confirm.alipaySelectIcon.isSelected());
        touch(window, confirm.weixinLayout);
        assertTrue(confirm.weixinSelectIcon.isSelected() && !confirm.alipaySelectIcon.isSelected());
        confirm.agreeSelectIcon.performClick();
        confirm.invoiceSwitch.setChecked(false);
        int before = store.items(demo, "renewOrders").size();
        confirm.tv_pay_now.performClick();
        settle();
        List<JsonObject> orders = store.items(demo, "renewOrders");
        assertEquals(before + 1, orders.size());
        assertEquals("CN201910123456.7", orders.get(0).getAsJsonArray("patentInfoList").get(0).getAsJsonObject()
                .get("applyCode").getAsString());
        assertEquals(false, orders.get(0).get("paid").getAsBoolean());
        // opened from my renewals, its detail reads the patent year as plain text and the stamp duty's amount
        Intent mineIntent = new Intent(RuntimeEnvironment.getApplication(), MyPatentRenewalActivity.class);
        mineIntent.putExtra("isComplete", true);
        MyPatentRenewalActivity mine = Robolectric.buildActivity(MyPatentRenewalActivity.class, mineIntent).setup().get();
        settle();
        View order = (View) withText(mine.getWindow().getDecorView(), orders.get(0).get("outTradeNo").getAsString()).getParent();
        touch(mine.getWindow().getDecorView(), order.findViewById(R.id.linear_item_order));
        PatentOrderDetailActivity detail = Robolectric.buildActivity(PatentOrderDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        settle();
        JsonObject p = orders.get(0).getAsJsonArray("patentInfoList").get(0).getAsJsonObject();
        assertNotNull(withText(detail.recycler_patent_detail, "第 " + p.getAsJsonArray("year").get(0).getAsString() + " 年"));
        TextView stamp = detail.recycler_patent_detail.findViewById(R.id.tv_stamp_duty);
        assertTrue("印花税 reads " + stamp.getText(), stamp.isShown() && stamp.getText().toString().matches("¥\\d+(\\.\\d+)?"));
    }
}
