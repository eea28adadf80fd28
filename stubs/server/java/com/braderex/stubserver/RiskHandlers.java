package com.braderex.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Risk area: each account's radar monitors (the companies monitor/save watches, with counts
 * computed from the data file's trademarks, patents and software copyrights of that company),
 * trademark risk reports
 * (made from the data file's trademarks that resemble the keyword in the class asked), and the
 * company checks the account ran, with their records (deep checks: SearchHandlers).
 */
public class RiskHandlers {

    private final Store store;
    private final AccountHandlers accounts;

    public RiskHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    private List<JsonObject> of(String kind, String enterpriseId, String field) {
        return store.data.filter(kind, o -> enterpriseId.equals(Data.text(o, field)));
    }

    private JsonObject find(List<JsonObject> list, String field, String value) {
        synchronized (list) {
            for (JsonObject o : list) {
                if (value.equals(Data.text(o, field))) return o;
            }
        }
        return null;
    }

    // ---- radar monitors

    /** monitor/list: List<RadarCompanyBean>, one page. */
    public Reply monitors(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) return AccountHandlers.notSignedIn();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : new ArrayList<>(store.items(user, "monitors"))) {
            list.add(named(m));
        }
        return Reply.ok(Data.array(Data.page(list, c.num("pageNo", 1), c.num("pageSize", 10))));
    }

    /** A watched company (as monitor/save keeps it) with its name from the data file. */
    private JsonObject named(JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonObject company = store.data.find("companies", "id", Data.text(m, "enterpriseId"));
        o.addProperty("orgName", company == null ? "" : Data.text(company, "orgName"));
        return o;
    }

    private int changes(String id) {
        return of("trademarks", id, "enterpriseId").size() + of("patents", id, "enterpriseId").size()
                + of("softwareCopyrights", id, "companyKey").size();
    }

    /** The kind of the company's latest record (applied for or registered last), as its dynamics name it; "" without records. */
    private String latestKind(String id) {
        TreeMap<String, String> byDate = new TreeMap<>();
        for (JsonObject t : of("trademarks", id, "enterpriseId")) {
            byDate.put(Data.text(t, "applyDate"), kind("1"));
        }
        for (JsonObject p : of("patents", id, "enterpriseId")) {
            byDate.put(Data.text(p.getAsJsonObject("application"), "applicationDate"), kind("2"));
        }
        for (JsonObject s : of("softwareCopyrights", id, "companyKey")) {
            byDate.put(Data.text(s, "successDate"), kind("4"));
        }
        return byDate.isEmpty() ? "" : byDate.lastEntry().getValue();
    }

    /** monitor/listNew: RadarCompanyBeanNew with each company's number of recorded items and its latest record's kind. */
    public Reply monitorsNew(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) return AccountHandlers.notSignedIn();
        List<JsonObject> all = new ArrayList<>(store.items(user, "monitors"));
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        for (JsonObject m : all) {
            JsonObject o = named(m);
            int n = changes(Data.text(m, "enterpriseId"));
            total += n;
            o.addProperty("alterationNumber", String.valueOf(n));
            o.addProperty("alterationType", "知识产权");
            o.addProperty("alterationInformation", "商标、专利、软著共" + n + "条");
            o.addProperty("createDate", Data.text(m, "createTime"));
            o.addProperty("monitoredItemStatus", latestKind(Data.text(m, "enterpriseId")));
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("companyNumber", String.valueOf(all.size()));
        data.addProperty("alterationTotalQuantity", String.valueOf(total));
        data.add("list", Data.array(Data.page(rows, c.num("pageNo", 1), c.num("pageSize", 10))));
        return Reply.ok(data);
    }

    /** monitor/detail/charts: RadarChartBean counted from the company's records. */
    public Reply charts(Call c) {
        if (accounts.user(c) == null) return AccountHandlers.notSignedIn();
        String id = c.text("enterpriseId");
        int brand = of("trademarks", id, "enterpriseId").size();
        int patent = of("patents", id, "enterpriseId").size();
        int copyright = of("softwareCopyrights", id, "companyKey").size();
        JsonObject data = new JsonObject();
        data.addProperty("newBrandCount", brand);
        data.addProperty("newPatentCount", patent);
        data.addProperty("newCopyrightCount", copyright);
        data.addProperty("newDomainCount", 0);
        data.addProperty("newEnterpriseCount", 0);
        data.addProperty("totalCount", brand + patent + copyright);
        data.addProperty("maxCount", Math.max(brand, Math.max(patent, copyright)));
        return Reply.ok(data);
    }

    /** monitor/find/detailByEnterpriseId: RadarDynamicBean, the watched company's records as dynamics (type 1 trademark, 2 patent, 4 software copyright; "type" "" = all). */
    public Reply dynamics(Call c) {
        if (accounts.user(c) == null) return AccountHandlers.notSignedIn();
        String id = c.text("enterpriseId");
        JsonObject company = store.data.find("companies", "id", id);
        String org = company == null ? "" : Data.text(company, "orgName");
        String type = c.text("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : of("trademarks", id, "enterpriseId")) {
            rows.add(dynamic("1", id, org, Data.text(t, "brandName"), Data.text(t, "regCode"), Data.text(t, "intCls"), Data.text(t, "flowStatus")));
        }
        for (JsonObject p : of("patents", id, "enterpriseId")) {
            rows.add(dynamic("2", id, org, Data.text(p, "inventionTitle"), Data.text(p, "id"), Data.text(p, "patentType"), Data.text(p, "legalStatus")));
        }
        for (JsonObject s : of("softwareCopyrights", id, "companyKey")) {
            rows.add(dynamic("4", id, org, Data.text(s, "softName"), Data.text(s, "regId"), Data.text(s, "version"), "登记 " + Data.text(s, "successDate")));
        }
        rows.removeIf(o -> !type.isEmpty() && !type.equals("0") && !type.equals(Data.text(o, "type")));
        JsonObject data = new JsonObject();
        data.add("list", Data.array(Data.page(rows, c.num("pageNo", 1), c.num("pageSize", 10))));
        return Reply.ok(data);
    }

    /** The kind of a record of the type, each one new to the company's records: 新增商标, 新增专利 or 新增软著. */
    private static String kind(String type) {
        return "新增" + (type.equals("1") ? "商标" : type.equals("2") ? "专利" : "软著");
    }

    private static JsonObject dynamic(String type, String id, String org, String name, String number, String category, String state) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("enterpriseId", id);
        o.addProperty("enterpriseName", org);
        o.addProperty("ipName", name);
        o.addProperty("ipNumber", number);
        o.addProperty("categoryNumber", category);
        o.addProperty("categoryName", category);
        o.addProperty("monitoredForntItem", "");
        o.addProperty("monitoredRearItem", state);
        o.addProperty("monitoredItemStatus", kind(type));
        o.addProperty("monitoredTime", System.currentTimeMillis());
        o.addProperty("updateStatusTime", System.currentTimeMillis());
        return o;
    }

    /** enterprise/findSpotCheck: SpotCheckBean, the examination outcome of each of the company's trademarks in the data file. */
    public Reply spotCheck(Call c) {
        String id = c.text("enterpriseId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : of("trademarks", id, "enterpriseId")) {
            JsonObject o = new JsonObject();
            String status = Data.text(t, "flowStatus");
            o.addProperty("result", status.contains("注册商标") ? "注册" : status.contains("无效") || status.contains("驳回") ? "不注册" : status);
            o.addProperty("examiner", Data.text(t, "announcementIssue").isEmpty() ? "" : "第" + Data.text(t, "announcementIssue") + "期公告");
            o.addProperty("enterpriseId", id);
            o.addProperty("id", Data.text(t, "regCode"));
            o.addProperty("checkDate", Data.text(t, "regDate").isEmpty() ? Data.text(t, "applyDate") : Data.text(t, "regDate"));
            o.addProperty("type", Data.text(t, "intCls"));
            rows.add(o);
        }
        int size = c.num("pageSize", 10);
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(rows.size()));
        data.addProperty("pageSize", String.valueOf(size));
        data.addProperty("totalPage", String.valueOf((rows.size() + size - 1) / size));
        data.add("list", Data.array(Data.page(rows, c.num("pageNo", 1), size)));
        return Reply.ok(data);
    }

    // ---- trademark risk reports

    /** riskBrand/searchDetail: makes and keeps a report of the keyword in one class. */
    public Reply riskReport(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) return AccountHandlers.notSignedIn();
        String keyword = c.text("keyword");
        if (keyword.isEmpty()) return Reply.fail("请输入商标名称");
        String cls = c.text("brandType");
        int risky = 0;
        for (JsonObject t : store.data.list("trademarks")) {
            String name = Data.text(t, "brandName");
            boolean similar = name.contains(keyword) || keyword.contains(name);
            if (similar && (cls.isEmpty() || inClasses(cls, Data.text(t, "intCls")))) risky++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(store.newId()));
        r.addProperty("reportName", keyword);
        r.addProperty("trademarkCategory", cls);
        r.addProperty("riskCount", risky);
        r.addProperty("paymentState", 0);
        JsonObject time = new JsonObject();
        time.addProperty("time", System.currentTimeMillis());
        r.add("createTime", time);
        r.add("updateTime", time.deepCopy());
        List<JsonObject> list = store.items(user, "riskReports");
        synchronized (list) {
            list.add(0, r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalScore", String.valueOf(Math.max(0, 100 - risky * 20)));
        return Reply.ok(data);
    }

    /** Whether class code cls (e.g. "9") is among the asked codes ("09,42"). */
    private static boolean inClasses(String asked, String cls) {
        for (String code : asked.split(",")) {
            if (code.trim().replaceFirst("^0+", "").equals(cls.replaceFirst("^0+", ""))) return true;
        }
        return false;
    }

    /** report/list: RiskTrademarkBean, the account's reports newest first. */
    public Reply riskReports(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) return AccountHandlers.notSignedIn();
        List<JsonObject> all = new ArrayList<>(store.items(user, "riskReports"));
        JsonObject data = new JsonObject();
        data.add("list", Data.array(Data.page(all, c.num("pageNo", 1), c.num("pageSize", 10))));
        return Reply.ok(data);
    }

    /** report/delRiskReportById */
    public Reply deleteRiskReport(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) return AccountHandlers.notSignedIn();
        List<JsonObject> list = store.items(user, "riskReports");
        JsonObject r = find(list, "id", c.text("id"));
        if (r == null) return Reply.fail("报告不存在");
        synchronized (list) {
            list.remove(r);
        }
        return Reply.ok("删除成功", "");
    }

    // ---- company checks

    /** check/start: checks a company of the data file; the score falls with its missing protection. */
    public Reply startCheck(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) return AccountHandlers.notSignedIn();
        JsonObject company = store.data.find("companies", "id", c.text("id"));
        if (company == null) company = store.data.find("companies", "creditCode", c.text("id"));
        if (company == null) return Reply.fail("企业不存在");
        String id = Data.text(company, "id");
        int brands = of("trademarks", id, "enterpriseId").size();
        int patents = of("patents", id, "enterpriseId").size();
        int risks = (brands == 0 ? 1 : 0) + (patents == 0 ? 1 : 0) + (of("softwareCopyrights", id, "companyKey").isEmpty() ? 1 : 0);
        JsonObject r = new JsonObject();
        String processId = String.valueOf(store.newId());
        r.addProperty("processId", processId);
        r.addProperty("companyName", Data.text(company, "orgName"));
        r.addProperty("companyCode", id);
        r.addProperty("checkScore", String.valueOf(100 - risks * 15));
        r.addProperty("riskCount", String.valueOf(risks));
        r.addProperty("checkTime", System.currentTimeMillis());
        List<JsonObject> list = store.items(user, "checkRecords");
        synchronized (list) {
            list.add(0, r);
        }
        return Reply.ok((Object) processId);
    }

    /** check/pollNew: CheckPollResponse of a stored check. */
    public Reply pollCheck(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) return AccountHandlers.notSignedIn();
        JsonObject r = find(store.items(user, "checkRecords"), "processId", c.text("processId"));
        JsonObject data = new JsonObject();
        data.addProperty("processId", c.text("processId"));
        data.addProperty("empty", r == null);
        data.addProperty("completed", r != null);
        if (r != null) data.addProperty("checkScore", Float.parseFloat(Data.text(r, "checkScore")));
        return Reply.ok(data);
    }

    /** V1/check/findCheckRecordByPage: CheckRecordResponse, the account's checks newest first (checkTime in ms). */
    public Reply checkRecords(Call c) {
        return checkRecords(c, false);
    }

    /** V2/open/check/findCheckRecordByPage: SmartCheckupBean, the same with checkTime {time: "yyyy-MM-dd HH:mm"}. */
    public Reply checkRecordsV2(Call c) {
        return checkRecords(c, true);
    }

    /** The account's checks newest first, within dayLimit days when given. */
    private Reply checkRecords(Call c, boolean timeText) {
        JsonObject user = accounts.user(c);
        if (user == null) return AccountHandlers.notSignedIn();
        long since = c.text("dayLimit").isEmpty() ? 0 : System.currentTimeMillis() - c.num("dayLimit", 0) * 86400000L;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : new ArrayList<>(store.items(user, "checkRecords"))) {
            long at = r.get("checkTime").getAsLong();
            if (at < since) continue;
            JsonObject o = r.deepCopy();
            if (timeText) {
                JsonObject time = new JsonObject();
                time.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(at)));
                o.add("checkTime", time);
            }
            all.add(o);
        }
        int size = c.num("pageSize", 10);
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", (all.size() + size - 1) / size);
        data.add("list", Data.array(Data.page(all, c.num("pageNo", 1), size)));
        return Reply.ok(data);
    }

    // ---- check schedule

    /** ralationCase/lineConnCaselist: List<CheckScheduleBean>, the cases (with their progress) of one of the account's contracts (conno). */
    public Reply contractCases(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) return AccountHandlers.notSignedIn();
        String conno = c.text("conno");
        JsonObject con = store.data.find("smartContracts", "conNo", conno);
        if (con == null || !Data.text(con, "partyName").equals(Data.text(user, "companyName"))) return Reply.fail("合同不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : store.data.filter("contractCases", o -> conno.equals(Data.text(o, "conno")))) {
            JsonObject o = k.deepCopy();
            o.addProperty("conid", Data.text(con, "id"));
            o.addProperty("custName", Data.text(con, "partyName"));
            rows.add(o);
        }
        return Reply.ok(Data.array(rows));
    }
}
