package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Patent renewal area: the annual fees of the granted (有效) patents of the account's renewal
 * company (its own company unless it picked another), the account's renewal list of patents
 * ("renewalList"), fee estimates for chosen patent years,
 * renewal orders (kept per account as "renewOrders") with their payment requests and status,
 * the renewal order lists and detail, and patent error reports ("errorReports").
 * Payment requests are answered for WeChat and Alipay but no payment ever arrives here: an order
 * stays unpaid ("paid" false) until something pays it.
 */
public class RenewalHandlers {

    /** Official annual fee (yuan) of patent year 1.. by kind; the table's length is the patent's term. */
    private static final int[] INVENTION = {900, 900, 900, 1200, 1200, 1200, 2000, 2000, 2000, 4000, 4000, 4000,
            6000, 6000, 6000, 8000, 8000, 8000, 8000, 8000};
    private static final int[] UTILITY = {600, 600, 600, 900, 900, 1200, 1200, 1200, 2000, 2000};
    /** Agency service charge per patent year. */
    private static final int SERVICE_FEE = 100;
    /** Stamp duty per patent year. */
    private static final double STAMP_DUTY = 0.0;

    private final Store store;
    private final AccountHandlers accounts;

    public RenewalHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** The patent years an order's patent row pays for (none when absent). */
    private static JsonArray years(JsonObject row) {
        JsonElement y = row.get("year");
        return y != null && y.isJsonArray() ? y.getAsJsonArray() : new JsonArray();
    }

    private static int[] fees(JsonObject patent) {
        return "发明专利".equals(Data.text(patent, "patentType")) ? INVENTION : UTILITY;
    }

    private static LocalDate applyDate(JsonObject patent) {
        return LocalDate.parse(Data.text(patent.getAsJsonObject("application"), "applicationDate"));
    }

    /** A patent by its id or application number. */
    private JsonObject patent(String key) {
        for (JsonObject p : store.data.list("patents")) {
            if (key.equals(Data.text(p, "id")) || key.equals(Data.text(p.getAsJsonObject("application"), "applicationCode"))) {
                return p;
            }
        }
        return null;
    }

    /** Patent years of the patent already in a renewal order of the account that is paid. */
    private List<Integer> paidYears(JsonObject user, JsonObject patent) {
        List<Integer> years = new ArrayList<>();
        for (JsonObject o : store.items(user, "renewOrders")) {
            if (!o.get("paid").getAsBoolean()) {
                continue;
            }
            for (JsonElement e : o.getAsJsonArray("patentInfoList")) {
                JsonObject p = e.getAsJsonObject();
                if (Data.text(patent, "id").equals(Data.text(p, "applyCode"))) {
                    for (JsonElement y : years(p)) {
                        years.add(y.getAsInt());
                    }
                }
            }
        }
        return years;
    }

    /** The first patent year whose fee is still to pay: the coming year, or a later one when paid ahead; 0 when the term is over. */
    private int dueYear(JsonObject user, JsonObject patent) {
        int year = (int) ChronoUnit.YEARS.between(applyDate(patent), LocalDate.now()) + 2;
        List<Integer> paid = paidYears(user, patent);
        while (paid.contains(year)) {
            year++;
        }
        return year > fees(patent).length ? 0 : year;
    }

    /** The company whose patents the account renews: the one it picked, else its own. */
    private String renewCompany(JsonObject user) {
        List<JsonObject> picked = store.items(user, "renewCompany");
        return picked.isEmpty() ? Data.text(user, "companyName") : Data.text(picked.get(0), "orgName");
    }

    private JsonObject company(String orgName) {
        return store.data.find("companies", "orgName", orgName);
    }

    private List<JsonObject> renewablePatents(String orgName) {
        JsonObject company = company(orgName);
        String id = company == null ? "" : Data.text(company, "id");
        return store.data.filter("patents", o -> id.equals(Data.text(o, "enterpriseId"))
                && "有效".equals(Data.text(o, "legalStatus")));
    }

