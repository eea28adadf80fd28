/*
 * Serves the app's wallet, cash-out, instalment, payment-voucher and coupon requests from account
 * data in the Store. Most handlers first resolve the signed-in account through AccountHandlers and
 * then read or change that account's lists. The Alipay and WeChat Pay requests it returns are
 * built locally, without the signatures those services' SDKs check.
 */
package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wallet area: the wallet's phone, SMS codes and pay password (kept on the account, checked on
 * change), the wallet records and balance bills, recharge orders (kept unpaid), bank cards for
 * cash-out and the cash-out itself (from the account's withdrawable income, with the card phone's
 * SMS code), instalment plans (the data file's installmentPlans of the account, then the account's
 * own) and their repayment orders, payment vouchers of orders paid by transfer, and coupons: the
 * data file's couponOffers that an account receives, its coupons by state (1 usable, 2 used,
 * 3 expired) and the ones an order may use.
 */
public class WalletHandlers {

    private final Store store;
    private final AccountHandlers accounts;
    private final ShopHandlers shop;

    public WalletHandlers(Store store, AccountHandlers accounts, ShopHandlers shop) {
        this.store = store;
        this.accounts = accounts;
        this.shop = shop;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static BigDecimal money(JsonObject o, String field) {
        String s = Data.text(o, field);
        return new BigDecimal(s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObject result(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    // ---- wallet phone and pay password

    /** HuiJuWalletPhoneBean: the wallet of the account (its phone, balance, whether a pay password is set). */
    public Reply phone(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", Data.text(user, "id"));
        r.addProperty("userLoginname", Data.text(user, "loginName"));
        r.addProperty("userPhone", Data.text(user, "phone"));
        r.addProperty("companyName", Data.text(user, "companyName"));
        r.addProperty("nickName", Data.text(user, "nickName"));
        r.addProperty("availableMoney", money(user, "availableMoney").toPlainString());
        r.addProperty("payPassword", user.has("payPassword") ? "1" : "");
        r.addProperty("cashAvailableMoney", money(user, "incomeMoney").toPlainString());
        return Reply.ok(r);
    }

    /** WalletSetPwdBean: sends an SMS code to the wallet's own phone only. */
    public Reply mobileCode(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String phone = AccountHandlers.firstOf(c, "mobile", "phone");
        if (!phone.equals(Data.text(user, "phone"))) {
            return Reply.ok(result("0", "手机号与钱包绑定手机号不一致"));
        }
        store.newSmsCode(phone, "wallet");
        return Reply.ok(result("1", "验证码已发送"));
    }

    /** Sets (or, after a forgotten one, sets anew) the pay password, with the wallet phone's SMS code. */
    public Reply setPayPassword(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String pwd = c.text("payPassword");
        if (pwd.length() < 6 || pwd.length() > 14) {
            return Reply.ok(result("0", "密码格式不正确，请输入6-14位"));
        }
        if (!c.text("phone").equals(Data.text(user, "phone")) || !store.useSmsCode(c.text("phone"), c.text("code"))) {
            return Reply.ok(result("0", "短信验证码错误"));
        }
        user.addProperty("payPassword", pwd);
        return Reply.ok(result("1", "支付密码设置成功"));
    }

    /** IsSetPayPwdBean: validate "1" when the password given is the account's pay password. */
    public Reply validatePayPassword(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!user.has("payPassword")) {
            return Reply.fail("请先设置支付密码");
        }
        JsonObject r = new JsonObject();
        r.addProperty("validate", Data.text(user, "payPassword").equals(c.text("payPassword")) ? "1" : "0");
        return Reply.ok(r);
    }

    public Reply modifyPayPassword(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!user.has("payPassword")) {
            return Reply.fail("请先设置支付密码");
        }
        if (!Data.text(user, "payPassword").equals(c.text("payPassword"))) {
            return Reply.fail("旧密码错误");
        }
        String pwd = c.text("payPasswordNew");
        if (pwd.length() < 6 || pwd.length() > 14) {
            return Reply.fail("密码格式不正确，请输入6-14位");
        }
        user.addProperty("payPassword", pwd);
        return Reply.ok("支付密码修改成功", "");
    }

    /** A WeChat app pay request for an order (nothing is charged: there is no WeChat here). */
    private JsonObject weChat(String orderNo) {
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "wx-stub");
        wx.addProperty("partnerid", "stub-merchant");
        // WeChat Pay issues the prepay id from its own unified-order call; here it is made locally
        // from the order number, alongside a fixed appid and partnerid.
        wx.addProperty("prepayid", "wx" + orderNo);
        // The nonce is derived from a fresh store id rather than generated as a random string, so
        // it follows the order in which ids are handed out.
        wx.addProperty("noncestr", Long.toHexString(store.newId() * 2654435761L));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("package", "Sign=WXPay");
        // The sign is the hex of Java's String.hashCode over the order number and nonce only, with
        // no merchant key. WeChat Pay instead signs every request field with the merchant API key
        // (MD5 or HMAC-SHA256, or RSA in its v3 API), so a real SDK signature check would reject
        // this value.
        wx.addProperty("sign", Integer.toHexString((orderNo + wx.get("noncestr").getAsString()).hashCode()));
        return wx;
    }

    // ---- records and bills

    /** HuiJuWalletRecordBean: the account's wallet records, newest first. */
    public Reply records(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> all = new ArrayList<>(store.items(user, "walletRecords"));
        java.util.Collections.reverse(all);
        int size = c.num("pageSize", 10);
        JsonObject r = new JsonObject();
        r.addProperty("total", String.valueOf(all.size()));
        r.addProperty("pageSize", String.valueOf(size));
        r.addProperty("pages", String.valueOf((all.size() + size - 1) / Math.max(1, size)));
        r.add("list", Data.array(Data.page(all, c.num("pageNo", 1), size)));
        return Reply.ok(r);
    }

    /** BillListInfoBean: the account's balance bills (the same records, in the bill form), newest first. */
    public Reply bills(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject rec : store.items(user, "walletRecords")) {
            JsonObject b = new JsonObject();
            b.addProperty("transResName", Data.text(rec, "bizTypeDesc"));
            b.addProperty("transType", Data.text(rec, "changeType"));
            b.addProperty("updateMoney", Data.text(rec, "changeAmt"));
            // this list's times are read as milliseconds
            String millis = "";
            try {
                millis = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Data.text(rec, "createTime")).getTime());
            } catch (java.text.ParseException e) {
                // left empty: the app then shows no time
            }
            b.addProperty("createTime", millis);
            b.addProperty("notifyTime", millis);
            b.addProperty("orderSn", Data.text(rec, "bookSerialNo"));
            b.addProperty("payMent", Data.text(rec, "payTypeDesc"));
            b.addProperty("payNum", Data.text(rec, "bookSerialNo"));
            b.addProperty("productName", Data.text(rec, "remark"));
            b.addProperty("starts", "1");
            all.add(0, b);
        }
        JsonObject r = new JsonObject();
        r.add("list", Data.array(Data.page(all, c.num("pageNo", 1), c.num("pageSize", 10))));
        return Reply.ok(r);
    }

    private void addRecord(JsonObject user, String bizType, String changeType, BigDecimal amount, String remark) {
        JsonObject rec = new JsonObject();
        rec.addProperty("createTime", now());
        rec.addProperty("rechargeTime", now());
        rec.addProperty("bizTypeDesc", bizType);
        rec.addProperty("changeType", changeType);
        rec.addProperty("changeTypeDesc", "1".equals(changeType) ? "收入" : "支出");
        rec.addProperty("changeAmt", amount.toPlainString());
        rec.addProperty("bookSerialNo", "W" + store.newId());
        rec.addProperty("payTypeDesc", "银行卡");
        rec.addProperty("remark", remark);
        store.items(user, "walletRecords").add(rec);
    }

    /**
     * ChongZhiBean: a recharge order kept unpaid (payType 1 Alipay, 2 WeChat); the balance changes
     * only when a payment is confirmed, which this stand-in never does by itself.
     */
    public Reply recharge(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.text("investCount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return Reply.fail("充值金额有误");
        }
        if (amount.signum() <= 0) {
            return Reply.fail("充值金额有误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", "R" + store.newId());
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("payMent", c.text("payMent"));
        order.addProperty("status", "0");
        order.addProperty("createTime", now());
        store.items(user, "recharges").add(order);
        JsonObject r = new JsonObject();
        if ("1".equals(c.text("payMent"))) {
            // In a real alipay.trade.app.pay order string, out_trade_no, total_amount and subject
            // sit inside a URL-encoded biz_content JSON, next to charset, sign_type, timestamp,
            // version and an RSA sign. Here they are plain, unencoded and unsigned top-level
            // parameters, so the Alipay SDK would not accept the string. The strings built for
            // instalment repayment and down payment are formed the same way.
            r.addProperty("aliPay", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + Data.text(order, "outTradeNo")
                    + "&total_amount=" + amount.toPlainString() + "&subject=余额充值");
        } else {
            r.add("wxPay", weChat(Data.text(order, "outTradeNo")));
        }
        return Reply.ok(r);
    }

    // ---- bank cards and cash-out

    /** NewBankListInfoBean: the account's bank cards. */
    public Reply bankCards(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject r = new JsonObject();
        r.add("list", Data.array(store.items(user, "bankCards")));
        return Reply.ok(r);
    }

    public Reply addBankCard(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String no = c.text("bankNo");
        if (!no.matches("\\d{12,19}")) {
            return Reply.fail("请输入正确的银行卡号");
        }
        if (!c.text("phone").matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号码");
        }
        for (JsonObject card : store.items(user, "bankCards")) {
            if (no.equals(Data.text(card, "bankNo"))) {
                return Reply.fail("该银行卡已添加");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", String.valueOf(store.newId()));
        card.addProperty("loginName", Data.text(user, "loginName"));
        card.addProperty("userName", c.text("username"));
        card.addProperty("identityNo", c.text("identityNo"));
        card.addProperty("bankNo", no);
        card.addProperty("phone", c.text("phone"));
        card.addProperty("cardType", "储蓄卡");
        card.addProperty("belongBank", no.startsWith("62") ? "中国银联" : "银行卡");
        card.addProperty("delStatus", "0");
        card.addProperty("createTime", now());
        store.items(user, "bankCards").add(card);
        return Reply.ok("添加成功", "");
    }

    private JsonObject card(JsonObject user, String bankNo) {
        for (JsonObject card : store.items(user, "bankCards")) {
            if (Data.text(card, "bankNo").equals(bankNo)) {
                return card;
            }
        }
        return null;
    }

    /** BankIncomeToatalBean: the card and the account's withdrawable income. */
    public Reply cardAndIncome(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject card = card(user, c.text("bankNo"));
        if (card == null) {
            return Reply.fail("银行卡不存在");
        }
        JsonObject info = new JsonObject();
        for (String f : new String[]{"belongBank", "bankNo", "cardType", "phone"}) {
            info.addProperty(f, Data.text(card, f));
        }
        JsonObject r = new JsonObject();
        r.addProperty("incomeWithdrawableAmount", money(user, "incomeMoney").toPlainString());
        r.add("bankInfo", info);
        return Reply.ok(r);
    }

    /** An SMS code to a card's reserved phone. */
    public Reply cardSmsCode(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String phone = c.text("phone");
        boolean known = false;
        for (JsonObject card : store.items(user, "bankCards")) {
            known |= phone.equals(Data.text(card, "phone"));
        }
        if (!known) {
            return Reply.fail("手机号与银行预留手机号不一致");
        }
        store.newSmsCode(phone, "withdraw");
        return Reply.ok("验证码已发送", "");
    }

    /** Cash-out of income to a card: checks the card phone's code and the amount, then books it. */
    public Reply withdraw(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject card = card(user, c.text("bankNo"));
        if (card == null) {
            return Reply.fail("银行卡不存在");
        }
        if (!store.useSmsCode(Data.text(card, "phone"), c.text("smsCode"))) {
            return Reply.fail("短信验证码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.text("carryIncomeAmount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return Reply.fail("提现金额有误");
        }
        BigDecimal income = money(user, "incomeMoney");
        if (amount.signum() <= 0 || amount.compareTo(income) > 0) {
            return Reply.fail("可提现金额不足");
        }
        user.addProperty("incomeMoney", income.subtract(amount).toPlainString());
        JsonObject out = new JsonObject();
        out.addProperty("id", String.valueOf(store.newId()));
        out.addProperty("bankNo", Data.text(card, "bankNo"));
        out.addProperty("carryIncomeAmount", amount.toPlainString());
        out.addProperty("status", "0");
        out.addProperty("createTime", now());
        store.items(user, "cashOuts").add(out);
        addRecord(user, "提现", "2", amount, "提现至尾号" + Data.text(card, "bankNo").substring(Data.text(card, "bankNo").length() - 4));
        return Reply.ok("提现申请已提交", "");
    }

    /**
     * MyEarningInfoBean: the account's income this and last month (its incomes by createTime) and
     * what it may withdraw (incomeMoney).
     */
    public Reply earnings(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        java.util.Calendar cal = java.util.Calendar.getInstance();
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
        cal.add(java.util.Calendar.MONTH, -1);
        String lastMonth = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
        BigDecimal thisSum = BigDecimal.ZERO.setScale(2);
        BigDecimal lastSum = BigDecimal.ZERO.setScale(2);
        for (JsonObject in : store.items(user, "incomes")) {
            String time = Data.text(in, "createTime");
            if (time.startsWith(thisMonth)) {
                thisSum = thisSum.add(money(in, "amount"));
            } else if (time.startsWith(lastMonth)) {
                lastSum = lastSum.add(money(in, "amount"));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("thisMonthIncomeAmount", thisSum);
        r.addProperty("lastMonthIncomeAmount", lastSum);
        r.addProperty("incomeWithdrawableAmount", money(user, "incomeMoney"));
        return Reply.ok(r);
    }

    /** GetCashHistoryBean: the account's cash-outs, newest first, and their total. */
    public Reply cashOutRecords(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        JsonArray list = new JsonArray();
        for (JsonObject out : store.items(user, "cashOuts")) {
            total = total.add(money(out, "carryIncomeAmount"));
            JsonObject card = card(user, Data.text(out, "bankNo"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Data.text(out, "id"));
            row.addProperty("carryIncomeAmount", Data.text(out, "carryIncomeAmount"));
            row.addProperty("carryStatus", Integer.parseInt(Data.text(out, "status")));
            row.addProperty("createTime", Data.text(out, "createTime"));
            row.addProperty("cardNo", Data.text(out, "bankNo"));
            row.addProperty("acctName", card == null ? "" : Data.text(card, "userName"));
            row.addProperty("acctBank", card == null ? "" : Data.text(card, "belongBank"));
            row.addProperty("loginName", Data.text(user, "loginName"));
            list.add(row);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        JsonObject r = new JsonObject();
        r.addProperty("carryIncomeAmountTotal", total);
        r.add("carryIncomeRecordVoList", newestFirst);
        return Reply.ok(r);
    }

    // ---- instalments

    private List<JsonObject> plans(JsonObject user) {
        List<JsonObject> mine = store.items(user, "installments");
        if (mine.isEmpty() && !user.has("installmentsLoaded")) {
            user.addProperty("installmentsLoaded", true);
            for (JsonObject p : store.data.list("installmentPlans")) {
                if (Data.text(user, "phone").equals(Data.text(p, "phone"))) {
                    mine.add(p.deepCopy());
                }
            }
        }
        return mine;
    }

    private static BigDecimal sum(List<JsonObject> list) {
        BigDecimal s = BigDecimal.ZERO.setScale(2);
        for (JsonObject p : list) {
            s = s.add(money(p, "amountPayable"));
        }
        return s;
    }

    /** Periods as the app reads them: their times (kept as dates) in milliseconds. */
    private static List<JsonObject> asSent(List<JsonObject> periods) {
        List<JsonObject> sent = new ArrayList<>();
        for (JsonObject p : periods) {
            JsonObject copy = p.deepCopy();
            for (String field : new String[]{"createTime", "overdueTime", "paymentTime"}) {
                try {
                    Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Data.text(p, field));
                    copy.addProperty(field, String.valueOf(time.getTime()));
                } catch (java.text.ParseException e) {
                    copy.remove(field);
                }
            }
            sent.add(copy);
        }
        return sent;
    }

    /** HuiFenQiLastBean: the periods due next (the earliest unpaid period of each plan). */
    public Reply installmentLast(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> last = new ArrayList<>();
        for (JsonObject p : plans(user)) {
            if (!"1".equals(Data.text(p, "balanceStatus"))) {
                boolean earlier = false;
                for (JsonObject q : last) {
                    earlier |= Data.text(q, "dbkey").equals(Data.text(p, "dbkey"));
                }
                if (!earlier) {
                    last.add(p);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("installmentAmount", sum(last).toPlainString());
        r.add("lastList", Data.array(asSent(last)));
        return Reply.ok(r);
    }

    /** HuiFenQiThisYearBean: all periods, split into pending and paid. */
    public Reply installmentList(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> pending = new ArrayList<>();
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject p : plans(user)) {
            ("1".equals(Data.text(p, "balanceStatus")) ? paid : pending).add(p);
        }
        JsonObject r = new JsonObject();
        r.addProperty("installmentAmount", sum(pending).toPlainString());
        r.add("pendingPay", Data.array(asSent(pending)));
        r.add("paidList", Data.array(asSent(paid)));
        return Reply.ok(r);
    }

    /**
     * OrderBrandBean: a repayment order for pending instalment periods (installmentIdList, or the
     * periods of a repayment order already made, orderNum). Balance (payType 0) is refused when the
     * balance can't cover it, else the order waits for the pay password (vacancyPay); Alipay /
     * WeChat answer a payment request and keep the order unpaid; offline (4) waits for its payment
     * voucher.
     */
    public Reply installmentRepay(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> repayOrders = store.items(user, "installmentOrders");
        JsonObject order = null;
        for (JsonObject o : repayOrders) {
            if (!c.text("orderNum").isEmpty() && Data.text(o, "orderNum").equals(c.text("orderNum"))) {
                order = o;
            }
        }
        List<String> ids = new ArrayList<>();
        JsonElement list = order != null ? order.get("installmentIdList") : c.params.get("installmentIdList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        } else if (list != null && list.isJsonPrimitive()) {
            for (String id : list.getAsString().replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                ids.add(id);
            }
        }
        List<JsonObject> periods = new ArrayList<>();
        for (JsonObject p : plans(user)) {
            if (ids.contains(Data.text(p, "id")) && !"1".equals(Data.text(p, "balanceStatus"))) {
                periods.add(p);
            }
        }
        if (periods.isEmpty()) {
            return Reply.fail("没有待还款的分期");
        }
        BigDecimal total = sum(periods);
        String payType = c.text("payType");
        JsonArray idArray = new JsonArray();
        for (JsonObject p : periods) {
            idArray.add(Data.text(p, "id"));
        }
        for (JsonObject o : repayOrders) {
            // an unpaid repayment order of the same periods is asked for again
            if (order == null && "0".equals(Data.text(o, "orderStatus")) && idArray.equals(o.get("installmentIdList"))) {
                order = o;
            }
        }
        if (order == null) {
            order = new JsonObject();
            order.addProperty("orderNum", "FQ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + store.newId());
            order.addProperty("createTime", now());
            order.addProperty("loginName", Data.text(user, "loginName"));
            order.addProperty("buyNum", String.valueOf(periods.size()));
            order.addProperty("orderSource", c.text("orderSource"));
            order.addProperty("deviceInfo", c.text("deviceInfo"));
            order.add("installmentIdList", idArray);
            repayOrders.add(order);
        }
        order.addProperty("payType", payType);
        order.addProperty("totalAccount", total.toPlainString());
        order.addProperty("price", total.doubleValue());
        order.addProperty("orderStatus", "0");
        JsonObject r = new JsonObject();
        if ("0".equals(payType)) {
            if (money(user, "availableMoney").compareTo(total) < 0) {
                return Reply.fail("余额不足");
            }
        } else if ("1".equals(payType)) {
            r.addProperty("aliPay", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + Data.text(order, "orderNum")
                    + "&total_amount=" + total.toPlainString() + "&subject=分期还款");
        } else if ("2".equals(payType)) {
            r.add("wxPay", weChat(Data.text(order, "orderNum")));
        }
        r.add("order", order);
        return Reply.ok(r);
    }

    /**
     * A balance payment confirmed by the pay password (type 5): a repayment order of the account
     * (orderNum) pays its periods from the balance and marks them paid; codes 2 wrong password or
     * nothing to pay, 4 balance too low, 5 no pay password yet. Other orders are the shop's.
     */
    public Reply vacancyPay(Call c) {
        JsonObject user = accounts.user(c);
        JsonObject order = null;
        if (user != null && !c.text("orderNum").isEmpty()) {
            for (JsonObject o : store.items(user, "installmentOrders")) {
                if (Data.text(o, "orderNum").equals(c.text("orderNum"))) {
                    order = o;
                }
            }
        }
        if (order == null) {
            return shop.balancePay(c);
        }
        if (!user.has("payPassword")) {
            return Reply.fail(5, "您还未设置支付密码");
        }
        if (!Data.text(user, "payPassword").equals(c.text("payPassword"))) {
            return Reply.fail(2, "支付密码错误");
        }
        synchronized (store) {
            List<JsonObject> periods = new ArrayList<>();
            for (JsonObject p : plans(user)) {
                for (JsonElement id : order.getAsJsonArray("installmentIdList")) {
                    if (id.getAsString().equals(Data.text(p, "id")) && !"1".equals(Data.text(p, "balanceStatus"))) {
                        periods.add(p);
                    }
                }
            }
            if (!"0".equals(Data.text(order, "orderStatus")) || periods.isEmpty()) {
                return Reply.fail(2, "订单不存在或无需支付");
            }
            BigDecimal total = sum(periods);
            BigDecimal balance = money(user, "availableMoney");
            if (balance.compareTo(total) < 0) {
                return Reply.fail(4, "余额不足");
            }
            user.addProperty("availableMoney", balance.subtract(total).toPlainString());
            for (JsonObject p : periods) {
                p.addProperty("balanceStatus", "1");
                p.addProperty("paymentTime", now());
            }
            order.addProperty("payType", "0");
            order.addProperty("orderStatus", "1");
            addRecord(user, "分期还款", "2", total, Data.text(periods.get(0), "productName"));
        }
        return Reply.ok("支付成功", Data.text(order, "orderNum"));
    }

    /**
     * OrderBrandBean: applying for instalments. The shop makes the order from the same body; its
     * total is split into installmentNum periods (default 3; installmentRatios in percent, else equal
     * parts, the last taking the rest), or, without installmentNum, by the goods' own plan
     * (huiInstallment: down payment and period ratios), which become the account's plan. The answer asks for the
     * first period (down payment), kept unpaid until paid.
     */
    public Reply installmentOrder(Call c) throws Exception {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> orders = store.items(user, "orders");
        int before = orders.size();
        Reply made = shop.createOrder(c);
        if (orders.size() == before) {
            return made;
        }
        JsonObject order = orders.get(0);
        order.addProperty("installment", "1");
        int n = Math.max(1, c.num("installmentNum", 3));
        String[] ratios = c.text("installmentRatios").isEmpty() ? new String[0] : c.text("installmentRatios").split("[,，]");
        BigDecimal total = money(order, "totalAccount");
        BigDecimal left = total;
        JsonObject detail = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        JsonObject goods = store.data.find("goods", "cdId", Data.text(detail, "cdId"));
        if (!c.params.has("installmentNum") && goods != null && goods.has("huiInstallment")) {
            JsonObject hui = goods.getAsJsonObject("huiInstallment");
            n = Math.max(1, hui.get("installmentPeriod").getAsInt());
            ratios = (Data.text(hui, "downPaymentRatio") + "," + Data.text(hui, "installmentRatio")).split(",");
            for (int i = 0; i < ratios.length; i++) {
                ratios[i] = new BigDecimal(ratios[i].trim()).movePointRight(2).toPlainString();
            }
        }
        List<JsonObject> plan = plans(user);
        JsonObject first = null;
        for (int i = 1; i <= n; i++) {
            BigDecimal part;
            if (i == n) {
                part = left;
            } else if (ratios.length == n) {
                part = total.multiply(new BigDecimal(ratios[i - 1].trim())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            } else {
                part = total.divide(BigDecimal.valueOf(n), 2, RoundingMode.DOWN);
            }
            left = left.subtract(part);
            JsonObject p = new JsonObject();
            p.addProperty("id", "I" + store.newId());
            p.addProperty("dbkey", Data.text(order, "orderNum"));
            p.addProperty("loginName", Data.text(user, "loginName"));
            p.addProperty("cdId", Data.text(detail, "cdId"));
            p.addProperty("cdName", Data.text(detail, "cdName"));
            p.addProperty("productId", Data.text(detail, "productId"));
            p.addProperty("productName", Data.text(detail, "productName"));
            p.addProperty("period", String.valueOf(i));
            p.addProperty("allPeriod", String.valueOf(n));
            p.addProperty("amountPayable", part.toPlainString());
            p.addProperty("insTotalAccount", total.toPlainString());
            p.addProperty("balanceStatus", "0");
            p.addProperty("paymentTime", "");
            p.addProperty("createTime", now());
            java.util.Calendar due = java.util.Calendar.getInstance();
            due.add(java.util.Calendar.MONTH, i - 1);
            p.addProperty("overdueTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(due.getTime()));
            p.addProperty("isNew", "1");
            p.addProperty("downPaymentDetailNum", Data.text(detail, "detailNum"));
            plan.add(p);
            if (first == null) {
                first = p;
            }
        }
        JsonObject r = new JsonObject();
        JsonObject o = new JsonObject();
        for (String f : new String[]{"orderNum", "loginName", "payType", "orderStatus", "orderSource", "price", "tax"}) {
            o.add(f, order.get(f));
        }
        o.addProperty("totalAccount", Data.text(first, "amountPayable"));
        o.addProperty("buyNum", Data.text(order, "buyNum"));
        r.add("order", o);
        if ("1".equals(Data.text(order, "payType"))) {
            r.addProperty("aliPay", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + Data.text(order, "orderNum")
                    + "&total_amount=" + Data.text(first, "amountPayable") + "&subject=分期首付");
        } else if ("2".equals(Data.text(order, "payType"))) {
            r.add("wxPay", weChat(Data.text(order, "orderNum")));
        }
        return Reply.ok(r);
    }

    // ---- payment vouchers (an order paid by bank transfer, instalments included)

    /** CheckPayOrderBean list: the vouchers sent for an order. */
    public Reply vouchers(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        return Reply.ok(vouchers(store, user, c.text("orderNum")));
    }

    /** The vouchers sent for an order (copies), also carried by the order's list and detail answers. */
    static JsonArray vouchers(Store store, JsonObject user, String orderNum) {
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonObject v : store.items(user, "vouchers")) {
                if (Data.text(v, "orderNum").equals(orderNum)) {
                    out.add(v.deepCopy());
                }
            }
        }
        return out;
    }

    private static JsonArray voucherArray(Call c) {
        try {
            JsonElement e = new JsonParser().parse(c.text("vouchers"));
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            JsonArray a = new JsonArray();
            a.add(e);
            return a;
        } catch (Exception ex) {
            return new JsonArray();
        }
    }

    /** Adds vouchers (status 1: awaiting review); each needs its order, amount and picture. */
    public Reply addVouchers(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray in = voucherArray(c);
        if (in.size() == 0) {
            return Reply.fail("请上传付款凭证");
        }
        for (JsonElement e : in) {
            JsonObject v = e.getAsJsonObject();
            if (Data.text(v, "orderNum").isEmpty() || Data.text(v, "amount").isEmpty() || Data.text(v, "voucherImg").isEmpty()) {
                return Reply.fail("请完善付款凭证信息");
            }
        }
        for (JsonElement e : in) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("id", String.valueOf(store.newId()));
            v.addProperty("checkStatus", "1");
            v.addProperty("loginName", Data.text(user, "loginName"));
            v.addProperty("createTime", now());
            store.items(user, "vouchers").add(v);
            for (JsonObject o : store.items(user, "orders")) {
                if (Data.text(o, "orderNum").equals(Data.text(v, "orderNum"))) {
                    o.addProperty("offlinePayStatus", "0"); // 审核中 once a proof is sent
                }
            }
        }
        return Reply.ok("提交成功", "");
    }

    /** Changes a voucher sent back (status 3) and puts it up for review again. */
    public Reply updateVouchers(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        for (JsonElement e : voucherArray(c)) {
            JsonObject in = e.getAsJsonObject();
            for (JsonObject v : store.items(user, "vouchers")) {
                if (Data.text(v, "id").equals(Data.text(in, "id"))) {
                    if (!"3".equals(Data.text(v, "checkStatus"))) {
                        return Reply.fail("凭证审核中，不能修改");
                    }
                    for (String f : new String[]{"amount", "bankAccount", "payTime", "serialNumber", "voucherImg"}) {
                        if (in.has(f)) {
                            v.add(f, in.get(f));
                        }
                    }
                    v.addProperty("checkStatus", "1");
                    v.addProperty("updateTime", now());
                    return Reply.ok("修改成功", "");
                }
            }
        }
        return Reply.fail("付款凭证不存在");
    }

    // ---- coupons

    private static boolean expired(JsonObject coupon) {
        return Data.text(coupon, "endTime").compareTo(now()) < 0;
    }

    /** CouponMoreListBean: the offers still open, each marked when the account already holds it. */
    public Reply receiveList(Call c) {
        JsonObject user = accounts.user(c);
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject offer : store.data.list("couponOffers")) {
            if (expired(offer) || !Data.matches(offer, c.text("couponName"), "couponName")) {
                continue;
            }
            if (!c.text("cdIds").isEmpty() && !"1".equals(Data.text(offer, "commodityScope"))
                    && !Data.text(offer, "commodityScopeList").contains("\"" + c.text("cdIds") + "\"")) {
                continue;
            }
            JsonObject o = offer.deepCopy();
            boolean held = false;
            if (user != null) {
                for (JsonObject mine : store.items(user, "coupons")) {
                    held |= Data.text(mine, "id").equals(Data.text(offer, "id"));
                }
            }
            o.addProperty("isGetCoupon", held);
            open.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("pageNo", String.valueOf(c.num("pageNo", 1)));
        r.addProperty("pageSize", String.valueOf(c.num("pageSize", 10)));
        r.add("list", Data.array(Data.page(open, c.num("pageNo", 1), c.num("pageSize", 10))));
        return Reply.ok(r);
    }

    /** Receives one offer into the account's coupons (once, while it runs and has some left). */
    public Reply receive(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject offer = store.data.find("couponOffers", "id", c.text("couponId"));
        if (offer == null || expired(offer)) {
            return Reply.fail("优惠券已过期");
        }
        for (JsonObject mine : store.items(user, "coupons")) {
            if (Data.text(mine, "id").equals(Data.text(offer, "id"))) {
                return Reply.fail("您已经领取过了");
            }
        }
        int left = Integer.parseInt(Data.text(offer, "couponRemainingCount").isEmpty() ? "0" : Data.text(offer, "couponRemainingCount"));
        if (left <= 0) {
            return Reply.fail("优惠券已领完");
        }
        offer.addProperty("couponRemainingCount", String.valueOf(left - 1));
        JsonObject mine = offer.deepCopy();
        mine.addProperty("userCouponId", String.valueOf(store.newId()));
        mine.addProperty("used", "0");
        store.items(user, "coupons").add(mine);
        return Reply.ok("领取成功", "");
    }

    /** MyCouponPageListBean: the account's coupons of one state (1 usable, 2 used, 3 expired). */
    public Reply myCoupons(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        int status = c.num("status", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject mine : store.items(user, "coupons")) {
            boolean used = "1".equals(Data.text(mine, "used"));
            int state = used ? 2 : expired(mine) ? 3 : 1;
            if (state == status) {
                list.add(mine);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("pageNo", String.valueOf(c.num("pageNo", 1)));
        r.addProperty("pageSize", String.valueOf(c.num("pageSize", 10)));
        r.addProperty("count", String.valueOf(list.size()));
        r.add("list", Data.array(Data.page(list, c.num("pageNo", 1), c.num("pageSize", 10))));
        return Reply.ok(r);
    }

    /**
     * CouponOrderListBean list: the usable coupons that fit the order's goods (shoppingCarts: cdId,
     * productId, buyNum, sellingPrice), i.e. whose scope covers one of them and whose threshold the
     * total reaches.
     */
    public Reply availableForOrder(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray goods;
        try {
            JsonElement e = new JsonParser().parse(c.text("shoppingCarts"));
            goods = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (Exception ex) {
            goods = new JsonArray();
        }
        BigDecimal total = BigDecimal.ZERO;
        List<String> ids = new ArrayList<>();
        for (JsonElement g : goods) {
            JsonObject o = g.getAsJsonObject();
            BigDecimal price = money(o, "sellingPrice");
            String num = Data.text(o, "buyNum");
            total = total.add(price.multiply(new BigDecimal(num.matches("\\d+") ? num : "1")));
            ids.add(Data.text(o, "cdId"));
            ids.add(Data.text(o, "productId"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject mine : store.items(user, "coupons")) {
            if ("1".equals(Data.text(mine, "used")) || expired(mine) || total.compareTo(money(mine, "thresholdAmount")) < 0) {
                continue;
            }
            boolean fits = "1".equals(Data.text(mine, "commodityScope"));
            if (mine.has("commodityScopeList")) {
                for (JsonElement s : mine.getAsJsonArray("commodityScopeList")) {
                    JsonObject scope = s.getAsJsonObject();
                    fits |= ids.contains(Data.text(scope, "commodityId")) || ids.contains(Data.text(scope, "categoryId2"));
                }
            }
            if (fits) {
                out.add(mine);
            }
        }
        return Reply.ok(out);
    }

    /**
     * CouponCategoryOne list: the first-level categories of the goods on sale that a coupon offer
     * (couponId) covers (all goods, or those of its commodityScopeList), or, with category1Id, their
     * second-level categories within it.
     */
    public Reply couponCategories(Call c) {
        JsonObject offer = store.data.find("couponOffers", "id", c.text("couponId"));
        if (offer == null) {
            return Reply.fail("优惠券不存在");
        }
        String level1 = c.text("category1Id");
        String level = level1.isEmpty() ? "1" : "2";
        java.util.Map<String, JsonObject> kinds = new java.util.LinkedHashMap<>();
        for (JsonObject g : store.data.list("goods")) {
            boolean covered = "1".equals(Data.text(offer, "commodityScope"));
            for (JsonElement s : offer.getAsJsonArray("commodityScopeList")) {
                covered |= Data.text(g, "cdId").equals(Data.text(s.getAsJsonObject(), "commodityId"));
            }
            if (!covered || !"1".equals(Data.text(g, "upState")) || !(level1.isEmpty() || level1.equals(Data.text(g, "categoryId1")))) {
                continue;
            }
            JsonObject k = new JsonObject();
            k.addProperty("id", Data.text(g, "categoryId" + level));
            k.addProperty("categoryName", Data.text(g, "categoryName" + level));
            kinds.putIfAbsent(Data.text(k, "id"), k);
        }
        return Reply.ok(Data.array(new ArrayList<>(kinds.values())));
    }

    /**
     * IncomeSourceBean list: a page of the account's incomes ("incomes": cdId, amount, createTime) of
     * this month (dateType 2) or last month (1), summed per goods of the data file.
     */
    public Reply incomeSources(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        java.util.Calendar cal = java.util.Calendar.getInstance();
        if (!"2".equals(c.text("dateType"))) {
            cal.add(java.util.Calendar.MONTH, -1);
        }
        String month = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
        java.util.Map<String, JsonObject> sources = new java.util.LinkedHashMap<>();
        for (JsonObject in : store.items(user, "incomes")) {
            JsonObject g = store.data.find("goods", "cdId", Data.text(in, "cdId"));
            if (g == null || !Data.text(in, "createTime").startsWith(month)) {
                continue;
            }
            JsonObject s = sources.get(Data.text(g, "cdId"));
            if (s == null) {
                s = new JsonObject();
                s.addProperty("cid", Data.text(g, "cdId"));
                s.addProperty("cdName", Data.text(g, "cdName"));
                s.addProperty("appImag", HomeHandlers.absolute(Data.text(g, "appImag")));
                s.addProperty("incomeAmountSum", "0.00");
                sources.put(Data.text(g, "cdId"), s);
            }
            s.addProperty("incomeAmountSum", money(s, "incomeAmountSum").add(money(in, "amount")).toPlainString());
        }
        return Reply.ok(Data.array(Data.page(new ArrayList<>(sources.values()), c.num("pageNo", 1), c.num("pageSize", 10))));
    }
}
