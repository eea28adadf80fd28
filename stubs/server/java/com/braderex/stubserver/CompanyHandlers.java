package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Company area: a company's detail page (its record, IP counts, shareholders and executives, page
 * views, hosting counts, patents due for renewal, report and update requests) and the lists it opens
 * (change records, core team, shareholders, annual reports, licences, penalties, judgments, equity
 * pledges, tax ratings, court notices, bids, investments, hearings, customs, judicial aid, lawsuits,
 * official accounts, certificates, recruitment). The lists are the data file's records of the company
 * (by enterpriseId); hosting, monitoring and update requests are the signed-in account's items.
 */
public class CompanyHandlers {

    private final Store store;
    private final AccountHandlers accounts;
    private final Map<String, Integer> pageviews = new HashMap<>();

    public CompanyHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    private JsonObject company(String id) {
        return store.data.find("companies", "id", id);
    }

    /** The records of a kind that belong to the company. */
    private List<JsonObject> of(String kind, String field, String id) {
        return store.data.filter(kind, o -> id.equals(Data.text(o, field)));
    }

    private Reply page(Call c, String kind) {
        List<JsonObject> all = of(kind, "enterpriseId", c.text("enterpriseId"));
        return Reply.ok(SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    private JsonObject monitor(Call c, String id) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return null;
        }
        for (JsonObject m : store.items(user, "monitors")) {
            if (Data.text(m, "enterpriseId").equals(id)) {
                return m;
            }
        }
        return null;
    }

    // ---- the detail page

    /** CompanyDetailInfoBean / CompanyInfoDetailEntity: the record as enterprise, and its 知商值. */
    public Reply detail(Call c) {
        JsonObject o = company(c.text("id"));
        if (o == null) {
            return Reply.fail("未找到该企业");
        }
        JsonObject e = o.deepCopy();
        e.addProperty("inMonitor", monitor(c, c.text("id")) != null ? 1 : 0);
        JsonObject value = new JsonObject();
        value.addProperty("businessValue", String.valueOf(businessValue(c.text("id"))));
        value.addProperty("businessTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JsonObject r = new JsonObject();
        r.add("enterprise", e);
        r.add("businessValue", value);
        return Reply.ok(r);
    }

    /** 知商值: 60 plus points for each mark, patent, copyright and domain, at most 100. */
    private int businessValue(String id) {
        int[] n = ipCounts(id);
        return Math.min(100, 60 + 4 * n[0] + 6 * n[1] + n[2] + 3 * n[3] + 2 * n[4]);
    }

    /** Brand, Patent, IcpRecord, ProductCopyright, SoftwareCopyright counts of the company. */
    private int[] ipCounts(String id) {
        return new int[]{of("trademarks", "enterpriseId", id).size(), of("patents", "enterpriseId", id).size(),
                of("domains", "enterpriseId", id).size(), of("productCopyrights", "companyKey", id).size(),
                of("softwareCopyrights", "companyKey", id).size()};
    }

    /**
     * CompanyCountEntity: the company's IP by kind, and how many marks and patents of other owners
     * fit the classes it works in (the whole market when it has none), as the need lists show.
     */
    public Reply counts(Call c) {
        String id = c.text("id");
        if (company(id) == null) {
            return Reply.fail("未找到该企业");
        }
        int[] n = ipCounts(id);
        String[] names = {"Brand", "Patent", "IcpRecord", "ProductCopyright", "SoftwareCopyright"};
        JsonArray ip = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            ip.add(count(names[i], n[i]));
        }
        JsonArray need = new JsonArray();
        need.add(count("NeedBrand", needs(id, "trademarks", "intCls", 0)));
        need.add(count("NeedPatent", needs(id, "patents", "mainClassification", 1)));
        JsonObject r = new JsonObject();
        r.add("ip", ip);
        r.add("needIp", need);
        r.addProperty("techProject", String.valueOf(store.data.filter("techProjects",
                o -> Data.matches(o, Data.text(company(id), "orgName"))).size()));
        return Reply.ok(r);
    }

