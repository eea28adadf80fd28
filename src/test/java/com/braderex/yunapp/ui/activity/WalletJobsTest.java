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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.installment.UploadPayOrderActivity;
import com.braderex.yunapp.ui.activity.mycoupon.GetCouponDialogActivity;
import com.braderex.yunapp.ui.activity.mycoupon.OrderCouponListActivity;
import com.braderex.yunapp.ui.activity.mywallet.BankCardListActivity;
import com.braderex.yunapp.ui.activity.qianbao.ChongZhiActivity;
import com.braderex.yunapp.ui.getcash.AddBankCardActivity;
import com.braderex.yunapp.ui.getcash.MyGetCashActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet's jobs through their screens against the stand-in server: balance and bill, setting,
 * modifying and recovering the pay password, cash-out to a bank card, the payment voucher of an
 * order paid by transfer (instalments), receiving a coupon and picking it at pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletJobsTest {

    private static final String DEMO_PHONE = "13800000000";

    private Store store;
    private JsonObject demo;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account(DEMO_PHONE);
        JsonObject shipped = store.data.find("accounts", "phone", DEMO_PHONE);
        for (String field : shipped.keySet()) {
            demo.add(field, shipped.get(field).deepCopy());
        }
        for (String field : new java.util.ArrayList<>(demo.keySet())) {
            if (!shipped.has(field)) {
                demo.remove(field);
            }
        }
        for (String kind : new String[]{"bankCards", "cashOuts", "walletRecords", "coupons", "installments",
                "installmentOrders", "vouchers", "recharges"}) {
            store.items(demo, kind).clear();
        }
        Context app = RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, DEMO_PHONE);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        T shown = Robolectric.buildActivity(type, started).setup().get();
        settle();
        return shown;
    }

    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        T shown = Robolectric.buildActivity(type).setup().get();
        settle();
        return shown;
    }

    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no list item " + position, holder);
        return holder.itemView;
    }

    private void addCard() throws Exception {
        AddBankCardActivity add = open(AddBankCardActivity.class);
        add.edit_withcard_username.setText("王小明");
        add.edit_idcard_bankadd.setText("110101199003071233");
        add.edit_addbankcard_num.setText("6222021234567890128");
        add.edit_addbankcard_phone.setText("123");
        add.tv_submit_bindbank_card.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        add.edit_addbankcard_phone.setText("13900001111");
        add.tv_submit_bindbank_card.performClick();
        settle();
        assertEquals(1, store.items(demo, "bankCards").size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void cashOutToABankCardThenTheBillShowsIt() throws Exception {
        addCard();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardListActivity.class);
        intent.putExtra("isFromEarning", "1");
        BankCardListActivity cards = Robolectric.buildActivity(BankCardListActivity.class, intent).setup().get();
        settle();
        item(cards.linear_bankcard_list, 0).performClick();
        MyGetCashActivity cash = next(cards, MyGetCashActivity.class);
        assertEquals("320.50", cash.tv_amount.getText().toString());
        assertEquals("139****1111", cash.tv_phone_num.getText().toString());

        cash.tvGetCashSubmit.performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        cash.verification_code_btn.performClick();
        settle();
        cash.edit_authcode.setText(store.pendingSmsCode("13900001111"));
        cash.tvGetCashSubmit.performClick();
        settle();
        assertEquals("0.00", demo.get("incomeMoney").getAsString());
        assertEquals(1, store.items(demo, "cashOuts").size());

        HuiJuWalletActivity wallet = open(HuiJuWalletActivity.class);
        assertEquals("0.00", wallet.tv_money.getText().toString());
        wallet.linear_bill_record.performClick();
        HuiJuWalletBillActivity bill = next(wallet, HuiJuWalletBillActivity.class);
        assertEquals(View.GONE, bill.empty_view.getVisibility());
        assertEquals(1, ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) bill.mRecyclerView.getAdapter()).getInnerAdapter().getItemCount());
    }

    @Test
    public void setThePayPassword() throws Exception {
        SetHuiJuWalletPayPwdActivity set = open(SetHuiJuWalletPayPwdActivity.class);
        assertEquals("138****0000", set.edit_phonenum3.getText().toString());
        set.edit_first_paypwd.setText("12345");
        set.tv_next_setpwd.performClick();
        assertEquals("密码格式不正确，请输入6-14位", ShadowToast.getTextOfLatestToast());
        set.edit_first_paypwd.setText("pay123456");
        set.edit_second_paypwd.setText("pay654321");
        set.tv_next_setpwd.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        set.verification_code_btn.performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        set.edit_second_paypwd.setText("pay123456");
        set.edit_authcode.setText(store.pendingSmsCode(DEMO_PHONE));
        set.tv_next_setpwd.performClick();
        settle();
        assertEquals("pay123456", demo.get("payPassword").getAsString());
    }

    @Test
    public void modifyThePayPassword() throws Exception {
        demo.addProperty("payPassword", "pay123456");
        ReSetPayPwdActivity modify = open(ReSetPayPwdActivity.class);
        modify.edit_old_pwd.setText("wrong999");
        modify.edit_new_pwd.setText("new123456");
        modify.edit_confirm_pwd.setText("new123456");
        modify.tv_next_setpwd.performClick();
        settle();
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("pay123456", demo.get("payPassword").getAsString());

        modify.edit_old_pwd.setText("pay123456");
        modify.tv_next_setpwd.performClick();
        settle();
        assertEquals("new123456", demo.get("payPassword").getAsString());
        assertTrue(modify.isFinishing());
    }

    @Test
    public void recoverAForgottenPayPassword() throws Exception {
        demo.addProperty("payPassword", "pay123456");
        ReSetPayPwdActivity modify = open(ReSetPayPwdActivity.class);
        modify.tv_forget_pwd.performClick();
        ForgetWalletPwdActivity forget = next(modify, ForgetWalletPwdActivity.class);
        forget.verification_code_btn.performClick();
        settle();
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

    @Test
    public void receiveACouponAndPickItAtPay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCouponDialogActivity.class);
        intent.putExtra("cdid", "2101");
        GetCouponDialogActivity get = Robolectric.buildActivity(GetCouponDialogActivity.class, intent).setup().get();
        settle();
        View first = item(get.mRecyclerView, 1);
        first.findViewById(R.id.tv_use_hongbao).performClick();
        settle();
        assertEquals(1, store.items(demo, "coupons").size());
        first.findViewById(R.id.tv_use_hongbao).performClick();
        settle();
        assertEquals(1, store.items(demo, "coupons").size());

        Intent pay = new Intent(RuntimeEnvironment.getApplication(), OrderCouponListActivity.class);
        pay.putExtra("couponJson", "[{\"cdId\":\"2101\",\"productId\":\"2101\",\"buyNum\":\"1\",\"sellingPrice\":\"800\"}]");
        OrderCouponListActivity pick = Robolectric.buildActivity(OrderCouponListActivity.class, pay).setup().get();
        settle();
        assertEquals(View.GONE, pick.empty_view.getVisibility());
        assertEquals(1, pick.recycler_order_coupon.getAdapter().getItemCount());
        item(pick.recycler_order_coupon, 0).performClick();
        pick.iv_close.performClick();
        Intent result = shadowOf(pick).getResultIntent();
        assertFalse(((java.util.List<?>) result.getSerializableExtra("couponSelectData")).isEmpty());
    }

    @Test
    public void sendThePaymentVoucherOfAnOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadPayOrderActivity.class);
        intent.putExtra("orderNum", "HT20260001");
        intent.putExtra("allmoney", "900.00");
        intent.putExtra("orderType", "1");
        UploadPayOrderActivity upload = Robolectric.buildActivity(UploadPayOrderActivity.class, intent).setup().get();
        settle();
        upload.tv_payorder_submit.performClick();
        assertEquals("请先上传支付凭证", ShadowToast.getTextOfLatestToast());

        View row = item(upload.recycler_payorder, 0);
        row.findViewById(R.id.iv_add_proof).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertNotNull(pick);
        java.io.File picture = java.io.File.createTempFile("voucher", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(picture.getAbsolutePath());
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        settle();

        row = item(upload.recycler_payorder, 0);
        ((TextView) row.findViewById(R.id.edit_bankaccount)).setText("北京星辰智能科技有限公司");
        ((TextView) row.findViewById(R.id.edit_bankaccount_num)).setText("SN0001");
        ((TextView) row.findViewById(R.id.edit_choose_time)).setText("2026-12-01");
        ((TextView) row.findViewById(R.id.edit_paymoney)).setText("300.00");
        upload.tv_payorder_submit.performClick();
        settle();
        assertEquals(1, store.items(demo, "vouchers").size());
        JsonObject voucher = store.items(demo, "vouchers").get(0);
        assertEquals("HT20260001", voucher.get("orderNum").getAsString());
        assertEquals("300.00", voucher.get("amount").getAsString());
        assertTrue(voucher.get("voucherImg").getAsString().contains("/files/upload-"));
        assertTrue(upload.isFinishing());

        UploadPayOrderActivity again = Robolectric.buildActivity(UploadPayOrderActivity.class, intent).setup().get();
        settle();
        assertEquals(View.INVISIBLE, again.tv_payorder_submit.getVisibility());
    }

    /**
     * My coupons by state, through the presenter the coupon tabs use (the tabs themselves are not
     * in the build yet): usable, used and expired.
     */
    @Test
    public void myCouponsByUseAndExpiry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCouponDialogActivity.class);
        intent.putExtra("cdid", "2101");
        GetCouponDialogActivity get = Robolectric.buildActivity(GetCouponDialogActivity.class, intent).setup().get();
        settle();
        item(get.mRecyclerView, 1).findViewById(R.id.tv_use_hongbao).performClick();
        settle();
        item(get.mRecyclerView, 2).findViewById(R.id.tv_use_hongbao).performClick();
        settle();
        assertEquals(2, store.items(demo, "coupons").size());
        store.items(demo, "coupons").get(0).addProperty("used", "1");
        store.items(demo, "coupons").get(1).addProperty("endTime", "2020-01-01 00:00:00");

        final java.util.Map<Integer, com.braderex.yunapp.bean.MyCouponPageListBean> pages = new java.util.HashMap<>();
        for (final int state : new int[]{1, 2, 3}) {
            com.braderex.yunapp.ui.activity.mycoupon.presenter.MyCouponApi api = new com.braderex.yunapp.ui.activity.mycoupon.presenter.MyCouponApi();
            api.setMyCouponCallback(new com.braderex.common.network.callback.IDataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    pages.put(state, (com.braderex.yunapp.bean.MyCouponPageListBean) data);
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
            api.requestMyCoupons(get, 1, 10, state);
            settle();
        }
        assertEquals("0", pages.get(1).count);
        assertEquals("新人专享券", pages.get(2).list.get(0).couponName);
        assertEquals("商标注册满减券", pages.get(3).list.get(0).couponName);
    }

    /**
     * The instalment plan's due and paid periods, through the presenter the instalment screens use
     * (the screens themselves are not in the build yet).
     */
    @Test
    public void instalmentPlanDueAndPaidPeriods() throws Exception {
        final Object[] got = new Object[2];
        com.braderex.yunapp.presenter.HuiFenQiPresenter presenter = new com.braderex.yunapp.presenter.HuiFenQiPresenter();
        presenter.setHuiFenQiInfoCallBack(new com.braderex.common.network.callback.IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                got[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        presenter.setHuiFenQiThisYearCallBack(new com.braderex.common.network.callback.IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                got[1] = data;
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        presenter.loadHuiFenQiInfo(app);
        presenter.loadHuiFenQiThisYear(app);
        settle();
        com.braderex.yunapp.bean.HuiFenQiLastBean last = (com.braderex.yunapp.bean.HuiFenQiLastBean) got[0];
        assertEquals("1500.00", last.installmentAmount);
        assertEquals("2", last.lastList.get(0).period);
        com.braderex.yunapp.bean.HuiFenQiThisYearBean all = (com.braderex.yunapp.bean.HuiFenQiThisYearBean) got[1];
        assertEquals("3000.00", all.installmentAmount);
        assertEquals(2, all.pendingPay.size());
        assertEquals(1, all.paidList.size());
    }

    /** A recharge makes a payment request and keeps the order unpaid: the balance stays. */
    @Test
    public void rechargeStaysUnpaidUntilPaid() throws Exception {
        ChongZhiActivity charge = open(ChongZhiActivity.class);
        charge.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        charge.ll_zhifubao.performClick();
        charge.edit_chongzhi_money.setText("100");
        charge.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals(1, store.items(demo, "recharges").size());
        JsonObject order = store.items(demo, "recharges").get(0);
        assertEquals("100.00", order.get("amount").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertFalse(demo.has("availableMoney"));
    }

    /**
     * Repaying a due instalment period from the balance, through the presenter the repayment
     * screens (instalment confirm-pay, not in the build yet) use, with the body they build.
     */
    @Test
    public void repayAnInstalmentPeriodFromTheBalance() throws Exception {
        demo.addProperty("availableMoney", "2000.00");
        final Object[] got = new Object[2];
        com.braderex.yunapp.presenter.OrderPresenter2 presenter = new com.braderex.yunapp.presenter.OrderPresenter2();
        presenter.setYuePayCallBack(new com.braderex.common.network.callback.IDataCallBack<com.braderex.yunapp.bean.OrderBrandBean>() {
            @Override
            public void onSuccess(com.braderex.yunapp.bean.OrderBrandBean data) {
                got[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
                got[1] = msg;
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        presenter.loadHuiFenQiRepayments(app, com.braderex.common.util.EncryptUtils.encrypt(
                "{\"payType\":\"0\",\"orderSource\":\"2\",\"installmentIdList\":[\"I2\",\"I3\"]}"));
        settle();
        assertEquals("余额不足", got[1]);

        presenter.loadHuiFenQiRepayments(app, com.braderex.common.util.EncryptUtils.encrypt(
                "{\"payType\":\"0\",\"orderSource\":\"2\",\"installmentIdList\":[\"I2\"]}"));
        settle();
        com.braderex.yunapp.bean.OrderBrandBean order = (com.braderex.yunapp.bean.OrderBrandBean) got[0];
        assertNotNull(order);
        assertEquals("1500.00", order.order.totalAccount);
        assertEquals("500.00", demo.get("availableMoney").getAsString());
        for (JsonObject period : store.items(demo, "installments")) {
            assertEquals(period.get("id").getAsString().equals("I3") ? "0" : "1", period.get("balanceStatus").getAsString());
        }
    }

    /**
     * Applying for instalments, through the presenter and body the confirm-pay screens (not in the
     * build yet) use: the order is made, split into periods, and the down payment is asked for.
     */
    @Test
    public void applyForInstalments() throws Exception {
        final Object[] got = new Object[1];
        com.braderex.yunapp.presenter.OrderPresenter2 presenter = new com.braderex.yunapp.presenter.OrderPresenter2();
        presenter.setHuiFenQiOrderCallBack(new com.braderex.common.network.callback.IDataCallBack<com.braderex.yunapp.bean.OrderBrandBean>() {
            @Override
            public void onSuccess(com.braderex.yunapp.bean.OrderBrandBean data) {
                got[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
                got[0] = msg;
            }
        });
        presenter.loadHuiFenQiOrders(RuntimeEnvironment.getApplication(), com.braderex.common.util.EncryptUtils.encrypt(
                "{\"payType\":\"1\",\"orderSource\":\"2\",\"installmentNum\":\"3\","
                        + "\"shoppingCartList\":[{\"cdId\":\"5101\",\"productId\":\"5101\",\"buyNum\":\"1\"}]}"));
        settle();
        com.braderex.yunapp.bean.OrderBrandBean order = (com.braderex.yunapp.bean.OrderBrandBean) got[0];
        assertNotNull(order.aliPay);
        int mine = 0;
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (JsonObject period : store.items(demo, "installments")) {
            if (period.get("dbkey").getAsString().equals(order.order.orderNum)) {
                mine++;
                sum = sum.add(new java.math.BigDecimal(period.get("amountPayable").getAsString()));
                assertEquals("0", period.get("balanceStatus").getAsString());
            }
        }
        assertEquals(3, mine);
        assertEquals(0, sum.compareTo(new java.math.BigDecimal(store.items(demo, "orders").get(0).get("totalAccount").getAsString())));
        store.items(demo, "orders").remove(0);
    }
}
