/*
 * Runs the wallet, pay-password, earnings, instalment, coupon and payment-voucher screens in
 * Robolectric against StubServer's Store. Most tests start at MainActivity's personal tab and
 * follow the screens it opens: fromMenu taps a menu position, next builds the screen just started,
 * and settle waits for server replies. signIn first calls asShipped, which resets the demo
 * account's fields to the Store's data file and empties its wallet lists, then saves a session
 * token. asShipped also runs after each test. Assertions read the screens' views and toasts, and
 * also the Store's account objects, which the server changes as requests arrive.
 */
package com.braderex.yunapp.ui.activity;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.ApiServiceHolder;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandPaySuccessActivity;
import com.braderex.yunapp.ui.activity.huifenqi.AllWodeFenQiActivity;
import com.braderex.yunapp.ui.activity.huifenqi.DialogQueRenZhiFuActivity;
import com.braderex.yunapp.ui.activity.huifenqi.HuiFenQiThisYearFragment;
import com.braderex.yunapp.ui.activity.huifenqi.WoDeHuiFenQiActivity;
import com.braderex.yunapp.ui.activity.installment.UploadPayOrderActivity;
import com.braderex.yunapp.ui.activity.mycoupon.CanUseCouponFragment;
import com.braderex.yunapp.ui.activity.mycoupon.CouponSeekServerActivity;
import com.braderex.yunapp.ui.activity.mycoupon.GetCouponDialogActivity;
import com.braderex.yunapp.ui.activity.mycoupon.MyCouponPageActivity;
import com.braderex.yunapp.ui.activity.mycoupon.OrderCouponListActivity;
import com.braderex.yunapp.ui.activity.mycoupon.PastCouponFragment;
import com.braderex.yunapp.ui.activity.mycoupon.UsedCouponFragment;
import com.braderex.yunapp.ui.activity.mywallet.BankCardListActivity;
import com.braderex.yunapp.ui.activity.mywallet.PayManagerActivity;
import com.braderex.yunapp.ui.activity.qianbao.ChongZhiActivity;
import com.braderex.yunapp.ui.activity.qianbao.WoDeQianBaoActivity;
import com.braderex.yunapp.ui.activity.qianbao.YuEMingXiActivity;
import com.braderex.yunapp.ui.fragment.home.PersonRevFragment;
import com.braderex.yunapp.ui.getcash.AddBankCardActivity;
import com.braderex.yunapp.ui.getcash.MyEarningsActivity;
import com.braderex.yunapp.ui.getcash.SourceIncomeActivity;
import com.braderex.yunapp.ui.getcash.MyGetCashActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet's jobs from the app's start (MainActivity, personal tab, its menu) against the
 * stand-in server: pay password set, modified and recovered, cash-out to a bank card with the
 * wallet's bill, recharge (kept unpaid), the instalment plan and its repayment, my coupons by state,
 * and, from the screens of other parts as they start them, receiving a coupon, picking it at pay
 * and the payment voucher of an order paid by transfer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletJobsTest {

    /**
     * The key the Store uses to find the demo account; the tests also use it to read the SMS codes
     * it is sent.
     */
    private static final String DEMO_PHONE = "13800000000";
    // personal tab menu positions (PersonRevFragment.menuTitles)
    private static final int HUIFENQI = 2, EARNINGS = 3, WALLET = 4, COUPONS = 5, BALANCE = 7, PAY_PASSWORD = 15;

    private Store store;
    private JsonObject demo;

    /** Signs the demo account in, its profile as shipped and its wallet lists empty. */
    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account(DEMO_PHONE);
        asShipped();
        Context app = RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, DEMO_PHONE);
    }

    /** Leaves the demo account as shipped for the tests that follow in this JVM. */
    @After
    public void asShipped() {
        // The account as the data file gives it. Fields that tests add, such as payPassword or
        // availableMoney, are missing here and are removed below.
        JsonObject shipped = store.data.find("accounts", "phone", DEMO_PHONE);
        // The keys are copied first, because removing entries while iterating the live key set
        // would throw a ConcurrentModificationException.
        for (String field : new java.util.ArrayList<>(demo.keySet())) {
            if (!shipped.has(field)) {
                demo.remove(field);
            }
        }
        for (String field : shipped.keySet()) {
            // deepCopy keeps later edits to nested objects of the account from reaching the data
            // file's copy.
            demo.add(field, shipped.get(field).deepCopy());
        }
        // These nine lists are cleared. "incomes" is not among them, so the test that adds an
        // income removes it itself.
        for (String kind : new String[]{"bankCards", "cashOuts", "walletRecords", "coupons", "installments",
                "installmentOrders", "vouchers", "recharges", "orders"}) {
            store.items(demo, kind).clear();
        }
    }

    /**
     * Thirty rounds of idling plus a 50 ms sleep, about 1.5 seconds, let replies from background
     * threads reach the main looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs create, start and resume; the settle afterwards lets the screen's first
     * requests answer before any assertion.
     */
    private static <T extends Activity> T show(Class<T> type, Intent intent) throws InterruptedException {
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return shown;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return show(type, started);
    }

    /**
     * Matches the whole text of any TextView under the view, shown or not, searching depth first.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Types into the input of the pay-password dialog now showing and confirms it. */
    private static void enterPayPassword(String password) throws InterruptedException {
        // Every EditText among the dialog's focusable views gets the password, since the dialog's
        // input has no id that the test uses.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        for (View v : dialog.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD)) {
            if (v instanceof EditText) {
                ((EditText) v).setText(password);
            }
        }
        dialog.findViewById(R.id.dlg_yes).performClick();
        settle();
    }

    /**
     * Measures the list 720 px wide and 4000 px tall so the wanted row is bound. The assertion
     * fails clearly instead of leaving a null holder.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no list item " + position, holder);
        return holder.itemView;
    }

    /** Touches a view of a screen as a finger does: scrolled into view, then down and up at its centre as drawn (turned or not). */
    private static void tap(Activity screen, View view) {
        // Scrolls any scrolling parents until the view is on screen; without this a row below the
        // fold would report an empty visible rect.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        android.graphics.Rect shown = new android.graphics.Rect();
        // The visible rect is in window coordinates, so its centre is where a touch sent to the
        // decor view lands, including on a view that is moved or rotated.
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long now = android.os.SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event, short of a long press, so the view sees a
        // plain tap.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The click is posted by the view on touch up, so the looper is idled to run it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's toolbar shows its back icon, and one touch on it leaves the screen. */
    private static void leaveByBackIcon(Activity screen) {
        android.support.v7.widget.Toolbar bar = screen.findViewById(R.id.tool_bar);
        View back = null;
        // Children are searched only while a navigation icon is set; the last ImageButton child is
        // taken as the back icon.
        for (int i = 0; bar.getNavigationIcon() != null && i < bar.getChildCount(); i++) {
            back = bar.getChildAt(i) instanceof android.widget.ImageButton ? bar.getChildAt(i) : back;
        }
        // Requires a laid-out, visible icon, so an icon that exists but draws at zero width fails
        // here.
        assertTrue(screen.getClass().getSimpleName() + " shows no back icon", back != null && back.isShown() && back.getWidth() > 0);
        tap(screen, back);
        assertTrue(screen.getClass().getSimpleName() + " not left by its back icon", screen.isFinishing());
    }

    /** Touches a view and checks the screen it starts. */
    private static Intent tapOpens(Activity screen, View view, Class<?> type) {
        tap(screen, view);
        // Reads the next started intent without building the screen; callers that need the screen
        // pass the intent to show.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not opened", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The app's start, then the personal tab. */
    private static MainActivity personalTab() throws InterruptedException {
        MainActivity main = show(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // rl_my is the bottom bar's personal tab; switching to it loads the tab's data, which
        // settle waits for.
        main.rl_my.performClick();
        settle();
        return main;
    }

    private static PersonRevFragment person(MainActivity main) {
        // Returns the first PersonRevFragment among the main screen's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonRevFragment) {
                return (PersonRevFragment) f;
            }
        }
        throw new AssertionError("no personal tab");
    }

    /** The app's start, the personal tab, then a tap on one of its menu entries. */
    private static <T extends Activity> T fromMenu(int position, Class<T> type) throws InterruptedException {
        MainActivity main = personalTab();
        // item() lays the menu out so that a row far down, such as position 15, is bound before it
        // is clicked.
        item(person(main).recyclerViewUserCenter, position).performClick();
        return next(main, type);
    }

    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        // The first fragment of the given type wins; the screen must be a support
        // FragmentActivity.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int rows(RecyclerView list) {
        // LRecyclerViewAdapter wraps the list's own adapter and adds its own rows, so the inner
        // adapter's count is the number of data rows alone.
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** Receives the coupon offers at these rows of the offers for product 2101, as its page opens them. */
    private GetCouponDialogActivity receiveCoupons(int... rows) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCouponDialogActivity.class);
        // "cdid" selects product 2101, whose offers the screen lists.
        intent.putExtra("cdid", "2101");
        GetCouponDialogActivity get = show(GetCouponDialogActivity.class, intent);
        for (int row : rows) {
            // Pressing a row's receive button again, as receiveCoupons(1, 1) does, tries to
            // receive the same offer twice.
            item(get.mRecyclerView, row).findViewById(R.id.tv_use_hongbao).performClick();
            settle();
        }
        return get;
    }

    @Test
    public void setThePayPassword() throws Exception {
        SetHuiJuWalletPayPwdActivity set = fromMenu(PAY_PASSWORD, SetHuiJuWalletPayPwdActivity.class);
        // The account's phone is shown masked, with the middle four digits starred.
        assertEquals("138****0000", set.edit_phonenum3.getText().toString());
        assertEquals("下一步", set.tv_next_setpwd.getText().toString());
        set.edit_first_paypwd.setText("12345");
        set.tv_next_setpwd.performClick();
        // "12345" has five characters, below the six-character minimum.
        assertEquals("密码格式不正确，请输入6-14位", ShadowToast.getTextOfLatestToast());
        set.edit_first_paypwd.setText("pay123456");
        set.edit_second_paypwd.setText("pay654321");
        set.tv_next_setpwd.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        set.verification_code_btn.performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        set.edit_second_paypwd.setText("pay123456");
        // pendingSmsCode returns the code the server issued when the button was pressed, so the
        // entered code is the correct one.
        set.edit_authcode.setText(store.pendingSmsCode(DEMO_PHONE));
        set.tv_next_setpwd.performClick();
        settle();
        // The server stored the new password on the account object that this test holds.
        assertEquals("pay123456", demo.get("payPassword").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) done.findViewById(R.id.dlg_Title)).getText().toString());
        assertEquals("支付密码设置成功", ((TextView) done.findViewById(R.id.dlg_content)).getText().toString());
        assertEquals("确定", ((TextView) done.findViewById(R.id.dlg_yes)).getText().toString());
    }

    @Test
    public void modifyThePayPassword() throws Exception {
        // With a pay password already set, the same menu entry opens the modify screen instead of
        // the set screen.
        demo.addProperty("payPassword", "pay123456");
        ReSetPayPwdActivity modify = fromMenu(PAY_PASSWORD, ReSetPayPwdActivity.class);
        modify.edit_old_pwd.setText("wrong999");
        modify.edit_new_pwd.setText("new123456");
        modify.edit_confirm_pwd.setText("new123456");
        modify.tv_next_setpwd.performClick();
        settle();
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong old password leaves the stored password unchanged.
        assertEquals("pay123456", demo.get("payPassword").getAsString());

        modify.edit_old_pwd.setText("pay123456");
        modify.tv_next_setpwd.performClick();
        settle();
        assertEquals("new123456", demo.get("payPassword").getAsString());
        assertTrue(modify.isFinishing());
        // Calls the validation endpoint directly and blocks until it answers, so its request is
        // already in the log that the next line reads.
        ApiServiceHolder.getApiServiceApp().isSetWalletPwdInfo(UserUtils.getToken(modify), "new123456").blockingFirst();
        assertFalse(ShadowLog.getLogsForTag("Interceptor").toString().matches("(?s).*url=\\S*/validatePayPassword\\?\\S*enc_data.*")); // sent in the URL
    }

    @Test
    public void recoverAForgottenPayPassword() throws Exception {
        demo.addProperty("payPassword", "pay123456");
        ReSetPayPwdActivity modify = fromMenu(PAY_PASSWORD, ReSetPayPwdActivity.class);
        modify.tv_forget_pwd.performClick();
        ForgetWalletPwdActivity forget = next(modify, ForgetWalletPwdActivity.class);
        forget.verification_code_btn.performClick();
        settle();
        // Picks a code certain to differ from the pending one: "111111" if the server sent
        // "000000", otherwise "000000".
        forget.edit_authcode.setText("000000".equals(store.pendingSmsCode(DEMO_PHONE)) ? "111111" : "000000");
        forget.edit_first_paypwd.setText("again1234");
        forget.edit_confirm_paypwd.setText("again1234");
        forget.tv_submit_pwd.performClick();
        settle();
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("pay123456", demo.get("payPassword").getAsString());

        forget.edit_authcode.setText(store.pendingSmsCode(DEMO_PHONE));
        forget.tv_submit_pwd.performClick();
        settle();
        assertEquals("again1234", demo.get("payPassword").getAsString());
    }

    /**
     * My earnings, cash-out to a newly added card (open on the 15th to 18th), then the wallet's
     * balance and its two bills (account bill, balance details).
     */
    @Test
    public void cashOutToABankCardThenTheWalletBillsShowIt() throws Exception {
        // availableMoney is the wallet balance. The 320.5 of income comes from the account as
        // shipped.
        demo.addProperty("availableMoney", "150.00");
        MyEarningsActivity earnings = fromMenu(EARNINGS, MyEarningsActivity.class);
        assertTrue(earnings.tv_getcash_money.getText().toString().contains("320.5"));
        earnings.tvTiXian.performClick();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Intent toCards;
        // Cash-out opens only on days 15 to 18 of the month, inclusive. On day 20, for example,
        // the notice dialog shows and the test builds the card-list intent itself, with the same
        // extra.
        if (day >= 15 && day <= 18) {
            toCards = shadowOf(earnings).getNextStartedActivity();
        } else {
            // outside the window the code's own notice shows; the card list opens as it would inside it
            TextView notice = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_content);
            assertTrue(notice.getText().toString().startsWith("当前还未到可提现日期"));
            toCards = new Intent(earnings, BankCardListActivity.class).putExtra("isFromEarning", "1");
        }
        BankCardListActivity cards = show(BankCardListActivity.class, toCards);
        // Bank cards were cleared by asShipped, so the empty view shows.
        assertEquals(View.VISIBLE, cards.linear_banklist_empty.getVisibility());

        cards.tv_addbank_card.performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(cards).getNextStartedActivityForResult();
        AddBankCardActivity add = show(AddBankCardActivity.class, toAdd.intent);
        add.edit_withcard_username.setText("王小明");
        add.edit_idcard_bankadd.setText("110101199003071233");
        add.edit_addbankcard_num.setText("6222021234567890128");
        add.edit_addbankcard_phone.setText("123");
        // A three-digit phone number is refused before any request is sent.
        add.tv_submit_bindbank_card.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        add.edit_addbankcard_phone.setText("13900001111");
        add.tv_submit_bindbank_card.performClick();
        settle();
        assertTrue(add.isFinishing());
        // The two screens were built separately, so the add screen's result code is handed to the
        // card list by hand, which then reloads its cards.
        shadowOf(cards).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), null);
        settle();
        assertEquals(View.GONE, cards.linear_banklist_empty.getVisibility());

        item(cards.linear_bankcard_list, 0).performClick();
        MyGetCashActivity cash = next(cards, MyGetCashActivity.class);
        // The whole income of 320.50 is offered, and the card's phone, 13900001111, shows masked;
        // the SMS code goes to that phone.
        assertEquals("320.50", cash.tv_amount.getText().toString());
        assertEquals("139****1111", cash.tv_phone_num.getText().toString());
        tapOpens(cash, cash.rel_bankinfo, BankCardListActivity.class);
        cash.tvGetCashSubmit.performClick();
        // Submitting before any code is sent or entered is refused.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        cash.verification_code_btn.performClick();
        settle();
        cash.edit_authcode.setText(store.pendingSmsCode("13900001111"));
        cash.tvGetCashSubmit.performClick();
        settle();
        // Cashing out the 320.50 takes income to 0.00 and records one cash-out.
        assertEquals("0.00", demo.get("incomeMoney").getAsString());
        assertEquals(1, store.items(demo, "cashOuts").size());

        MyEarningsActivity after = fromMenu(EARNINGS, MyEarningsActivity.class);
        assertEquals(1, after.recycler_getcash_record.getAdapter().getItemCount());

        HuiJuWalletActivity wallet = fromMenu(WALLET, HuiJuWalletActivity.class);
        // The balance stays at 150.00; the cash-out drew on income, not on the balance.
        assertEquals("150.00", wallet.tv_money.getText().toString());
        HuiJuWalletBillActivity bill = show(HuiJuWalletBillActivity.class, tapOpens(wallet, wallet.linear_bill_record, HuiJuWalletBillActivity.class));
        assertEquals(View.GONE, bill.empty_view.getVisibility());
        assertEquals(1, rows(bill.mRecyclerView));
        // the row's details fold away under its arrow
        assertTrue(bill.mRecyclerView.findViewById(R.id.tv_deal_running_number).isShown());
        tap(bill, bill.mRecyclerView.findViewById(R.id.iv_more));
        // Advancing the clock by 100 ms lets the fold's posted or animated change take effect
        // before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertFalse("folded row still shows its details", bill.mRecyclerView.findViewById(R.id.tv_deal_running_number).isShown());

        WoDeQianBaoActivity balance = fromMenu(BALANCE, WoDeQianBaoActivity.class);
        // The balance screen prefixes the amount with ¥, unlike the wallet screen.
        assertEquals("¥150.00", ((TextView) balance.findViewById(R.id.tv_money)).getText().toString());
        balance.tv_zhangdan.performClick();
        YuEMingXiActivity details = next(balance, YuEMingXiActivity.class);
        assertEquals(View.GONE, details.empty_view.getVisibility());
        assertEquals(1, rows(details.mRecyclerView));
    }

    /**
     * The balance screen's rows, each showing its word and touched where it shows: recharge (its
     * bank card and pay-by-card rows), bank cards (add a card), pay password (set it), cash-out, bill.
     */
    @Test
    public void walletRowsActOnTouch() throws Exception {
        WoDeQianBaoActivity balance = fromMenu(BALANCE, WoDeQianBaoActivity.class);
        // Each entry gives a row's id, the word it must show and the screen a touch on it must
        // open.
        Object[][] rows = {{R.id.ll_chongzhi, "充值", ChongZhiActivity.class}, {R.id.ll_ka, "银行卡", BankCardListActivity.class},
                {R.id.ll_mima, "支付密码", PayManagerActivity.class},
                {R.id.ll_tixian, "提现", com.braderex.yunapp.ui.activity.qianbao.TiXianActivity.class},
                {R.id.tv_zhangdan, "账单", YuEMingXiActivity.class}};
        Intent[] opened = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            View row = balance.findViewById((Integer) rows[i][0]);
            assertTrue(rows[i][1] + " not on the row", row.isShown() && holds(row, (String) rows[i][1]));
            opened[i] = tapOpens(balance, row, (Class<?>) rows[i][2]);
        }

        ChongZhiActivity charge = show(ChongZhiActivity.class, opened[0]);
        // WeChat Pay is selected when the screen opens, and the bank option is not.
        assertTrue(charge.iv_weixin_select.isSelected() && !charge.iv_ying_hang_select.isSelected());
        tapOpens(charge, charge.linear_chongzhi_bank, BankCardListActivity.class);
        assertTrue(holds(charge.ll_weixin, "微信支付") && holds(charge.ll_zhifubao, "支付宝支付"));
        tap(charge, charge.ll_zhifubao);
        // Each payment row selects itself and clears the others, so only one mark is set at a
        // time.
        assertTrue(charge.iv_zhifubao_select.isSelected() && !charge.iv_weixin_select.isSelected());
        tap(charge, charge.ll_weixin);
        assertTrue(charge.iv_weixin_select.isSelected() && !charge.iv_zhifubao_select.isSelected());
        tap(charge, charge.ll_ying_hang);
        assertTrue(charge.iv_ying_hang_select.isSelected());

        BankCardListActivity cards = show(BankCardListActivity.class, opened[1]);
        tapOpens(cards, cards.linear_addbank_card, AddBankCardActivity.class);

        PayManagerActivity password = show(PayManagerActivity.class, opened[2]);
        tapOpens(password, password.rel_set_paypwd, com.braderex.yunapp.ui.activity.mywallet.SettingPayPwdActivity.class);
    }

    /** A recharge makes a payment request and keeps the order unpaid: the balance stays. */
    /** My earnings' this-month income opens its sources: the month's incomes of the account summed per goods. */
    @Test
    public void thisMonthsIncomeSourcesSumTheIncomesPerGoods() throws Exception {
        // The income is stamped with the current time so that it falls in this month. The finally
        // block removes it, because asShipped does not clear incomes.
        JsonObject income = new JsonObject();
        income.addProperty("cdId", "2101");
        income.addProperty("amount", "88.00");
        income.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        store.items(demo, "incomes").add(income);
        try {
            MyEarningsActivity earnings = fromMenu(EARNINGS, MyEarningsActivity.class);
            earnings.tv_thismonth_shouyi.performClick();
            SourceIncomeActivity sources = next(earnings, SourceIncomeActivity.class);
            View root = sources.getWindow().getDecorView();
            // The screen is laid out so the sources list binds its rows; holds() then finds the
            // goods' name for product 2101.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            assertTrue(holds(root, "商标注册（单类）"));
        } finally {
            store.items(demo, "incomes").remove(income);
        }
    }

    @Test
    public void rechargeStaysUnpaidUntilPaid() throws Exception {
        MainActivity main = personalTab();
        // The top-up button on the personal tab opens the same recharge screen as the balance
        // screen does.
        person(main).tv_chongzhi_btn.performClick();
        ChongZhiActivity charge = next(main, ChongZhiActivity.class);
        charge.findViewById(R.id.tv_next).performClick();
        // Pressing next with no amount is refused with a toast.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        charge.ll_zhifubao.performClick();
        charge.edit_chongzhi_money.setText("100");
        charge.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals(1, store.items(demo, "recharges").size());
        JsonObject order = store.items(demo, "recharges").get(0);
        // "100" is stored as "100.00", with status "0", unpaid.
        assertEquals("100.00", order.get("amount").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // The account still has no availableMoney field, so nothing was credited.
        assertFalse(demo.has("availableMoney"));
    }

    /**
     * The instalment plan: due periods first, then paid; all bills; repaying the due ones from the
     * balance makes the repayment order, which the pay password then pays (a wrong one is refused
     * and charges nothing).
     */
    @Test
    public void instalmentPlanAndItsRepaymentFromTheBalance() throws Exception {
        demo.addProperty("availableMoney", "5000.00");
        demo.addProperty("payPassword", "pay123456");
        WoDeHuiFenQiActivity plan = fromMenu(HUIFENQI, WoDeHuiFenQiActivity.class);
        assertEquals(View.GONE, plan.empty_view.getVisibility());
        // The server returns three periods for the account, and they show as three data rows.
        assertEquals(3, rows(plan.mRecyclerView));
        assertFalse("暂无分期还款账单 shown beside the bills", plan.findViewById(R.id.tv_emptytext).isShown());
        // The wrapper's header view holds the unpaid summary and the all-bills and pay buttons.
        View header = ((LRecyclerViewAdapter) plan.mRecyclerView.getAdapter()).getHeaderView();
        assertEquals(View.VISIBLE, header.findViewById(R.id.linear_nopaid_layout).getVisibility());

        header.findViewById(R.id.tv_allbill_accounts).performClick();
        AllWodeFenQiActivity all = next(plan, AllWodeFenQiActivity.class);
        HuiFenQiThisYearFragment thisYear = fragment(all, HuiFenQiThisYearFragment.class);
        assertEquals(3, rows(thisYear.mRecyclerView));
        assertFalse("暂无分期还款账单 shown beside the bills", thisYear.getView().findViewById(R.id.tv_emptytext).isShown());
        tap(all, all.rl_tobe_paid);
        // The to-be-paid tab is page 1 and the all tab is page 0.
        assertEquals(1, all.viewPager.getCurrentItem());
        tap(all, all.rl_all);
        assertEquals(0, all.viewPager.getCurrentItem());

        header.findViewById(R.id.tv_billto_pay).performClick();
        DialogQueRenZhiFuActivity pay = next(plan, DialogQueRenZhiFuActivity.class);
        // ll_yue selects payment from the balance, and btn_logout is the confirm button that
        // creates the repayment order.
        pay.findViewById(R.id.ll_yue).performClick();
        pay.findViewById(R.id.btn_logout).performClick();
        settle();
        assertEquals("当前可用余额:¥5000.00", ((TextView) pay.findViewById(R.id.tv_yu_e)).getText().toString());
        assertEquals(1, store.items(demo, "installmentOrders").size());
        JsonObject order = store.items(demo, "installmentOrders").get(0);
        // The due periods add up to 3000.00. The order stays unpaid, with status "0", until the
        // pay password is given.
        assertEquals("3000.00", order.get("totalAccount").getAsString());
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("5000.00", demo.get("availableMoney").getAsString());

        enterPayPassword("wrong999");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A refused password leaves the balance at 5000.00.
        assertEquals("5000.00", demo.get("availableMoney").getAsString());

        // The confirm button is pressed again to bring the password dialog back for a second
        // attempt.
        pay.findViewById(R.id.btn_logout).performClick();
        settle();
        enterPayPassword("pay123456");
        // Paying reuses the existing order, so no second repayment order appears.
        assertEquals(1, store.items(demo, "installmentOrders").size());
        assertEquals("1", order.get("orderStatus").getAsString());
        // 5000.00 minus the 3000.00 repaid leaves 2000.00.
        assertEquals("2000.00", demo.get("availableMoney").getAsString());
        // Every period of the account is marked paid, with balanceStatus "1".
        for (JsonObject period : store.items(demo, "installments")) {
            assertEquals("1", period.get("balanceStatus").getAsString());
        }
        assertEquals(BrandPaySuccessActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // all paid: the year's bills no longer offer 确认支付
        plan = fromMenu(HUIFENQI, WoDeHuiFenQiActivity.class);
        ((LRecyclerViewAdapter) plan.mRecyclerView.getAdapter()).getHeaderView().findViewById(R.id.tv_allbill_accounts).performClick();
        all = next(plan, AllWodeFenQiActivity.class);
        RecyclerView year = fragment(all, HuiFenQiThisYearFragment.class).mRecyclerView;
        View paidHeader = ((LRecyclerViewAdapter) year.getAdapter()).getHeaderView();
        assertEquals(View.INVISIBLE, paidHeader.findViewById(R.id.linear_nopaid_layout).getVisibility());
        assertFalse("确认支付 shown with nothing to pay", paidHeader.findViewById(R.id.tv_billto_pay).isShown());

        // one period unpaid beside two paid: 确认支付 asks for that period alone, all three still listed
        store.items(demo, "installments").get(0).addProperty("balanceStatus", "0");
        plan = fromMenu(HUIFENQI, WoDeHuiFenQiActivity.class);
        assertEquals(3, rows(plan.mRecyclerView));
        ((LRecyclerViewAdapter) plan.mRecyclerView.getAdapter()).getHeaderView().findViewById(R.id.tv_billto_pay).performClick();
        // ids_array is a JSON array of the periods to pay, and here it holds only the one unpaid
        // period.
        assertEquals(1, new org.json.JSONArray(shadowOf(plan).getNextStartedActivity().getStringExtra("ids_array")).length());
        ((LRecyclerViewAdapter) plan.mRecyclerView.getAdapter()).getHeaderView().findViewById(R.id.tv_allbill_accounts).performClick();
        thisYear = fragment(next(plan, AllWodeFenQiActivity.class), HuiFenQiThisYearFragment.class);
        assertEquals(3, rows(thisYear.mRecyclerView));
        ((LRecyclerViewAdapter) thisYear.mRecyclerView.getAdapter()).getHeaderView().findViewById(R.id.tv_billto_pay).performClick();
        assertEquals(1, new org.json.JSONArray(shadowOf(thisYear.getActivity()).getNextStartedActivity().getStringExtra("ids_array")).length());
    }

    /**
     * Applying for instalments: signed in, the find-service tab's trademark renewal, bought at the
     * ordinary price with the goods' instalment plan (30% down, then 40% and 30%) and Alipay: the
     * order and its three periods become the account's, the down payment unpaid.
     */
    @Test
    public void applyForInstalmentsFromTheGoodsDetail() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JsonObject certified = new JsonObject();
        certified.addProperty("accountName", "北京星辰智能科技有限公司");
        certified.addProperty("approvalStatus", "1");
        // An approved certification, with approvalStatus "1", makes the account a certified buyer.
        demo.add("certification", certified);
        LoginActivity login = show(LoginActivity.class, new Intent(app, LoginActivity.class));
        // login_zhanghao switches the login screen to the phone-and-password form.
        login.findViewById(R.id.login_zhanghao).performClick();
        login.nameTxt.setText(DEMO_PHONE);
        login.passwordTxt.setText("demo1234");
        login.loginGoBtn.performClick();
        settle();
        // a certified buyer with a bound phone, as the shop's tests sign in
        UserUtils.savePhone(app, DEMO_PHONE);
        UserUtils.saveCompleteFlag(app, true);

        MainActivity main = show(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.rl_find_service).performClick();
        settle();
        View row = null;
        // Searches every touchable view for the 商标续展 text; if several match, the last one is used.
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            if (holds(v, "商标续展")) {
                row = v;
            }
        }
        row.performClick();
        BrandCloudActivity service = next(main, BrandCloudActivity.class);
        // ll_yuanjia buys at the ordinary price, which is the path that offers instalments.
        service.findViewById(R.id.ll_yuanjia).performClick();
        BrandDiaogActivity pick = next(service, BrandDiaogActivity.class);
        assertEquals(View.VISIBLE, pick.tvFenQi.getVisibility());
        // The plan's label starts with 分3期, for three periods.
        assertTrue(pick.tvFenQi.getText().toString().startsWith("分3期"));
        pick.tvFenQi.performClick();
        pick.cominfoCheck.performClick();
        settle();

        BrandConfirPayActivity confirm = next(pick, BrandConfirPayActivity.class);
        confirm.findViewById(R.id.tv_pay_now).performClick();
        // Paying with the invoice choice unset is refused.
        assertEquals("请先填写发票信息", ShadowToast.getTextOfLatestToast());
        // no invoice this time
        confirm.fapiaoSw.setChecked(true);
        // Turning the switch on and then off sends a change each way, leaving the invoice off.
        confirm.fapiaoSw.setChecked(false);
        confirm.ll_zhifubao.performClick();
        confirm.iv_agree_select.performClick();
        confirm.findViewById(R.id.tv_pay_now).performClick();
        settle();
        assertEquals(1, store.items(demo, "orders").size());
        JsonObject order = store.items(demo, "orders").get(0);
        assertEquals("1", order.get("installment").getAsString());
        assertEquals("1", order.get("orderStatus").getAsString());
        // Example: for a total of 1000.00, the first period is 300.00 and the second 400.00.
        // setScale(2) is needed because 1000.00 × 0.3 gives 300.000, and BigDecimal.equals also
        // compares scale.
        java.math.BigDecimal total = order.get("totalAccount").getAsBigDecimal();
        List<JsonObject> periods = new java.util.ArrayList<>();
        for (JsonObject period : store.items(demo, "installments")) {
            // A period belongs to the order when its dbkey equals the order number.
            if (period.get("dbkey").getAsString().equals(order.get("orderNum").getAsString())) {
                periods.add(period);
            }
        }
        assertEquals(3, periods.size());
        assertEquals(total.multiply(new java.math.BigDecimal("0.3")).setScale(2), periods.get(0).get("amountPayable").getAsBigDecimal());
        assertEquals(total.multiply(new java.math.BigDecimal("0.4")).setScale(2), periods.get(1).get("amountPayable").getAsBigDecimal());
        // Only the down payment's status is checked, and it is still unpaid.
        assertEquals("0", periods.get(0).get("balanceStatus").getAsString());
    }

    /**
     * Coupons received from a product's offers, then my coupons by state: a usable one's use opens
     * the services it applies to; a used one; once its end time has passed, the usable one is expired.
     */
    @Test
    public void myCouponsByUseAndExpiry() throws Exception {
        // Rows 1 and 2 are the first two offers; data rows start at position 1 in these lists.
        receiveCoupons(1, 2);
        assertEquals(2, store.items(demo, "coupons").size());
        JsonObject usable = store.items(demo, "coupons").get(0);
        // Marking the second coupon used leaves one usable coupon.
        store.items(demo, "coupons").get(1).addProperty("used", "1");

        MyCouponPageActivity mine = fromMenu(COUPONS, MyCouponPageActivity.class);
        CanUseCouponFragment canUse = fragment(mine, CanUseCouponFragment.class);
        assertEquals(1, rows(canUse.mRecyclerView));
        // Position 1 is the usable list's single data row.
        item(canUse.mRecyclerView, 1).findViewById(R.id.tv_use_hongbao).performClick();
        CouponSeekServerActivity use = next(mine, CouponSeekServerActivity.class);
        assertEquals(View.VISIBLE, use.linear_server_coupon.getVisibility());
        assertTrue(use.tv_server_wild.getText().toString().startsWith("红包满减条件"));
        // The used tab's fragment shows the one used coupon.
        tap(mine, mine.rl_isused_coupon);
        settle();
        assertEquals(1, rows(fragment(mine, UsedCouponFragment.class).mRecyclerView));

        // Setting an end time in the past makes the usable coupon count as expired when the screen
        // loads again.
        usable.addProperty("endTime", "2020-01-01 00:00:00");
        mine = fromMenu(COUPONS, MyCouponPageActivity.class);
        // With its only coupon expired, the usable tab shows its empty view.
        assertEquals(View.VISIBLE, fragment(mine, CanUseCouponFragment.class).emptyView.getVisibility());
        tap(mine, mine.rl_past_coupon);
        settle();
        assertEquals(1, rows(fragment(mine, PastCouponFragment.class).mRecyclerView));
    }

    /** Receiving a coupon (once only), then picking it on the confirm-pay screen's coupon list. */
    @Test
    public void receiveACouponAndPickItAtPay() throws Exception {
        // The same offer is received twice, yet only one coupon is stored.
        GetCouponDialogActivity offers = receiveCoupons(1, 1);
        assertFalse(offers.tv_emptytext.isShown()); // 暂无红包可领 hides with the offers
        assertEquals(1, store.items(demo, "coupons").size());

        Intent pay = new Intent(RuntimeEnvironment.getApplication(), OrderCouponListActivity.class);
        // couponJson lists one item of product 2101, bought once at 800, which the received coupon
        // applies to.
        pay.putExtra("couponJson", "[{\"cdId\":\"2101\",\"productId\":\"2101\",\"buyNum\":\"1\",\"sellingPrice\":\"800\"}]");
        OrderCouponListActivity pick = show(OrderCouponListActivity.class, pay);
        assertEquals(View.GONE, pick.empty_view.getVisibility());
        assertEquals(1, pick.recycler_order_coupon.getAdapter().getItemCount());
        item(pick.recycler_order_coupon, 0).performClick();
        pick.iv_close.performClick();
        // Closing the screen returns the picked coupon in couponSelectData.
        Intent result = shadowOf(pick).getResultIntent();
        assertFalse(((java.util.List<?>) result.getSerializableExtra("couponSelectData")).isEmpty());
    }

    /** The payment voucher of an order paid by transfer, as the order screens open it. */
    @Test
    public void sendThePaymentVoucherOfAnOrder() throws Exception {
        // an unpaid order of the account paid by transfer, awaiting its proof (5), its contract needing no consent
        store.items(demo, "orders").add(new com.google.gson.JsonParser().parse("{orderNum:'HT20260001',orderStatus:'1',payType:'4',"
                + "offlinePayStatus:'5',contractStatus:0,totalAccount:900.0,detailList:[{orderNum:'HT20260001',cdName:'商标注册',orderStatus:'1'}]}").getAsJsonObject());
        // This intent opens the voucher screen directly later in the test, after the proof has
        // been sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadPayOrderActivity.class);
        intent.putExtra("orderNum", "HT20260001");
        intent.putExtra("allmoney", "900.00");
        intent.putExtra("orderType", "1");
        // sent from 我的订单's 全部 tab (its row's 上传凭证), 待付款 shown once before
        MainActivity home = personalTab();
        tap(home, person(home).getView().findViewById(R.id.my_order));
        Activity record = next(home, com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity.class);
        // The order screen's tabs are visited to-be-paid first, then all; then the row's 上传凭证 is
        // tapped, which the all tab shows first.
        for (int control : new int[]{R.id.rl_tobe_paid, R.id.rl_all, R.id.tv_upload_payorder}) {
            tap(record, record.findViewById(control));
            settle();
        }
        // The for-result intent is kept so that the voucher screen's result can be handed back to
        // the order screen later.
        Intent fromAll = shadowOf(record).getNextStartedActivityForResult().intent;
        UploadPayOrderActivity upload = show(UploadPayOrderActivity.class, fromAll);
        upload.tv_payorder_submit.performClick();
        // Submitting without a proof image is refused.
        assertEquals("请先上传支付凭证", ShadowToast.getTextOfLatestToast());

        View row = item(upload.recycler_payorder, 0);
        // a new, unsent proof form reads no check state
        assertFalse("a new proof form reads 审核中", holds(row, "审核中"));
        // the pictures' add tile reads its word and offers the picture chooser, as the proof image does
        View addTile = ((RecyclerView) row.findViewById(R.id.recycler_picselect)).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(holds(addTile, "添加图片"));
        // The add tile opens the picture dialog, which is cancelled at once.
        tap(upload, addTile.findViewById(R.id.ll_add));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        row.findViewById(R.id.iv_add_proof).performClick();
        // Taking a picture starts a chooser for a result; its reply is given by hand below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertNotNull(pick);
        java.io.File picture = java.io.File.createTempFile("voucher", ".png");
        // A small temporary file gives the upload a real file to send.
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // The chooser's reply lists the chosen paths under selectItems.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        settle();

        // Rows are fetched again because rebinding after the pick replaces their views.
        row = item(upload.recycler_payorder, 0);
        // the picture sent shows in its tile; touched, it opens in the gallery
        tapOpens(upload, ((RecyclerView) row.findViewById(R.id.recycler_picselect)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.iv_select_pic), GalleryActivity.class);
        ((TextView) row.findViewById(R.id.edit_bankaccount)).setText("北京星辰智能科技有限公司");
        ((TextView) row.findViewById(R.id.edit_bankaccount_num)).setText("SN0001");
        // 付款时间 opens the date picker (at 2019-05-18): its day wheel touched a row below the middle turns to 19, 确定 writes it
        tap(upload, row.findViewById(R.id.edit_choose_time));
        // The date picker shows in a popup window, so its views are reached through the
        // application's latest popup.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (View v : new View[]{picker.findViewById(R.id.picker_day), picker.findViewById(R.id.btn_confirm)}) {
            android.graphics.Rect shown = new android.graphics.Rect();
            v.getGlobalVisibleRect(shown);
            // The day wheel is touched a fifth of its height below its centre, while the button is
            // touched at its centre.
            float y = shown.exactCenterY() + (v instanceof android.widget.Button ? 0 : v.getHeight() / 5f);
            long now = android.os.SystemClock.uptimeMillis();
            picker.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, shown.exactCenterX(), y, 0));
            picker.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, shown.exactCenterX(), y, 0));
            // One second of clock advance lets the wheel finish turning before the next touch.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        }
        row = item(upload.recycler_payorder, 0);
        assertEquals("2019-05-19", ((TextView) row.findViewById(R.id.edit_choose_time)).getText().toString());
        ((TextView) row.findViewById(R.id.edit_paymoney)).setText("300.00");
        upload.tv_payorder_submit.performClick();
        settle();
        assertEquals(1, store.items(demo, "vouchers").size());
        JsonObject voucher = store.items(demo, "vouchers").get(0);
        assertEquals("HT20260001", voucher.get("orderNum").getAsString());
        assertEquals("300.00", voucher.get("amount").getAsString());
        assertEquals("2019-05-19", voucher.get("payTime").getAsString());
        // The image path shows that the picture was uploaded as a file before the voucher was
        // saved.
        assertTrue(voucher.get("voucherImg").getAsString().contains("/files/upload-"));
        assertTrue(upload.isFinishing());
        // back on 我的订单 only 全部 marks the order; 待付款 reads 上传凭证 until a finger pulls its list down from the top
        shadowOf(record).receiveResult(fromAll, 3, shadowOf(upload).getResultIntent());
        tap(record, record.findViewById(R.id.rl_tobe_paid));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        Fragment tabs = fragment(record, com.braderex.yunapp.ui.fragment.transaction.MyOrderFragment.class);
        ((android.support.v4.view.ViewPager) tabs.getView().findViewById(R.id.viewPager)).computeScroll(); // the frame that ends the page's slide (Robolectric draws none)
        // Child fragment 1 of the order tabs is the to-be-paid list.
        RecyclerView paying = ((com.braderex.yunapp.ui.fragment.transaction.ToBePaidOrderFragment) tabs.getChildFragmentManager().getFragments().get(1)).mRecyclerView;
        assertTrue("待付款 not as first loaded", holds(paying, "上传凭证") && !holds(paying, "审核中"));
        android.graphics.Rect top = new android.graphics.Rect();
        paying.getGlobalVisibleRect(top);
        long now = android.os.SystemClock.uptimeMillis();
        // Sends thirteen events: a down at i = 0, moves for i from 1 to 11, and an up at i = 12.
        // They start 10 px below the list's top and move 40 px each, a 480 px pull down over 240
        // ms.
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i < 12 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP;
            record.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, action, top.exactCenterX(), top.top + 10 + 40 * i, 0));
        }
        settle();
        // Only the pull reloads the to-be-paid list, so 审核中 appears there now.
        assertTrue("待付款 not reloaded by a pull", holds(paying, "审核中"));

        UploadPayOrderActivity again = show(UploadPayOrderActivity.class, intent);
        // Once a proof is stored, the submit button is hidden.
        assertEquals(View.INVISIBLE, again.tv_payorder_submit.getVisibility());
        // the stored proof shows its state on the reopened form
        TextView state = item(again.recycler_payorder, 0).findViewById(R.id.tv_check_results);
        android.graphics.Rect drawn = new android.graphics.Rect();
        assertTrue("审核中 not shown", state.isShown() && state.getGlobalVisibleRect(drawn) && "审核中".equals(state.getText().toString()));

        // reopened from a fresh 我的订单 (the row's 查看审核结果) and from the order's detail (its 查看审核结果): the sent proof, 审核中, no 提交
        MainActivity main = personalTab();
        tap(main, person(main).getView().findViewById(R.id.my_order));
        Activity orders = next(main, com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity.class);
        TextView review = orders.findViewById(R.id.tv_upload_payorder);
        // A fresh order list offers 查看审核结果 instead of upload once the proof is under review.
        assertEquals("查看审核结果", review.getText().toString());
        tap(orders, review);
        UploadPayOrderActivity fromList = show(UploadPayOrderActivity.class, shadowOf(orders).getNextStartedActivityForResult().intent);
        // Tapping the order number opens the order detail, which has its own 查看审核结果.
        tap(orders, orders.findViewById(R.id.tv_order_num));
        Activity detail = show(com.braderex.yunapp.ui.activity.brandtransaction.OrderDetailActivity.class, shadowOf(orders).getNextStartedActivityForResult().intent);
        TextView detailReview = detail.findViewById(R.id.tv_upload_payorder);
        assertEquals("查看审核结果", detailReview.getText().toString());
        tap(detail, detailReview);
        // Both reopened voucher screens must show the sent proof's review state, account number,
        // date and amount, and must leave by their back icon.
        for (UploadPayOrderActivity reopened : new UploadPayOrderActivity[]{fromList, next(detail, UploadPayOrderActivity.class)}) {
            View sent = item(reopened.recycler_payorder, 0);
            assertEquals("提交 shown on a sent proof", View.INVISIBLE, reopened.tv_payorder_submit.getVisibility());
            assertTrue("sent proof not shown", holds(sent, "审核中") && holds(sent, "SN0001") && holds(sent, "2019-05-19") && holds(sent, "300.00"));
            leaveByBackIcon(reopened);
        }
        // The detail and order screens are left the same way, by their back icons.
        leaveByBackIcon(detail);
        leaveByBackIcon(orders);
    }
}
