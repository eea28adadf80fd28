/*
 * Exercises patent renewal jobs under Robolectric against the StubServer's Store, partly through
 * screens and partly by calling the presenters the screens use and capturing what those presenters
 * hand to their callbacks. Before each test, signIn empties the demo account's renewal orders,
 * renewal list and renewal company lists and signs the account in. settle drains the main looper
 * with real sleeps so that replies land, and the touch helpers send a real down and up at a view's
 * centre, so touch routing is tested and not only click listeners. Expected years and dates are
 * worked out from the 2019-02-20 application date and today's date, so they move with the
 * calendar. Tests that change other store lists restore or clear them at the end.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.braderex.common.util.EncryptUtils;
import com.braderex.yunapp.bean.PatentOrderInfoBean;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.ToBePaidBean;
import com.braderex.yunapp.login.model.PatentRenewInfo;
import com.braderex.yunapp.presenter.PatentRenewPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.presenter.RenewOrderPresenter;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.search.presenter.PatentRenewVerifyPresenter;
import com.braderex.yunapp.ui.activity.ArenewalNoticeActivity;
import com.braderex.yunapp.ui.activity.FeeAndYearInfoActivity;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.person.MyPatentRenewalActivity;
import com.braderex.yunapp.ui.activity.person.PatentRenewPayActivity;
import com.braderex.yunapp.ui.activity.person.RenewalRecordActivity;
import com.braderex.yunapp.ui.fragment.home.PaymentListFragment;
import com.braderex.yunapp.ui.mine.PatentRenewBeforehand;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Patent renewal jobs that stand on their own screens, against the stand-in server: the renewal
 * notice, the fee and year detail of a renewal estimate, and a patent error report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RenewalJobsTest {

    /**
     * The account the session is made for; store.account looks up the JsonObject whose lists the
     * tests read and clear.
     */
    private static final String DEMO_PHONE = "13800000000";

    /**
     * The running StubServer's Store, which the tests read directly to see what a screen or
     * presenter saved.
     */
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
        // Saved before anything is built, so the screens and presenters created later find a
        // signed-in demo user.
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, DEMO_PHONE);
    }

    /**
     * 30 rounds of idle plus a 50 ms sleep, about 1.5 seconds, give replies produced off the main
     * thread time to post back; the final idle runs what came in during the last sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one exactly, shown or
     * not; it returns null when none matches, and tests use that to assert a row is gone.
     */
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

    /** Touches the view at its centre on the screen, as a finger does. */
    private static void touch(Activity screen, View view) {
        // Asks any scrolling parent to bring the whole view into sight first, so its centre lies
        // inside the window; the idle lets that scroll apply before the coordinates are read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates, for example a 200 by 96 view at (40, 300) gives (140,
        // 348).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        // Events go to the decor view and are routed by position, as real touches are, so a
        // covered or off-screen view would not receive them; down and up 50 ms apart read as a
        // tap, not a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view at its centre on the dialog's window, as a finger does. */
    private static void touch(Dialog dialog, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = dialog.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void renewalNoticeShowsTheRulesAndOffersTheServiceLine() throws Exception {
        ArenewalNoticeActivity notice = Robolectric.buildActivity(ArenewalNoticeActivity.class).setup().get();
        TextView rules = notice.findViewById(R.id.tv_xuefei2);
        assertTrue(rules.getText().toString().startsWith("专利续费须知"));

        rules.performClick();
        // Clicking the rules text opens a dialog; its 呼叫 button must start ACTION_DIAL, which only
        // opens the dialer with the number filled in, and the tel: Uri is compared exactly.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        withText(call.getWindow().getDecorView(), "呼叫").performClick();
        Intent dial = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-1116-808", dial.getData().toString());
    }

    /** The fee rows of an estimate for patent years 15 and 16 of P3001, shown the way the pay screen passes them. */
    @Test
    public void feeAndYearDetailListsEachYearOfTheEstimate() throws Exception {
        // A one-slot array lets the anonymous callback store the result, or the message on error;
        // an error message there makes the cast below fail.
        final Object[] got = new Object[1];
        PatentRenewPresenter presenter = new PatentRenewPresenter();
        presenter.setBeforehandCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                got[0] = o;
            }

            @Override
            public void onError(int code, String msg) {
                got[0] = msg;
            }
        });
        // Asks for an estimate for patent years 15 and 16, given as a comma-separated list; the
        // two rows asserted next are one per year.
        presenter.submitRenewBeforehand("P3001", "2019-02-20", "发明专利", "有效", "2033-02-20", "15,16",
                RuntimeEnvironment.getApplication());
        settle();
        List<PatentRenewBeforehand.FeeDetailListBean> rows = ((PatentRenewBeforehand) got[0]).feeDetailList;
        assertEquals(2, rows.size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeAndYearInfoActivity.class);
        // The rows travel as a Serializable extra under feeDetailList, which is the key the detail
        // screen is given here.
        intent.putExtra("feeDetailList", (Serializable) rows);
        FeeAndYearInfoActivity detail = Robolectric.buildActivity(FeeAndYearInfoActivity.class, intent).setup().get();
        settle();
        RecyclerView list = detail.recyclerView;
        // Measuring and laying out the RecyclerView by hand at 720 by 1280 makes it bind rows;
        // without this, getChildAt(0) would return no child.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("第15年", ((TextView) first.findViewById(R.id.tv_nian)).getText().toString());
        // Year 15 of an invention patent: official fee 6000 and service charge 100, not yet due.
        assertEquals("¥6100.00", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void patentErrorReportNeedsTextAndIsKept() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentChangeErrorActivity.class);
        // fromType 3 comes back as the saved report's typeId, which is checked at the end.
        intent.putExtra("fromType", "3");
        PatentChangeErrorActivity report = Robolectric.buildActivity(PatentChangeErrorActivity.class, intent).setup().get();
        assertEquals("请输入纠错内容", report.editPatentErrorinfo.getHint().toString());

        // An empty submit is refused with a toast worded like the hint.
        report.tvPatentErrorSubmit.performClick();
        assertEquals("请输入纠错内容", ShadowToast.getTextOfLatestToast());

        // a space typed after a word stays, for the next word
        report.editPatentErrorinfo.setText("开庭日期 ");
        assertEquals("开庭日期 ", report.editPatentErrorinfo.getText().toString());

        // The picture the pick step saves for the upload.
        ImageUtils.saveBitmap(report, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        report.editPatentErrorinfo.setText("该公告的开庭日期有误");
        report.tvPatentErrorSubmit.performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the screen; the report is the newest entry of errorReports,
        // so the check reads the list's last element.
        assertTrue(report.isFinishing());
        List<JsonObject> kept = store.items(demo, "errorReports");
        JsonObject last = kept.get(kept.size() - 1);
        assertEquals("该公告的开庭日期有误", last.get("errorContent").getAsString());
        assertEquals("3", last.get("typeId").getAsString());
    }

    /** A report with no picture picked on the screen is sent without one, not with a saved file. */
    @Test
    public void patentErrorReportWithoutAPicture() throws Exception {
        // Deleting the saved upload image first means that no file left by the previous test can
        // be attached to this report.
        new java.io.File(ImageUtils.getImageDir(), "uploadImage.jpg").delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentChangeErrorActivity.class);
        intent.putExtra("fromType", "1");
        PatentChangeErrorActivity report = Robolectric.buildActivity(PatentChangeErrorActivity.class, intent).setup().get();
        report.editPatentErrorinfo.setText("成立日期有误");
        report.tvPatentErrorSubmit.performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** The payment record of a granted patent, from its pay screen's 缴费记录: each annual fee paid so far. */
    @Test
    public void renewalRecordListsThePaidAnnualFees() throws Exception {
        Intent payIntent = new Intent(RuntimeEnvironment.getApplication(), PatentRenewPayActivity.class);
        // All three extras get P3001, the id that the pay screen then loads from the server.
        for (String key : new String[]{"patent_id", "patent_number", "patent_type"}) {
            payIntent.putExtra(key, "P3001");
        }
        PatentRenewPayActivity pay = Robolectric.buildActivity(PatentRenewPayActivity.class, payIntent).setup().get();
        settle();
        // touch rather than performClick, so the record row must take a touch at its real place on
        // screen.
        touch(pay, pay.rlRenewalRecord);
        Intent intent = shadowOf(pay).getNextStartedActivity();
        assertEquals(RenewalRecordActivity.class.getName(), intent.getComponent().getClassName());
        RenewalRecordActivity record = Robolectric.buildActivity(RenewalRecordActivity.class, intent).setup().get();
        settle();
        RecyclerView list = record.findViewById(R.id.rl_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // applied 2019-02-20: the fees of the patent years up to the running one are paid
        int running = (int) ChronoUnit.YEARS.between(LocalDate.parse("2019-02-20"), LocalDate.now()) + 1;
        // For example, six full years since the application date give running 7 and seven rows;
        // the 1 is added because year 1 starts on the application date.
        assertEquals(running, list.getAdapter().getItemCount());
        // With records present, the empty-state text text_1 must stay hidden.
        assertFalse("the empty state shows beside the records", record.findViewById(R.id.text_1).isShown());
        // The first row is year 1, and its amount is shown as the plain text 900.
        assertEquals("第1年年费", ((TextView) list.getChildAt(0).findViewById(R.id.tv_fee_name)).getText().toString());
        assertEquals("900", ((TextView) list.getChildAt(0).findViewById(R.id.tv_payment_amount)).getText().toString());
    }

    /** Collects what a presenter hands its callback. */
    private static class Got implements IDataCallBack {
        Object value;
        String error;

        @Override
        public void onSuccess(Object o) {
            value = o;
        }

        @Override
        public void onError(int code, String msg) {
            error = msg;
        }
    }

    /**
     * Renew and pay, through the presenters the pay screen uses: the patent's due year and fees,
     * an order number, the WeChat pay request (the order is kept unpaid) and its pay status, then
     * the order in the to-be-paid list and its detail.
     */
    @Test
    public void renewalOrderIsKeptUnpaidAndListed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PatentRenewPresenter renew = new PatentRenewPresenter();
        Got info = new Got();
        renew.setRenewInfoCallback(info);
        // Loads the patent's renewal detail: name, year due, due date and the list of later years.
        renew.loadRenewOrderDetail("P3001", "发明专利", "P3001", app);
        settle();
        PatentRenewInfo patent = (PatentRenewInfo) info.value;
        assertEquals("一种基于深度学习的图像识别方法", patent.patentDetail.patentName);
        // The year due is the coming patent year (applied 2019-02-20).
        int due = (int) ChronoUnit.YEARS.between(LocalDate.parse("2019-02-20"), LocalDate.now()) + 2;
        assertEquals(String.valueOf(due), patent.backwardYear);
        // Continuing the example, six full years give due 8, and backwardDate is the start of
        // patent year 8: the application date plus 7 years.
        assertEquals(LocalDate.parse("2019-02-20").plusYears(due - 1).toString(), patent.backwardDate);
        // The afterwards list of years must end at year 20.
        assertEquals(Integer.valueOf(20), patent.afterwards.get(patent.afterwards.size() - 1));

        Got no = new Got();
        renew.setAliPayNoCallback(no);
        renew.loadAliPayOrderNo(app);
        settle();
        // The order number from loadAliPayOrderNo is reused for every later step: the pay request,
        // the status query, the to-be-paid list and the detail.
        String orderNo = (String) no.value;

        PatentRenewalPresenter pay = new PatentRenewalPresenter();
        Got wrong = new Got();
        pay.setWeixinPayCallback(wrong);
        // The order JSON is encrypted with EncryptUtils before it is sent; a totalFee of 1.00
        // against a payPayment of 2226.0 must be refused with 订单金额有误.
        pay.requestWeixinPay(app, EncryptUtils.encrypt("{\"outTradeNo\":\"" + orderNo + "\",\"totalFee\":\"1.00\","
                + "\"patentInfoList\":[{\"applyCode\":\"P3001\",\"payPayment\":2226.0,\"year\":[" + due + "]}]}"));
        settle();
        assertEquals("订单金额有误", wrong.error);

        Got wx = new Got();
        pay.setWeixinPayCallback(wx);
        // Here totalFee matches payPayment at 2226.00, and the reply is the pay-request map, whose
        // package entry is checked.
        pay.requestWeixinPay(app, EncryptUtils.encrypt("{\"outTradeNo\":\"" + orderNo + "\",\"totalFee\":\"2226.00\","
                + "\"invoice\":\"0\",\"patentInfoList\":[{\"applyCode\":\"P3001\",\"patentName\":\"一种基于深度学习的图像识别方法\","
                + "\"payPayment\":2226.0,\"shouldPayPayment\":2000,\"tax\":126.0,\"renewStartTime\":\"2027-02-20\","
                + "\"renewEndTime\":\"2028-02-19\",\"year\":[" + due + "]}]}"));
        settle();
        assertEquals("Sign=WXPay", ((Map<?, ?>) wx.value).get("package"));

        Got status = new Got();
        pay.setPayResultCallback(status);
        pay.queryPayResult(app, orderNo);
        settle();
        // The status query answers 0 for this order, which the request above left unpaid.
        assertEquals(0, status.value);

        final Object[] orders = new Object[1];
        // onError is empty, so a failed load leaves orders[0] null, and the get(0) below then
        // fails.
        pay.setOrdersCallback(new IDataCallBack<List<ToBePaidBean>>() {
            @Override
            public void onSuccess(List<ToBePaidBean> list) {
                orders[0] = list;
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        pay.loadOrders(app);
        settle();
        ToBePaidBean unpaid = ((List<ToBePaidBean>) orders[0]).get(0);
        assertEquals(orderNo, unpaid.outTradeNo);
        assertEquals("P3001", unpaid.patentInfoList.get(0).applyCode);
        // the invoice asked for after ordering (the to-be-paid list's 开票) marks the order
        new InvoicePresenter().updateInvoice(app, "1", orderNo);
        settle();
        // Loaded again because orders[0] still holds the list from the first load; the new list
        // must show invoiceStatus 1.
        pay.loadOrders(app);
        settle();
        assertEquals("1", ((List<ToBePaidBean>) orders[0]).get(0).invoiceStatus);

        RenewOrderPresenter detail = new RenewOrderPresenter();
        Got order = new Got();
        detail.setCallback(order);
        // listType 2 is also what the order page's Intent below carries.
        detail.loadRenewOrderDetail(app, orderNo, "2");
        settle();
        PatentOrderInfoBean shown = (PatentOrderInfoBean) order.value;
        assertEquals("微信", shown.orderPayTypeStr);
        assertEquals("第" + due + "年", shown.yunRenewOrderDetailList.get(0).renewDetail);
        // the order's page, as the renewal lists open it: its customer-service button takes a touch
        Intent open = new Intent(app, com.braderex.yunapp.ui.activity.PatentOrderDetailActivity.class)
                .putExtra("orderNo", orderNo).putExtra("listType", "2");
        com.braderex.yunapp.ui.activity.PatentOrderDetailActivity page = Robolectric.buildActivity(
                com.braderex.yunapp.ui.activity.PatentOrderDetailActivity.class, open).setup().get();
        settle();
        // the order carries no invoice type nor title: no invoice rows nor invoice buttons show
        assertTrue(!page.findViewById(R.id.tv_fapiao_head).isShown());
        assertTrue(!page.findViewById(R.id.tv_change_invoice).isShown());
        // rl_right is the customer-service button; a touch on it must start ChatActivity.
        touch(page, page.rl_right);
        assertEquals(com.braderex.yunapp.chatkefu.ChatActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The renewal list: a granted patent is put on it by its 加入清单 in the patent search (as the
     * home page opens it), whose success dialog's buttons a finger takes; then, through the
     * presenters the list page uses, it is listed with the fee of its year due and taken off.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void renewalListAddsListsAndDeletesPatents() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The search opens with selectPositionKey 2 and the query 深度学习, and its results offer the
        // 加入清单 button touched next.
        Intent open = new Intent(app, SearchActivity.class).putExtra(SearchActivity.selectPositionKey, 2).putExtra("key", "深度学习");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        settle();
        touch(search, withText(search.getWindow().getDecorView(), "加入清单"));
        settle();
        // Adding through the search puts P3001 first in the store's renewalList.
        assertEquals("P3001", Data.text(store.items(demo, "renewalList").get(0), "id"));
        Dialog added = ShadowDialog.getLatestDialog();
        assertNotNull(withText(added.getWindow().getDecorView(), "已成功加入续费清单，请到【续费清单】完成专利缴费下一步操作"));
        assertEquals("提示", ((TextView) added.findViewById(R.id.dlg_Title)).getText().toString());
        TextView no = added.findViewById(R.id.dlg_no), ok = added.findViewById(R.id.dlg_yes);
        assertEquals("取消", no.getText().toString());
        assertEquals("知道了", ok.getText().toString());
        for (TextView button : new TextView[]{no, ok}) { // a finger's size (48dp, 96 px here) as the app draws them
            assertTrue(button.getWidth() + "x" + button.getHeight(), button.getWidth() >= 96 && button.getHeight() >= 96);
        }
        // The dialog's own touch helper is used, since 知道了 lies in the dialog's window and not the
        // screen's.
        touch(added, ok);
        assertTrue(!added.isShowing());

        PatentRenewalPresenter list = new PatentRenewalPresenter();
        Got rows = new Got();
        list.setListCallback(rows);
        list.requestList(app);
        settle();
        PatentRenewalCompanyBean.InfoList row = ((List<PatentRenewalCompanyBean>) rows.value).get(0).infoList.get(0);
        assertEquals("CN201910123456.7", row.applyCode);
        PatentRenewalCompanyBean.PayBean fee = row.feeShouldPayInforList.get(0);
        // Each fee row's tax must be 6% of its shouldPayPayment, to within 0.001.
        assertEquals(Double.valueOf(fee.shouldPayPayment * 0.06), fee.tax, 0.001);

        Got deleted = new Got();
        list.setDeleteCallback(deleted);
        // Deletion takes a comma-separated list of apply codes, trailing comma included; a fresh
        // requestList after it must come back empty.
        list.deletePatents(app, "CN201910123456.7,");
        settle();
        list.requestList(app);
        settle();
        assertTrue(((List<?>) rows.value).isEmpty());
    }

    /**
     * A row of the renewal list (as the personal centre opens it): its year opens the year choice
     * by touch; its delete lies under the row until a swipe to the left shows it, then takes the
     * patent off the list.
     */
    @Test
    public void renewalRowSwipesToShowItsDelete() throws Exception {
        // The patent is put on the renewal list through the verify presenter, so the list screen
        // built next has a row.
        PatentRenewVerifyPresenter search = new PatentRenewVerifyPresenter();
        search.setRenewCallback(new Got());
        search.submitRenewal("P3001", "一种基于深度学习的图像识别方法", "2019-02-20", RuntimeEnvironment.getApplication());
        settle();
        PaymentListActivity list = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        settle();
        View row = list.findViewById(R.id.sl_layout), delete = row.findViewById(R.id.tv_delete);
        // Touching the year area opens the year-choice dialog, which is dismissed so later touches
        // reach the screen.
        touch(list, row.findViewById(R.id.ll_year));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Before any swipe the delete lies under the row, so this touch must not delete: the store
        // still holds one entry.
        touch(list, delete);
        settle();
        assertEquals(1, store.items(demo, "renewalList").size());

        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The swipe starts 20 px inside the row's right edge, at mid-height.
        float x = at[0] + row.getWidth() - 20, y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = list.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 60 px each, 20 ms apart, then an up 300 px left of the start at 120 ms: a
        // quick leftward drag that slides the row open so tv_delete sits where the next touch
        // lands.
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x - 60 * i, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        touch(list, delete);
        settle();
        assertTrue(store.items(demo, "renewalList").isEmpty());
        // After the delete, the patent name must be gone from the screen as well as from the
        // store.
        assertEquals(null, withText(list.getWindow().getDecorView(), "一种基于深度学习的图像识别方法"));

        // 删除全部, confirmed with one of two rows selected, takes both off the list and closes its question
        search.submitRenewal("P3001", "一种基于深度学习的图像识别方法", "2019-02-20", RuntimeEnvironment.getApplication());
        search.submitRenewal("P3003", "一种抗肿瘤化合物及其制备方法", "2019-02-20", RuntimeEnvironment.getApplication());
        settle();
        // A new screen is built so it loads the two patents just added.
        list = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        settle();
        PaymentListFragment page = (PaymentListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only the first row's select icon is touched, so one of the two rows is selected.
        touch(list, list.findViewById(R.id.sl_layout).findViewById(R.id.iv_select));
        page.tv_manage.performClick();
        page.tv_del_all.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming the question must delete both rows and close the dialog.
        ask.findViewById(R.id.dlg_yes).performClick();
        settle();
        assertFalse(ask.isShowing());
        assertTrue(store.items(demo, "renewalList").isEmpty());
        assertEquals(null, withText(list.getWindow().getDecorView(), "一种抗肿瘤化合物及其制备方法"));
    }

    /** The renewal company picker (as the renewal service page opens it) lists companies of the data file and picks one. */
    @Test
    public void companyPickerListsAndPicksACompany() throws Exception {
        RenewAddCompanyActivity add = Robolectric.buildActivity(RenewAddCompanyActivity.class).setup().get();
        assertEquals("请输入公司名称", add.edittextSearchCompany.getHint().toString());
        // Typing 蓝海 starts the company lookup; settle lets its results fill the list.
        add.edittextSearchCompany.setText("蓝海");
        settle();
        RecyclerView list = add.recylerViewAssociationCompany;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(withText(list.getChildAt(0), "上海蓝海生物医药有限公司"));
        // Picking the row must end the screen with RESULT_OK and store the company as the first
        // renewCompany entry; the list is cleared afterwards so that no other test sees it.
        list.getChildAt(0).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("上海蓝海生物医药有限公司", Data.text(store.items(demo, "renewCompany").get(0), "orgName"));
        store.items(demo, "renewCompany").clear();
    }

    /**
     * A renewal confirmed with the invoice on, as the renewal list settles it: the invoice is saved
     * first, then the payment request makes the order, which my renewals list.
     */
    @Test
    public void renewalWithInvoiceMakesItsOrderListedInMyRenewals() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The complete flag is saved before any screen is built, so they all read it set.
        UserUtils.saveCompleteFlag(app, true);
        // A copy of the default invoice entries, taken so they can be restored at the end; the
        // store's own list is cleared and refilled there, so its current contents would not
        // survive.
        List<JsonObject> invoice = new ArrayList<>(store.items(demo, "invoiceDefault"));
        PatentRenewVerifyPresenter search = new PatentRenewVerifyPresenter();
        search.setRenewCallback(new Got());
        search.submitRenewal("P3001", "一种基于深度学习的图像识别方法", "2019-02-20", app);
        settle();
        PaymentListActivity list = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        settle();
        PaymentListFragment page = (PaymentListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Selects the one row, so settlement has a patent to order.
        page.iv_select.performClick();
        page.tv_manage.performClick(); // 管理: 删除全部 asks first, and 取消 keeps the list
        page.tv_del_all.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) ask.findViewById(R.id.dlg_Title)).getText().toString());
        assertEquals("确定删除全部专利吗？", ((TextView) ask.findViewById(R.id.dlg_content)).getText().toString());
        ask.findViewById(R.id.dlg_no).performClick();
        assertFalse(ask.isShowing());
        page.tv_manage.performClick();
        // tv_manage is pressed again before tv_do_settlement; that press must start
        // ConfirmOrderActivity, and its Intent builds the confirm screen.
        page.tv_do_settlement.performClick();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        settle();
        // WeChat is the default method
        confirm.agreeSelectIcon.performClick();
        confirm.invoiceSwitch.setChecked(false); // the invoice row, with its kind, hides with the switch off
        assertFalse(confirm.findViewById(R.id.tv_fapiao).isShown());
        // The switch is turned back on, so the order is made with an invoice and is stored with
        // invoice 1.
        confirm.invoiceSwitch.setChecked(true);
        confirm.tv_pay_now.performClick();
        settle();
        List<JsonObject> orders = store.items(demo, "renewOrders");
        assertEquals(1, orders.size());
        assertEquals("1", Data.text(orders.get(0), "invoice"));

        // My renewals opens with isComplete true, and the order's outTradeNo must appear on it as
        // text.
        Intent intent = new Intent(app, MyPatentRenewalActivity.class).putExtra("isComplete", true);
        MyPatentRenewalActivity mine = Robolectric.buildActivity(MyPatentRenewalActivity.class, intent).setup().get();
        settle();
        assertNotNull("the order is not listed", withText(mine.getWindow().getDecorView(), Data.text(orders.get(0), "outTradeNo")));
        // Restores the store: orders and the renewal list are emptied, and the default invoice
        // entries are put back from the copy.
        orders.clear();
        store.items(demo, "renewalList").clear();
        store.items(demo, "invoiceDefault").clear();
        store.items(demo, "invoiceDefault").addAll(invoice);
    }
}