    private List<JsonObject> orders(JsonObject user, String state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.items(user, "renewOrders")) {
            if (state.equals(Data.text(o, "state"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** RenewInfoNumBean / PatentRenewalCountBean: patents on the renewal list still to renew, orders to pay, paid and completed orders. */
    public Reply counts(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        int listed = 0;
        for (JsonObject o : store.items(user, "renewalList")) {
            if (dueYear(user, patent(Data.text(o, "id"))) > 0) {
                listed++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("renewalListCount", String.valueOf(listed));
        r.addProperty("unfinishedCount", String.valueOf(orders(user, "unpaid").size()));
        r.addProperty("alreadyPaidCount", String.valueOf(orders(user, "paid").size()));
        r.addProperty("alreadyCompletedCount", String.valueOf(orders(user, "completed").size()));
        return Reply.ok(r);
    }

    /** RenewEnterpriseBean of the account's renewal company. */
    public Reply myCompany(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String name = renewCompany(user);
        JsonObject company = company(name);
        if (company == null) {
            return Reply.ok(null);
        }
        int due = 0;
        for (JsonObject p : renewablePatents(name)) {
            if (dueYear(user, p) > 0) {
                due++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("orgId", Data.text(company, "id"));
        r.addProperty("companyName", name);
        r.addProperty("renewPatentsCount", String.valueOf(due));
        return Reply.ok(r);
    }

    /** Picks the company (orgName) whose patents the account renews. */
    public Reply pickCompany(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (company(c.text("orgName")) == null) {
            return Reply.fail("未找到该企业");
        }
        List<JsonObject> picked = store.items(user, "renewCompany");
        picked.clear();
        JsonObject o = new JsonObject();
        o.addProperty("orgName", c.text("orgName"));
        picked.add(o);
        return Reply.ok("添加成功", null);
    }

    /**
     * PatentRenewalCompanyBean groups: the renewable patents of a company (orgName) whose coming fee
     * falls due within monthRange months (0: all of them), grouped by the month it is due,
     * each with that year's fee (official fee, service charge, tax at the data file's renew rate).
     */
    public Reply companyPatents(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (company(c.text("orgName")) == null) {
            return Reply.fail("未找到该企业");
        }
        int months = c.num("monthRange", 6);
        double taxRate = store.data.list("taxRates").get(0).get("renew_tax").getAsDouble();
        java.util.Map<String, JsonObject> groups = new java.util.TreeMap<>();
        for (JsonObject p : renewablePatents(c.text("orgName"))) {
            int due = dueYear(user, p);
            if (due == 0) {
                continue;
            }
            LocalDate dueDate = applyDate(p).plusYears(due - 1);
            if (months != 0 && dueDate.isAfter(LocalDate.now().plusMonths(months))) {
                continue;
            }
            JsonObject info = feeInfo(p, due, taxRate);
            String month = dueDate.toString().substring(0, 7);
            JsonObject g = groups.get(month);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("groupLevel", String.valueOf(Math.max(0, ChronoUnit.MONTHS.between(LocalDate.now(), dueDate))));
                g.addProperty("groupName", month.replace("-", "年") + "月");
                g.add("infoList", new JsonArray());
                groups.put(month, g);
            }
            g.getAsJsonArray("infoList").add(info);
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) {
            list.add(g);
        }
        return Reply.ok(list);
    }

    /** A patent's InfoList row with the fee of patent year due (feeShouldPayInforList). */
    private static JsonObject feeInfo(JsonObject p, int due, double taxRate) {
        LocalDate dueDate = applyDate(p).plusYears(due - 1);
        int fee = fees(p)[due - 1];
        JsonObject f = new JsonObject();
        f.addProperty("year", String.valueOf(due));
        f.addProperty("shouldPayPayment", (double) fee);
        f.addProperty("serviceCharge", (double) SERVICE_FEE);
        f.addProperty("tax", Math.round(fee * taxRate * 100) / 100.0);
        f.addProperty("effectiveDate", dueDate.toString());
        f.addProperty("renewStartTime", dueDate.toString());
        f.addProperty("renewEndTime", dueDate.plusYears(1).minusDays(1).toString());
        f.addProperty("isABValeu", 0);
        JsonArray fs = new JsonArray();
        fs.add(f);
        JsonObject info = new JsonObject();
        info.addProperty("applyCode", Data.text(p.getAsJsonObject("application"), "applicationCode"));
        info.addProperty("applyDate", applyDate(p).toString());
        info.addProperty("expireDate", applyDate(p).plusYears(fees(p).length).toString());
        info.addProperty("patentStatus", "0");
        info.addProperty("patentName", Data.text(p, "inventionTitle"));
        info.add("feeShouldPayInforList", fs);
        return info;
    }

    /** Puts a granted patent (patentId) on the account's renewal list. */
    public Reply listAdd(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject p = patent(c.text("patentId"));
        if (p == null) {
            return Reply.fail("未找到该专利");
        }
        if (!"有效".equals(Data.text(p, "legalStatus")) || dueYear(user, p) == 0) {
            return Reply.fail("该专利无需续费");
        }
        List<JsonObject> list = store.items(user, "renewalList");
        for (JsonObject o : list) {
            if (Data.text(o, "id").equals(Data.text(p, "id"))) {
                return Reply.fail("该专利已在续费清单中");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Data.text(p, "id"));
        list.add(o);
        return Reply.ok("已加入续费清单", null);
    }

    /** PatentRenewalCompanyBean list: one group of the account's renewal list, each patent with the fee of its year due. */
    public Reply userList(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        double taxRate = store.data.list("taxRates").get(0).get("renew_tax").getAsDouble();
        JsonArray infos = new JsonArray();
        for (JsonObject o : store.items(user, "renewalList")) {
            JsonObject p = patent(Data.text(o, "id"));
            int due = dueYear(user, p);
            if (due > 0) {
                infos.add(feeInfo(p, due, taxRate));
            }
        }
        JsonArray list = new JsonArray();
        if (infos.size() > 0) {
            JsonObject g = new JsonObject();
            g.addProperty("groupLevel", "0");
            g.addProperty("groupName", Data.text(user, "companyName"));
            g.add("infoList", infos);
            list.add(g);
        }
        return Reply.ok(list);
    }

    /** Takes patents (patentIds: application numbers or ids, comma separated) off the renewal list. */
    public Reply listDelete(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<String> ids = new ArrayList<>();
        for (String key : c.text("patentIds").split(",")) {
            JsonObject p = key.trim().isEmpty() ? null : patent(key.trim());
            if (p != null) {
                ids.add(Data.text(p, "id"));
            }
        }
        if (ids.isEmpty()) {
            return Reply.fail("请选择要删除的专利");
        }
        store.items(user, "renewalList").removeIf(o -> ids.contains(Data.text(o, "id")));
        return Reply.ok("删除成功", null);
    }

    /**
     * PatentRenewInfo of a patent (patentId, or ipNumber): its details, the year due (backwardYear,
     * due on backwardDate) and the years that can be paid from it to the end of the term.
     */
    public Reply patentFees(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject p = patent(c.text("patentId"));
        if (p == null) {
            p = patent(c.text("ipNumber"));
        }
        if (p == null) {
            return Reply.fail("未找到该专利");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", Data.text(p, "id"));
        d.addProperty("applyCode", Data.text(p.getAsJsonObject("application"), "applicationCode"));
        d.addProperty("applyDate", applyDate(p).toString());
        d.addProperty("applyBy", Data.text(p.getAsJsonArray("applicants").get(0).getAsJsonObject(), "name"));
        d.addProperty("patentType", Data.text(p, "patentType"));
        d.addProperty("patentName", Data.text(p, "inventionTitle"));
        d.addProperty("lawStatus", Data.text(p, "legalStatus"));
        JsonObject r = new JsonObject();
        r.add("patentDetail", d);
        r.addProperty("lastUpdateTime", LocalDate.now().toString());
        int due = "有效".equals(Data.text(p, "legalStatus")) ? dueYear(user, p) : 0;
        JsonArray years = new JsonArray();
        if (due > 0) {
            r.addProperty("backwardYear", String.valueOf(due));
            r.addProperty("backwardDate", applyDate(p).plusYears(due - 1).toString());
            for (int y = due; y <= fees(p).length; y++) {
                years.add(y);
            }
        }
        r.addProperty("dateRoot", applyDate(p).toString());
        r.add("afterwards", years);
        r.add("canSelectYear", years.deepCopy());
        return Reply.ok(r);
    }

    /**
     * PatentRenewBeforehand: the fees of the patent years in annuals (comma separated) of a patent
     * (ipNumber): official fee, service charge and, for a year already past its due date, a late
     * fee of 5% of the official fee per month late (up to 6).
     */
    public Reply estimate(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject p = patent(c.text("ipNumber"));
        if (p == null) {
            return Reply.fail("未找到该专利");
        }
        int[] fees = fees(p);
        List<Integer> paid = paidYears(user, p);
        JsonArray list = new JsonArray();
        double total = 0;
        int first = 0, last = 0;
        for (String s : c.text("annuals").split(",")) {
            int year;
            try {
                year = Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return Reply.fail("请选择续费年度");
            }
            if (year < 1 || year > fees.length) {
                return Reply.fail("第" + year + "年不在专利保护期内");
            }
            if (paid.contains(year)) {
                return Reply.fail("第" + year + "年年费已缴纳");
            }
            first = first == 0 ? year : Math.min(first, year);
            last = Math.max(last, year);
            LocalDate dueDate = applyDate(p).plusYears(year - 1);
            long late = Math.min(6, Math.max(0, ChronoUnit.MONTHS.between(dueDate, LocalDate.now()) + 1));
            if (!LocalDate.now().isAfter(dueDate)) {
                late = 0;
            }
            double lateFee = fees[year - 1] * 0.05 * late;
            JsonObject f = new JsonObject();
            f.addProperty("code", year);
            f.addProperty("year", year);
            f.addProperty("guanFee", fees[year - 1]);
            f.addProperty("serviceFee", SERVICE_FEE);
            f.addProperty("totalFee", (int) Math.round(fees[year - 1] + SERVICE_FEE + lateFee));
            f.addProperty("zhiNaJinFee", lateFee);
            f.addProperty("stampDuty", STAMP_DUTY);
            f.addProperty("recoverFee", 0.0);
            list.add(f);
            total += fees[year - 1] + SERVICE_FEE + lateFee;
        }
        JsonObject r = new JsonObject();
        r.addProperty("renewStartTime", applyDate(p).plusYears(first - 1).toString());
        r.addProperty("renewEndTime", applyDate(p).plusYears(last).minusDays(1).toString());
        r.addProperty("totalAllFee", (int) Math.round(total));
        r.add("feeDetailList", list);
        return Reply.ok(r);
    }

    /** A new renewal order number. */
    public Reply orderNo(Call c) {
        if (accounts.user(c) == null) {
            return AccountHandlers.notSignedIn();
        }
        return Reply.ok("XF" + LocalDate.now().toString().replace("-", "") + store.newId());
    }

    /**
     * Keeps the renewal order of a payment request (enc_data: outTradeNo, totalFee, invoice, payer
     * account and subject, patentInfoList with each patent's years and amounts) as unpaid; the total
     * must be the patents' amounts.
     */
    private Object keepOrder(Call c, String payType) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonElement patents = c.params.get("patentInfoList");
        if (c.text("outTradeNo").isEmpty() || patents == null || !patents.isJsonArray() || patents.getAsJsonArray().size() == 0) {
            return Reply.fail("订单信息不完整");
        }
        double sum = 0;
        for (JsonElement e : patents.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (patent(Data.text(p, "applyCode")) == null) {
                return Reply.fail("未找到该专利");
            }
            if (!p.has("payPayment") || !p.get("payPayment").isJsonPrimitive()) {
                return Reply.fail("订单信息不完整");
            }
            sum += p.get("payPayment").getAsDouble();
        }
        double total;
        try {
            total = Double.parseDouble(c.text("totalFee"));
        } catch (NumberFormatException e) {
            return Reply.fail("订单金额有误");
        }
        if (Math.abs(total - sum) > 0.01) {
            return Reply.fail("订单金额有误");
        }
        List<JsonObject> mine = store.items(user, "renewOrders");
        mine.removeIf(o -> Data.text(o, "outTradeNo").equals(c.text("outTradeNo")) && !o.get("paid").getAsBoolean());
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(store.newId()));
        o.addProperty("outTradeNo", c.text("outTradeNo"));
        o.addProperty("orderTime", LocalDate.now().toString());
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("orderPayType", payType);
        o.addProperty("totalFee", total);
        for (String f : new String[]{"applyGoodsType", "deviceInfo", "invoice", "bankCode", "accountCode", "accountName",
                "accountNo", "subjectCode", "subjectName"}) {
            o.addProperty(f, c.text(f));
        }
        o.addProperty("invoiceStatus", "1".equals(c.text("invoice")) ? "1" : "0");
        o.add("patentInfoList", patents.deepCopy());
        o.addProperty("paid", false);
        o.addProperty("state", "unpaid");
        mine.add(0, o);
        return o;
    }

    /** Alipay order string for a renewal order (kept unpaid: the stand-in has no Alipay). */
    public Reply alipay(Call c) {
        Object o = keepOrder(c, "1");
        if (o instanceof Reply) {
            return (Reply) o;
        }
        JsonObject order = (JsonObject) o;
        // Alipay's own app-pay order string carries the order fields inside a biz_content JSON
        // value along with an RSA sign and other required fields. This stub instead puts
        // out_trade_no, total_amount and subject as bare parameters after a fixed app_id, with no
        // sign.
        return Reply.ok("app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + Data.text(order, "outTradeNo")
                + "&total_amount=" + String.format(Locale.ROOT, "%.2f", order.get("totalFee").getAsDouble()) + "&subject=专利年费");
    }

    /** WeChat app pay request for a renewal order (kept unpaid: nothing is charged). */
    public Reply weChat(Call c) {
        Object o = keepOrder(c, "2");
        if (o instanceof Reply) {
            return (Reply) o;
        }
        JsonObject order = (JsonObject) o;
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "wx-stub");
        wx.addProperty("partnerid", "stub-merchant");
        wx.addProperty("prepayid", "wx" + Data.text(order, "outTradeNo"));
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("package", "Sign=WXPay");
        // WeChat Pay checks sign as a digest of all the request fields, sorted, together with the
        // merchant key, and issues the appid, partnerid and prepayid itself. In this stub those
        // three are fixed or made-up strings, and sign is only the hex of Java's String.hashCode
        // of outTradeNo plus noncestr.
        wx.addProperty("sign", Integer.toHexString((Data.text(order, "outTradeNo") + wx.get("noncestr").getAsString()).hashCode()));
        return Reply.ok(wx);
    }

    private JsonObject order(JsonObject user, String orderNo) {
        for (JsonObject o : store.items(user, "renewOrders")) {
            if (Data.text(o, "outTradeNo").equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    /** Pay status of a renewal order (orderNo): 1 paid, 0 not. */
    public Reply payStatus(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject o = order(user, c.text("orderNo"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        return Reply.ok(o.get("paid").getAsBoolean() ? 1 : 0);
    }

    /** ToBePaidBean list: the unpaid renewal orders. */
    public Reply unpaid(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : orders(user, "unpaid")) {
            JsonObject r = o.deepCopy();
            r.remove("paid");
            r.remove("state");
            for (JsonElement e : r.getAsJsonArray("patentInfoList")) {
                e.getAsJsonObject().addProperty("orderTime", Data.text(o, "orderTime"));
            }
            list.add(r);
        }
        return Reply.ok(list);
    }

    private JsonObject row(JsonObject o, JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Data.text(o, "id"));
        r.addProperty("orderNo", Data.text(o, "outTradeNo"));
        r.addProperty("createTime", Data.text(o, "orderTime"));
        r.addProperty("createDateFormat", Data.text(o, "orderTime"));
        r.addProperty("createTimeFormat", Data.text(o, "orderTime"));
        r.addProperty("createTimeSimpleFormat", Data.text(o, "orderTime"));
        r.addProperty("renewStartTime", Data.text(p, "renewStartTime"));
        r.addProperty("renewEndTime", Data.text(p, "renewEndTime"));
        r.addProperty("orderPayType", Data.text(o, "orderPayType"));
        r.addProperty("applyGoodsNo", Data.text(p, "applyCode"));
        r.addProperty("applyGoodsName", Data.text(p, "patentName"));
        r.addProperty("price", Data.text(p, "payPayment"));
        r.addProperty("totalAmount", p.get("payPayment").getAsDouble());
        r.addProperty("orderLimit", years(p).size());
        r.addProperty("orderStatus", "1");
        r.addProperty("orderDealStatus", "completed".equals(Data.text(o, "state")) ? "2" : "1");
        r.addProperty("applyGoodsType", Data.text(o, "applyGoodsType"));
        for (String f : new String[]{"accountCode", "accountNo", "accountName", "subjectCode", "subjectName", "bankCode",
                "invoice", "invoiceStatus"}) {
            r.addProperty(f, Data.text(o, f));
        }
        return r;
    }

    /** PatentRenewalListBean: a page of the paid (listType 1) or completed (2) orders, one row per patent. */
    public Reply list(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        double sum = 0;
        for (JsonObject o : orders(user, "2".equals(c.text("listType")) ? "completed" : "paid")) {
            for (JsonElement e : o.getAsJsonArray("patentInfoList")) {
                rows.add(row(o, e.getAsJsonObject()));
            }
            sum += o.get("totalFee").getAsDouble();
        }
        JsonObject page = new JsonObject();
        page.add("list", Data.array(Data.page(rows, c.num("pageNo", 1), c.num("pageSize", 10))));
        JsonObject r = new JsonObject();
        r.addProperty("allTotalAmount", String.format(Locale.ROOT, "%.2f", sum));
        r.add("page", page);
        return Reply.ok(r);
    }

    /** PatentOrderInfoBean of a renewal order (orderNo). */
    public Reply detail(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject o = order(user, c.text("orderNo"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", Data.text(o, "outTradeNo"));
        r.addProperty("orderPayType", Data.text(o, "orderPayType"));
        r.addProperty("orderPayTypeStr", "1".equals(Data.text(o, "orderPayType")) ? "支付宝" : "微信");
        r.addProperty("type", o.get("paid").getAsBoolean() ? "1" : "0");
        r.addProperty("createTime", Data.text(o, "createTime"));
        r.addProperty("orderPaytime", o.get("paid").getAsBoolean() ? Data.text(o, "paidTime") : "");
        r.addProperty("totalFee", Data.text(o, "totalFee"));
        r.addProperty("payPayment", Data.text(o, "totalFee"));
        double tax = 0;
        JsonArray details = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("patentInfoList")) {
            JsonObject p = e.getAsJsonObject();
            tax += p.has("tax") ? p.get("tax").getAsDouble() : 0;
            JsonObject d = row(o, p);
            d.addProperty("guanFee", Data.text(p, "shouldPayPayment"));
            d.addProperty("zhiNaJinFee", Data.text(p, "feeOverdue"));
            d.addProperty("recoverFee", Data.text(p, "recoverFee"));
            d.addProperty("tax", Data.text(p, "tax"));
            d.addProperty("stampDuty", STAMP_DUTY * years(p).size());
            String ys = years(p).toString().replaceAll("[\\[\\]\"]", "");
            d.addProperty("renewDetail", "第" + ys + "年");
            d.addProperty("orderLimit", ys);
            d.addProperty("renewStartTimeStr", Data.text(p, "renewStartTime"));
            d.addProperty("renewEndTimeStr", Data.text(p, "renewEndTime"));
            details.add(d);
        }
        r.addProperty("tax", String.format(Locale.ROOT, "%.2f", tax));
        for (String f : new String[]{"subjectCode", "subjectName", "bankCode", "accountNo", "accountName", "accountCode",
                "invoiceStatus"}) {
            r.addProperty(f, Data.text(o, f));
        }
        r.addProperty("enterpriseName", Data.text(user, "companyName"));
        r.addProperty("name", Data.text(user, "nickName"));
        r.addProperty("iphone", Data.text(user, "phone"));
        r.add("yunRenewOrderDetailList", details);
        return Reply.ok(r);
    }

    /** Whether a patent (applyCode: its id or application number) can be renewed: granted, with a patent year still to pay. */
    public Reply verifyNew(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject p = patent(c.text("applyCode"));
        if (p == null) {
            return Reply.fail("未找到该专利");
        }
        if (!"有效".equals(Data.text(p, "legalStatus")) || dueYear(user, p) == 0) {
            return Reply.fail("该专利暂不支持续费");
        }
        return Reply.ok("可以续费", null);
    }

    /** Marks whether a renewal order (orderNo) of the account asks for an invoice (invoice 1 or 0). */
    public Reply updateInvoice(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject o = order(user, c.text("orderNo"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        o.addProperty("invoice", c.text("invoice"));
        o.addProperty("invoiceStatus", "1".equals(c.text("invoice")) ? "1" : "0");
        return Reply.ok("修改成功", null);
    }

    /**
     * PayMentBean of a patent (en_data applyCode: its id or application number): the annual fees paid
     * (a granted patent's years up to the running one, and years paid by the account's renewal
     * orders), the fee of the year due, and no overdue fees.
     */
    public Reply feeRecords(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject p = patent(c.text("applyCode"));
        if (p == null) {
            return Reply.fail("未找到该专利");
        }
        String code = Data.text(p.getAsJsonObject("application"), "applicationCode");
        JsonArray paid = new JsonArray();
        JsonArray due = new JsonArray();
        if ("有效".equals(Data.text(p, "legalStatus"))) {
            int running = (int) ChronoUnit.YEARS.between(applyDate(p), LocalDate.now()) + 1;
            List<Integer> byOrders = paidYears(user, p);
            for (int y = 1; y <= fees(p).length; y++) {
                if (y <= running || byOrders.contains(y)) {
                    JsonObject f = new JsonObject();
                    f.addProperty("applicationNumber", code);
                    f.addProperty("feeName", "第" + y + "年年费");
                    f.addProperty("payerName", Data.text(p.getAsJsonArray("applicants").get(0).getAsJsonObject(), "name"));
                    f.addProperty("payerNumber", code + "-" + y);
                    f.addProperty("paymentDate", applyDate(p).plusYears(y - 1).toString());
                    f.addProperty("paymentAmount", String.valueOf(fees(p)[y - 1]));
                    paid.add(f);
                }
            }
            int year = dueYear(user, p);
            if (year > 0) {
                JsonObject f = new JsonObject();
                f.addProperty("applicationNumber", code);
                f.addProperty("feeName", "第" + year + "年年费");
                f.addProperty("shouldPayDate", applyDate(p).plusYears(year - 1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月")));
                f.addProperty("shouldPayPayment", String.valueOf(fees(p)[year - 1]));
                due.add(f);
            }
        }
        JsonObject r = new JsonObject();
        r.add("feeOriginal", paid);
        r.add("feeOverdue", new JsonArray());
        r.add("feeShouldPay", due);
        return Reply.ok(r);
    }

    /**
     * A patent error report (multipart: typeId, errorContent, uploadfile), kept with its picture's
     * size. The reply's message is "success".
     */
    public Reply errorReport(Call c) {
        JsonObject user = accounts.user(c);
        String type = headerPart(c, "typeId");
        String content = headerPart(c, "errorContent");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("请输入纠错内容");
        }
        if (user == null) {
            String token = headerPart(c, "token");
            user = token == null ? null : store.user(token.trim());
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(store.newId()));
        r.addProperty("typeId", type == null ? "" : type.trim());
        r.addProperty("errorContent", content.trim());
        r.addProperty("createTime", System.currentTimeMillis());
        store.items(user == null ? "" : Data.text(user, "phone"), "errorReports").add(r);
        return Reply.ok("success", Data.text(r, "id"));
    }

    /** The text of a multipart form part by name, or null. */
    private static String headerPart(Call c, String name) {
        String type = c.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0 || c.body == null) {
            return c.str(name);
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            if (head.contains("name=\"" + name + "\"")) {
                String value = part.substring(end + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                // Retrofit's Gson converter sends a String part as a JSON string.
                return value.startsWith("\"") ? new com.google.gson.JsonParser().parse(value).getAsString() : value;
            }
        }
        return null;
    }
}