    private static JsonObject count(String name, int n) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("count", String.valueOf(n));
        return o;
    }

    /** Records of other owners in the classes (first {@code len} characters; 0 = whole) the company has. */
    private int needs(String id, String kind, String field, int len) {
        Set<String> classes = new HashSet<>();
        for (JsonObject o : of(kind, "enterpriseId", id)) {
            String v = Data.text(o, field);
            classes.add(len == 0 ? v : v.substring(0, Math.min(len, v.length())));
        }
        return store.data.filter(kind, o -> {
            String v = Data.text(o, field);
            return !id.equals(Data.text(o, "enterpriseId"))
                    && (classes.isEmpty() || classes.contains(len == 0 ? v : v.substring(0, Math.min(len, v.length()))));
        }).size();
    }

    /** The page views of the company: each call counts one more. */
    public Reply pageviews(Call c) {
        String id = c.text("enterpriseId");
        if (company(id) == null) {
            return Reply.fail("未找到该企业");
        }
        int n;
        synchronized (pageviews) {
            n = pageviews.merge(id, 1, Integer::sum);
        }
        return Reply.ok(String.valueOf(n));
    }

    /**
     * CompanyPersonInfoBean: shareholders and executives, and, when the signed-in account monitors the
     * company, what is new since it started (changes, marks, patents) and the patents due for renewal.
     */
    public Reply people(Call c) {
        String id = c.text("enterpriseId");
        if (company(id) == null) {
            return Reply.fail("未找到该企业");
        }
        JsonObject r = new JsonObject();
        r.add("partnerInfo", Data.array(of("companyPartners", "enterpriseId", id)));
        r.add("mainMem", Data.array(of("companyMembers", "enterpriseId", id)));
        JsonObject m = monitor(c, id);
        if (m != null) {
            long since = m.get("createTime").getAsLong();
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(since));
            JsonObject s = new JsonObject();
            s.addProperty("newEnterpriseCount", String.valueOf(store.data.filter("changeRecords",
                    o -> id.equals(Data.text(o, "enterpriseId")) && Data.text(o, "changeDate").compareTo(day) >= 0).size()));
            s.addProperty("newBrandCount", String.valueOf(newer(of("trademarks", "enterpriseId", id), since)));
            s.addProperty("newPatentCount", String.valueOf(newer(of("patents", "enterpriseId", id), since)));
            s.addProperty("needRenewPatentsCount", String.valueOf(renewable(id)));
            r.add("monitored", s);
        }
        return Reply.ok(r);
    }

    private static int newer(List<JsonObject> list, long since) {
        int n = 0;
        for (JsonObject o : list) {
            JsonElement t = o.get("createTime");
            if (t != null && t.isJsonPrimitive() && t.getAsLong() >= since) {
                n++;
            }
        }
        return n;
    }

    /** Granted (有效) patents of the company: those whose annual fees fall due. */
    private int renewable(String id) {
        return store.data.filter("patents", o -> id.equals(Data.text(o, "enterpriseId"))
                && "有效".equals(Data.text(o, "legalStatus"))).size();
    }

    public Reply renewCount(Call c) {
        return Reply.ok(renewable(c.text("enterpriseId")));
    }

    /** 1 (a report of the company is ready: the account ran a deep check of it), else a failure. */
    public Reply reportReady(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        for (JsonObject d : store.items(user, "deepChecks")) {
            if (Data.text(d, "enterpriseId").equals(c.text("id"))) {
                return Reply.ok(Data.text(d, "id"));
            }
        }
        return Reply.fail("暂无该企业的报告");
    }

    /**
     * The company report as a PDF (type 0): a one-page document of the company's registration and
     * IP counts and the grade of the account's deep check. Only a checked company has a report.
     */
    public Reply reportPdf(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject check = null;
        for (JsonObject d : store.items(user, "deepChecks")) {
            if (check == null && Data.text(d, "enterpriseId").equals(c.text("id"))) {
                check = d;
            }
        }
        JsonObject o = company(c.text("id"));
        if (check == null || o == null) {
            return Reply.fail("暂无该企业的报告");
        }
        int[] n = ipCounts(c.text("id"));
        String[] lines = {"Enterprise report " + Data.text(o, "id"), "Credit code: " + Data.text(o, "creditCode"),
                "Registered: " + Data.text(o, "regDate") + "  Capital: " + Data.text(o, "regCapital"),
                "Trademarks: " + n[0] + "  Patents: " + n[1] + "  Domains: " + n[2],
                "Copyrights: " + n[3] + "  Software copyrights: " + n[4],
                "Deep check grade: " + Data.text(check, "deepGrade") + "  (" + Data.text(check, "createTime") + ")"};
        return Reply.bytes("application/pdf", pdf(lines));
    }

    /** Mails the company's report (type 0 PDF, 1 Word) to receiveEmail: kept as the account's sent report. */
    public Reply mailReport(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!c.text("receiveEmail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("邮箱格式不正确");
        }
        boolean ready = false;
        for (JsonObject d : store.items(user, "deepChecks")) {
            ready |= Data.text(d, "enterpriseId").equals(c.text("id"));
        }
        if (!ready) {
            return Reply.fail("暂无该企业的报告");
        }
        JsonObject m = new JsonObject();
        m.addProperty("enterpriseId", c.text("id"));
        m.addProperty("receiveEmail", c.text("receiveEmail"));
        m.addProperty("type", c.text("type"));
        m.addProperty("createTime", System.currentTimeMillis());
        store.items(user, "reportMails").add(m);
        System.out.println("[stub-server] report of " + c.text("id") + " mailed to " + c.text("receiveEmail"));
        return Reply.ok("报告已发送至" + c.text("receiveEmail"), null);
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            out.append(String.format("%010d 00000 n \n", off));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    // ---- hosting (托管) of all the company's IP

    private static final String[][] HOSTED = {{"brand", "trademarks", "enterpriseId", "1"},
            {"patent", "patents", "enterpriseId", "2"}, {"software", "softwareCopyrights", "companyKey", "3"},
            {"copyRight", "productCopyrights", "companyKey", "4"}, {"domain", "domains", "enterpriseId", "5"}};

    private boolean hosted(List<JsonObject> trusts, String id, String kind) {
        for (JsonObject t : trusts) {
            if (Data.text(t, "id").equals(id) && Data.text(t, "kind").equals(kind)) {
                return true;
            }
        }
        return false;
    }

    /** TrustAndNotrustEntity: all, hosted and not hosted IP of the company, in total and by kind. */
    public Reply trustCounts(Call c) {
        String id = c.text("id");
        JsonObject user = accounts.user(c);
        List<JsonObject> trusts = user == null ? new ArrayList<>() : store.items(user, "trusts");
        JsonObject r = new JsonObject();
        int all = 0;
        int hostedCount = 0;
        synchronized (trusts) {
            for (String[] h : HOSTED) {
                List<JsonObject> list = of(h[1], h[2], id);
                int n = 0;
                for (JsonObject o : list) {
                    if (hosted(trusts, Data.text(o, "id"), h[3])) {
                        n++;
                    }
                }
                r.addProperty(h[0] + "AllCount", list.size());
                r.addProperty(h[0] + "TrustCount", n);
                r.addProperty(h[0] + "NoTrustCount", list.size() - n);
                all += list.size();
                hostedCount += n;
            }
        }
        r.addProperty("allCount", all);
        r.addProperty("trustCount", hostedCount);
        r.addProperty("noTrustCount", all - hostedCount);
        return Reply.ok(r);
    }

    /** 一键托管: hosts every IP record of the company the account does not host yet. */
    public Reply trustAll(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String id = c.text("id");
        if (company(id) == null) {
            return Reply.fail("未找到该企业");
        }
        List<JsonObject> trusts = store.items(user, "trusts");
        int added = 0;
        synchronized (trusts) {
            for (String[] h : HOSTED) {
                for (JsonObject o : of(h[1], h[2], id)) {
                    if (!hosted(trusts, Data.text(o, "id"), h[3])) {
                        JsonObject t = new JsonObject();
                        t.addProperty("id", Data.text(o, "id"));
                        t.addProperty("kind", h[3]);
                        t.addProperty("createTime", System.currentTimeMillis());
                        trusts.add(t);
                        added++;
                    }
                }
            }
        }
        return added == 0 ? Reply.fail("该企业全部知识产权已托管") : Reply.ok("成功托管" + added + "件知识产权", null);
    }

    /** 更新数据: records the account's request to refresh the company's data. */
    public Reply updateRequest(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (company(c.text("entId")) == null) {
            return Reply.fail("未找到该企业");
        }
        JsonObject u = new JsonObject();
        u.addProperty("enterpriseId", c.text("entId"));
        u.addProperty("orgName", c.text("entName"));
        u.addProperty("createTime", System.currentTimeMillis());
        store.items(user, "companyUpdates").add(u);
        return Reply.ok("数据更新请求已提交，请稍后查看", null);
    }

    /** 更新企业 by name (the update dialog): records the account's request for companyName. */
    public Reply updateByName(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject u = new JsonObject();
        u.addProperty("orgName", c.text("companyName"));
        u.addProperty("createTime", System.currentTimeMillis());
        store.items(user, "companyUpdates").add(u);
        return Reply.ok("数据更新请求已提交", null);
    }

    /** The result of the account's update request for companyName: code 1 with the company's id (the search opens its detail page by it), else code 0. */
    public Reply updateByNameResult(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        boolean asked = false;
        for (JsonObject u : store.items(user, "companyUpdates")) {
            asked |= Data.text(u, "orgName").equals(c.text("companyName"));
        }
        JsonObject o = store.data.find("companies", "orgName", c.text("companyName"));
        return !asked ? Reply.fail("尚未提交更新") : o != null ? Reply.ok("更新完成", Data.text(o, "id")) : Reply.fail("未找到该企业");
    }

    // ---- the lists

    /** ChangeRecordEntity list: the company's changes grouped by item, latest first within each. */
    public Reply changes(Call c) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        List<JsonObject> all = of("changeRecords", "enterpriseId", c.text("enterpriseId"));
        all.sort((a, b) -> Data.text(b, "changeDate").compareTo(Data.text(a, "changeDate")));
        for (JsonObject o : all) {
            groups.computeIfAbsent(Data.text(o, "changeItem"), k -> new ArrayList<>()).add(o);
        }
        JsonArray r = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            JsonObject e = new JsonObject();
            e.addProperty("changeItem", g.getKey());
            e.addProperty("lastDate", Data.text(g.getValue().get(0), "changeDate"));
            e.addProperty("size", g.getValue().size());
            e.add("list", Data.array(g.getValue()));
            r.add(e);
        }
        return Reply.ok(r);
    }

    public Reply annualReports(Call c) {
        List<JsonObject> all = of("annualReports", "enterpriseId", c.text("enterpriseId"));
        all.sort((a, b) -> Data.text(b, "reportYear").compareTo(Data.text(a, "reportYear")));
        return Reply.ok(Data.array(all));
    }

    /** RefereeDetailBean of one judgment. */
    public Reply judgment(Call c) {
        JsonObject o = store.data.find("judgments", "id", c.text("id"));
        return o == null ? Reply.fail("未找到该裁判文书") : Reply.ok(o);
    }

    /** The other lists of the detail page: one page of the company's records of a kind. */
    public StubServer.Handler list(String kind) {
        return c -> page(c, kind);
    }
}
