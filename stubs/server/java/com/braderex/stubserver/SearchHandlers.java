package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Search area: companies, trademarks, patents, copyrights, tech projects and policies searched in
 * the data file by the query's words and its condition filters (a JSON object of field: value, a
 * value may list several choices split by commas), with the filter groups the search drawers show.
 */
public class SearchHandlers {

    private final Store store;
    private final AccountHandlers accounts;

    public SearchHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    // ---- shared search work

    /** Records of a kind matching the words (in the fields named) and the call's condition. */
    List<JsonObject> search(String kind, String words, String condition, String... fields) {
        Map<String, String> filters = conditions(condition);
        return store.data.filter(kind, o -> Data.matches(o, words, fields) && passes(o, filters));
    }

    static Map<String, String> conditions(String condition) {
        Map<String, String> out = new LinkedHashMap<>();
        if (condition == null || condition.trim().isEmpty()) {
            return out;
        }
        try {
            JsonElement e = new JsonParser().parse(condition);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    String v = f.getValue().isJsonNull() ? "" : f.getValue().isJsonPrimitive()
                            ? f.getValue().getAsString() : join(f.getValue().getAsJsonArray());
                    if (!v.trim().isEmpty()) {
                        out.put(f.getKey(), v.trim());
                    }
                }
            }
        } catch (Exception ignored) {
            out.put("", condition.trim());
        }
        return out;
    }

    private static String join(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a) {
            sb.append(sb.length() == 0 ? "" : ",").append(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        return sb.toString();
    }

    /** A filter passes when the record's field (or, lacking the field, any of its text) holds one of the choices. */
    static boolean passes(JsonObject o, Map<String, String> filters) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            boolean any = false;
            for (String choice : f.getValue().split("[,，]")) {
                choice = choice.trim();
                if (choice.isEmpty() || (o.has(f.getKey()) ? Data.text(o, f.getKey()).contains(choice)
                        : Data.matches(o, choice))) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** {count, pageNo, pageSize, totalPage, list} of one page. */
    static JsonObject page(List<JsonObject> all, int pageNo, int pageSize) {
        JsonObject r = new JsonObject();
        pageNo = Math.max(pageNo, 1);
        pageSize = Math.max(pageSize, 1);
        r.addProperty("count", all.size());
        r.addProperty("pageNo", pageNo);
        r.addProperty("pageSize", pageSize);
        r.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        r.add("list", Data.array(Data.page(all, pageNo, pageSize)));
        return r;
    }

    /** SearchDrawer groups: per field, the values found in the records and their counts. */
    static JsonArray groups(List<JsonObject> records, String[][] fields) {
        JsonArray out = new JsonArray();
        for (String[] f : fields) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject o : records) {
                String v = Data.text(o, f[0]);
                if (!v.isEmpty()) {
                    counts.merge(v, 1, Integer::sum);
                }
            }
            JsonArray names = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject n = new JsonObject();
                n.addProperty("count", e.getValue());
                n.addProperty("name", e.getKey());
                n.addProperty("value", e.getKey());
                names.add(n);
            }
            JsonObject g = new JsonObject();
            g.addProperty("title", f[0]);
            g.addProperty("titleCn", f[1]);
            g.add("nameCounts", names);
            out.add(g);
        }
        return out;
    }

    private static final String[][] COMPANY_GROUPS = {{"province", "地区"}, {"industry", "行业"},
            {"enterpriseType", "企业类型"}, {"enterpriseStatus", "经营状态"}};

    private static final String[][] PATENT_GROUPS = {{"patentType", "专利类型"}, {"legalStatus", "法律状态"},
            {"province", "地区"}};

    // ---- companies

    public Reply companies(Call c) {
        List<JsonObject> all = search("companies", c.str("keyword"), c.str("condition"),
                "orgName", "corporation", "businessScope", "creditCode", "address");
        if ("regDate".equals(c.str("order"))) {
            all.sort((a, b) -> Data.text(b, "regDate").compareTo(Data.text(a, "regDate")));
        }
        remember(c, c.str("keyword"), "enterprise");
        JsonObject r = page(all, c.num("pageNo", 1), c.num("pageSize", 10));
        JsonObject user = accounts.user(c);
        if (user != null) { // isMonitor: 1 for the companies the account watches
            List<JsonObject> monitors = store.items(user, "monitors");
            JsonArray list = r.getAsJsonArray("list");
            for (int i = 0; i < list.size(); i++) {
                JsonObject o = list.get(i).getAsJsonObject().deepCopy();
                String id = Data.text(o, "id");
                o.addProperty("isMonitor", monitors.stream().anyMatch(m -> Data.text(m, "enterpriseId").equals(id)) ? 1 : 0);
                list.set(i, o);
            }
        }
        return Reply.ok(r);
    }

    public Reply companyGroups(Call c) {
        return Reply.ok(groups(search("companies", c.str("keyword"), null,
                "orgName", "corporation", "businessScope", "creditCode", "address"), COMPANY_GROUPS));
    }

    /**
     * TechCityEntity list of one region level of the matching companies, with counts: the
     * provinces, or the cities of the condition's province, or the districts of its city.
     */
    public Reply companyCities(Call c) {
        List<JsonObject> all = search("companies", c.str("keyword"), c.str("condition"),
                "orgName", "corporation", "businessScope", "creditCode", "address");
        return Reply.ok(groups(all, new String[][]{regionLevel(c.str("condition"), "")}));
    }

    /** The next region level below the condition's: {field, label}, the field prefixed as given. */
    static String[] regionLevel(String condition, String prefix) {
        Map<String, String> f = conditions(condition);
        if (f.containsKey(prefix + "city")) {
            return new String[]{prefix + "district", "区县"};
        }
        return f.containsKey(prefix + "province") ? new String[]{prefix + "city", "城市"} : new String[]{prefix + "province", "省份"};
    }

    /** MaterialCreditCodeBean of a company's full name. */
    public Reply companyByName(Call c) {
        JsonObject o = store.data.find("companies", "orgName", c.text("companyName"));
        return o == null ? Reply.fail("未找到该企业") : Reply.ok(o);
    }

    /** Names for the search box's suggestions (AssociationBean list). */
    public Reply suggestions(Call c) {
        String words = c.text("businessName");
        String type = c.text("businessType");
        JsonArray out = new JsonArray();
        String[][] kinds = {{"companies", "orgName", "2"}, {"trademarks", "brandName", "1"}, {"patents", "inventionTitle", "3"}};
        for (String[] k : kinds) {
            if (!type.isEmpty() && !type.equals(k[2])) {
                continue;
            }
            for (JsonObject o : search(k[0], words, null, k[1])) {
                JsonObject s = new JsonObject();
                s.addProperty("businessId", Data.text(o, "id"));
                s.addProperty("businessName", Data.text(o, k[1]));
                s.addProperty("businessType", k[2]);
                out.add(s);
            }
        }
        return Reply.ok(out);
    }

    // ---- trademarks

    public Reply trademarks(Call c) {
        String exact = c.text("exact");
        List<JsonObject> all = "1".equals(exact)
                ? store.data.filter("trademarks", o -> Data.text(o, "brandName").equals(c.text("keyword"))
                && passes(o, conditions(c.str("condition"))))
                : search("trademarks", c.str("keyword"), c.str("condition"), "brandName", "applicantCN", "regCode");
        remember(c, c.str("keyword"), "brand");
        JsonObject r = page(all, c.num("pageNo", 1), c.num("pageSize", 10));
        r.addProperty("maxResults", all.size());
        return Reply.ok(r);
    }

    /** Trademark (type 2/brand) or patent (type 3/patent) trading search: IntellectualTransactionBean. */
    public Reply tradingSearch(Call c) {
        String words = c.str("keyWork");
        int pageNo = c.num("pageNo", 1);
        int pageSize = c.num("pageSize", 10);
        boolean patents = c.text("type").equals("3") || c.text("type").equalsIgnoreCase("patent");
        JsonObject r = new JsonObject();
        if (patents) {
            JsonArray list = new JsonArray();
            for (JsonObject p : Data.page(search("patents", words, null, "inventionTitle", "abstract_"), pageNo, pageSize)) {
                JsonObject t = new JsonObject();
                t.addProperty("id", Data.text(p, "id"));
                t.addProperty("patentName", Data.text(p, "inventionTitle"));
                t.addProperty("patentNo", p.getAsJsonObject("application").get("applicationCode").getAsString());
                t.addProperty("patentNoNew", p.getAsJsonObject("application").get("applicationCode").getAsString());
                t.addProperty("patentType", Data.text(p, "patentType"));
                t.addProperty("patentDate", p.getAsJsonObject("application").get("applicationDate").getAsString());
                t.addProperty("patentOpen", p.getAsJsonObject("publication").get("publicationCode").getAsString());
                t.addProperty("patentOpenDate", p.getAsJsonObject("publication").get("publicationDate").getAsString());
                t.addProperty("patentLegalStatus", Data.text(p, "legalStatus"));
                t.addProperty("patentLegalStatusNew", Data.text(p, "legalStatus"));
                t.addProperty("mainCode", Data.text(p, "mainClassification"));
                t.addProperty("patentApplyName", p.getAsJsonArray("applicants").get(0).getAsJsonObject().get("name").getAsString());
                t.addProperty("description", Data.text(p, "abstract_"));
                t.addProperty("createTime", Data.text(p, "createTime"));
                list.add(t);
            }
            JsonObject pg = new JsonObject();
            pg.add("list", list);
            r.add("recommendPatentpage", pg);
        } else {
            JsonArray list = new JsonArray();
            for (JsonObject b : Data.page(search("trademarks", words, null, "brandName", "applicantCN"), pageNo, pageSize)) {
                JsonObject t = new JsonObject();
                t.addProperty("id", Data.text(b, "id"));
                t.addProperty("brandId", Data.text(b, "id"));
                t.addProperty("brandName", Data.text(b, "brandName"));
                t.addProperty("regNo", Data.text(b, "regCode"));
                t.addProperty("typeNum", Data.text(b, "intCls"));
                t.addProperty("brandStatus", Data.text(b, "flowStatus"));
                t.addProperty("companyName", Data.text(b, "applicantCN"));
                t.addProperty("goodsServiceGroup", Data.text(b, "className"));
                t.addProperty("goodsService", Data.text(b, "goodsService"));
                t.addProperty("imageUrl", HomeHandlers.absolute(Data.text(b, "imgurl")));
                t.addProperty("applyDate", Data.text(b, "applyDate"));
                t.addProperty("regDate", Data.text(b, "regDate"));
                t.addProperty("createTime", Data.text(b, "applyDate"));
                list.add(t);
            }
            JsonObject pg = new JsonObject();
            pg.add("list", list);
            r.add("recommendBrandpage", pg);
        }
        return Reply.ok(r);
    }

    // ---- patents

    public Reply patents(Call c) {
        List<JsonObject> all = patentSearch(c);
        remember(c, c.str("keyword"), "patent");
        return Reply.ok(page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    private List<JsonObject> patentSearch(Call c) {
        String type = c.text("type");
        if ("1".equals(c.text("exact"))) {
            return store.data.filter("patents", o -> Data.text(o, "inventionTitle").equals(c.text("keyword"))
                    && passes(o, conditions(c.str("condition"))));
        }
        String[] fields = type.equals("applicant") ? new String[]{"applicants"}
                : type.equals("inventor") ? new String[]{"inventors"}
                : new String[]{"inventionTitle", "abstract_", "applicants", "inventors", "application"};
        return search("patents", c.str("keyword"), c.str("condition"), fields);
    }

    /** PatentGroupEntity list: {field, text, itemList[{count,text,value}]}. */
    public Reply patentGroups(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement g : groups(patentSearch(c), PATENT_GROUPS)) {
            JsonObject d = g.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("field", Data.text(d, "title"));
            p.addProperty("text", Data.text(d, "titleCn"));
            JsonArray items = new JsonArray();
            for (JsonElement n : d.getAsJsonArray("nameCounts")) {
                JsonObject i = new JsonObject();
                i.addProperty("count", n.getAsJsonObject().get("count").getAsInt());
                i.addProperty("text", Data.text(n.getAsJsonObject(), "name"));
                i.addProperty("value", Data.text(n.getAsJsonObject(), "value"));
                items.add(i);
            }
            p.add("itemList", items);
            out.add(p);
        }
        return Reply.ok(out);
    }

    // ---- copyrights

    public Reply softwareCopyrights(Call c) {
        List<JsonObject> all = search("softwareCopyrights", c.str("input"), null, "softName", "shortName", "companyName", "regId");
        return Reply.ok(page(all, c.num("page", 1), c.num("pageSize", 10)));
    }

    public Reply productCopyrights(Call c) {
        List<JsonObject> all = search("productCopyrights", c.str("input"), null, "productName", "productAuthor", "regId", "type");
        return Reply.ok(page(all, c.num("page", 1), c.num("pageSize", 10)));
    }

    // ---- web domains

    public Reply domains(Call c) {
        List<JsonObject> all = search("domains", c.str("keyword"), c.str("condition"), "domain", "siteName", "recordNumber", "host");
        if (!c.text("enterpriseId").isEmpty()) {
            all.removeIf(d -> !Data.text(d, "enterpriseId").equals(c.text("enterpriseId")));
        }
        return Reply.ok(page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    public Reply domainGroups(Call c) {
        return Reply.ok(groups(search("domains", c.str("keyword"), null, "domain", "siteName", "host"),
                new String[][]{{"host", "主办单位"}, {"province", "地区"}}));
    }

    // ---- deep checks of companies (the home page lists the account's)

    /** Starts a deep check of a company for the account: answers the check's id. */
    public Reply deepCheckStart(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject company = store.data.find("companies", "id", c.text("enterpriseId"));
        if (company == null) {
            company = store.data.find("companies", "orgName", c.text("enterpriseName"));
        }
        if (company == null) {
            return Reply.fail("未找到该企业");
        }
        JsonObject check = new JsonObject();
        check.addProperty("id", String.valueOf(store.newId()));
        check.addProperty("enterpriseId", Data.text(company, "id"));
        check.addProperty("orgName", Data.text(company, "orgName"));
        check.addProperty("loginName", Data.text(user, "loginName"));
        check.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        check.addProperty("createMillis", System.currentTimeMillis());
        check.addProperty("deepGrade", deepGrade(company));
        store.items(user, "deepChecks").add(0, check);
        return Reply.ok(Data.text(check, "id"));
    }

    /** A grade from the company's IP holdings in the data file: A (10+), B (5+), C (1+), D. */
    private String deepGrade(JsonObject company) {
        String id = Data.text(company, "id");
        int n = 0;
        for (String kind : new String[]{"trademarks", "patents"}) {
            n += store.data.filter(kind, o -> id.equals(Data.text(o, "enterpriseId"))).size();
        }
        n += store.data.filter("softwareCopyrights", o -> id.equals(Data.text(o, "companyKey"))).size();
        return n >= 10 ? "A" : n >= 5 ? "B" : n >= 1 ? "C" : "D";
    }

    /** ProjectEntity: the account's deep checks, newest first, within dayLimit days when given. */
    public Reply deepCheckPage(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        long since = c.text("dayLimit").isEmpty() ? 0 : System.currentTimeMillis() - c.num("dayLimit", 0) * 86400000L;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject d : store.items(user, "deepChecks")) {
            if (d.get("createMillis").getAsLong() >= since) {
                all.add(d);
            }
        }
        return Reply.ok(page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    // ---- tech projects and policies

    /** TechnologyProject: {state, data: page} of products matching the product words and condition. */
    public Reply techProjects(Call c) {
        List<JsonObject> all = search("techProjects", c.str("product"), c.str("condition"), "product", "description", "applyUnit");
        JsonObject r = new JsonObject();
        r.addProperty("state", "success");
        r.add("data", page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
        return Reply.ok(r);
    }

    /** PolicyListBean: policies filtered by the call's named filters. */
    public Reply policies(Call c) {
        String[] filters = {"level", "stateStr", "technicalField", "province", "city", "district"};
        List<JsonObject> all = store.data.filter("policies", o -> {
            if (!Data.matches(o, c.str("projectName"), "projectName", "projectObject", "applyUnit")) {
                return false;
            }
            for (String f : filters) {
                if (!c.text(f).isEmpty() && !Data.text(o, f).contains(c.text(f))) {
                    return false;
                }
            }
            return (c.text("startTime").isEmpty() || Data.text(o, "declareDate").compareTo(c.text("startTime")) >= 0)
                    && (c.text("endTime").isEmpty() || Data.text(o, "declareDate").compareTo(c.text("endTime")) <= 0);
        });
        JsonObject r = new JsonObject();
        int pageNo = c.num("pageNo", 1);
        int pageSize = c.num("pageSize", 10);
        r.addProperty("count", String.valueOf(all.size()));
        r.addProperty("pageNo", String.valueOf(pageNo));
        r.addProperty("pageSize", String.valueOf(pageSize));
        r.add("list", Data.array(Data.page(all, pageNo, pageSize)));
        return Reply.ok(r);
    }

    // ---- radar (monitoring of companies)

    public Reply monitorSave(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String id = c.text("enterpriseId");
        if (store.data.find("companies", "id", id) == null) {
            return Reply.fail("企业不存在");
        }
        List<JsonObject> monitors = store.items(user, "monitors");
        synchronized (monitors) {
            for (JsonObject m : monitors) {
                if (Data.text(m, "enterpriseId").equals(id)) {
                    return Reply.fail("已监控该企业");
                }
            }
            JsonObject m = new JsonObject();
            m.addProperty("enterpriseId", id);
            m.addProperty("createTime", System.currentTimeMillis());
            m.addProperty("itemCount", 0);
            monitors.add(m);
        }
        return Reply.ok("监控成功", id);
    }

    public Reply monitorDelete(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        boolean removed = store.items(user, "monitors").removeIf(m -> Data.text(m, "enterpriseId").equals(c.text("enterpriseId")));
        return removed ? Reply.ok("取消监控成功", null) : Reply.fail("未监控该企业");
    }

    // ---- filters of the search tabs: trademark groups and registration risk, patent and
    // tech-project regions, policy options, and the company list export

    private static final String[][] BRAND_GROUPS = {{"intCls", "国际分类"}, {"flowStatus", "商标状态"},
            {"applicantCN", "申请人"}};

    /** SearchDrawer groups of the trademarks matching the keyword (exact=1: the whole name). */
    public Reply brandGroups(Call c) {
        List<JsonObject> all = "1".equals(c.text("exact"))
                ? store.data.filter("trademarks", o -> Data.text(o, "brandName").equals(c.text("keyword")))
                : search("trademarks", c.str("keyword"), null, "brandName", "applicantCN", "regCode");
        return Reply.ok(groups(all, BRAND_GROUPS));
    }

    /**
     * RiskBrandBean: for each class of the data file, the risk of registering the keyword there:
     * a trademark of the same name in the class is a high risk, one sharing a character of it a
     * low risk, none means it can be tried. grade narrows the rows to one of the three.
     */
    public Reply riskBrands(Call c) {
        String words = c.text("keyword");
        Map<String, List<JsonObject>> classes = new LinkedHashMap<>();
        for (JsonObject t : store.data.list("trademarks")) {
            classes.computeIfAbsent(Data.text(t, "intCls"), k -> new ArrayList<>()).add(t);
        }
        JsonArray can = new JsonArray(), high = new JsonArray(), low = new JsonArray(), rows = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : classes.entrySet()) {
            int same = 0, similar = 0;
            for (JsonObject t : e.getValue()) {
                String name = Data.text(t, "brandName");
                if (name.equals(words)) {
                    same++;
                } else if (!words.isEmpty() && shareChar(name, words)) {
                    similar++;
                }
            }
            String className = Data.text(e.getValue().get(0), "className");
            String grade = same > 0 ? "高风险注册" : similar > 0 ? "低风险注册" : "可尝试注册";
            JsonObject type = new JsonObject();
            type.addProperty("name", e.getKey() + "类 " + className);
            type.addProperty("value", e.getKey());
            (same > 0 ? high : similar > 0 ? low : can).add(type);
            if (!c.text("grade").isEmpty() && !c.text("grade").equals(grade)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("count", String.valueOf(same + similar));
            row.addProperty("grade", grade);
            row.addProperty("score", String.valueOf(same > 0 ? 90 : similar > 0 ? 50 : 10));
            row.addProperty("serviceCode", Integer.parseInt(e.getKey()));
            row.addProperty("serviceName", className);
            row.addProperty("type", e.getKey());
            row.addProperty("typeName", e.getKey() + "类 " + className);
            rows.add(row);
        }
        JsonObject r = new JsonObject();
        r.addProperty("canCount", can.size());
        r.addProperty("heightCount", high.size());
        r.addProperty("lowCount", low.size());
        r.add("canList", can);
        r.add("heightList", high);
        r.add("lowList", low);
        r.add("brandRegRiskGroupbyVos", rows);
        return Reply.ok(r);
    }

    /** RiskBrandDetailBean: a page of the marks of class brandType that are the keyword or share a character with it. */
    public Reply riskBrandDetails(Call c) {
        String words = c.text("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.data.filter("trademarks", t -> Data.text(t, "intCls").equals(c.text("brandType")))) {
            String name = Data.text(t, "brandName");
            int n = 0;
            for (char ch : words.toCharArray()) {
                n += name.indexOf(ch) >= 0 ? 1 : 0;
            }
            if (name.equals(words) || (!words.isEmpty() && n > 0)) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "brandName", "applicantCN", "applyDate", "flowStatus", "intCls", "regCode"}) {
                    o.addProperty(f, Data.text(t, f));
                }
                o.addProperty("imgUrl", HomeHandlers.absolute(Data.text(t, "imgurl")));
                o.addProperty("similarPercent", (name.equals(words) ? 100 : n * 100 / Math.max(words.length(), name.length())) + "%");
                rows.add(o);
            }
        }
        return Reply.ok(page(rows, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    private static boolean shareChar(String a, String b) {
        for (char ch : b.toCharArray()) {
            if (a.indexOf(ch) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** PatentGroupEntity list of one applicant region level (applicant_province, then applicant_city). */
    public Reply patentCities(Call c) {
        String[] level = regionLevel(c.str("condition"), "applicant_");
        String field = level[0].substring("applicant_".length());
        Map<String, String> f = conditions(c.str("condition"));
        List<JsonObject> all = store.data.filter("patents", o -> Data.matches(o, c.str("keyword"),
                "inventionTitle", "abstract_", "applicants", "inventors", "application")
                && (!f.containsKey("applicant_province") || Data.text(o, "province").equals(f.get("applicant_province")))
                && (!f.containsKey("applicant_city") || Data.text(o, "city").equals(f.get("applicant_city"))));
        JsonArray items = new JsonArray();
        for (JsonElement n : groups(all, new String[][]{{field, level[1]}}).get(0).getAsJsonObject().getAsJsonArray("nameCounts")) {
            JsonObject i = new JsonObject();
            i.addProperty("count", n.getAsJsonObject().get("count").getAsInt());
            i.addProperty("text", Data.text(n.getAsJsonObject(), "name"));
            i.addProperty("value", Data.text(n.getAsJsonObject(), "value"));
            items.add(i);
        }
        JsonObject g = new JsonObject();
        g.addProperty("field", level[0]);
        g.addProperty("text", level[1]);
        g.add("itemList", items);
        JsonArray out = new JsonArray();
        out.add(g);
        return Reply.ok(out);
    }

    /** TechCityEntity list of one region level of the tech projects matching the product words. */
    public Reply techCities(Call c) {
        List<JsonObject> all = search("techProjects", c.str("product"), c.str("condition"), "product", "description", "applyUnit");
        return Reply.ok(groups(all, new String[][]{regionLevel(c.str("condition"), "")}));
    }

    /** SearchDrawer groups of the tech projects matching the product words. */
    public Reply techGroups(Call c) {
        return Reply.ok(groups(search("techProjects", c.str("product"), c.str("condition"), "product", "description", "applyUnit"),
                new String[][]{{"level", "级别"}, {"province", "地区"}}));
    }

    /** PolicyConditionBean: each option list holds the values the policies of the data file have. */
    public Reply policyOptions(Call c) {
        String[][] lists = {{"levelList", "level"}, {"auditStateList", "stateStr"}, {"technicalFieldList", "technicalField"},
                {"provinceList", "province"}, {"establishYearsList", "establishYears"}, {"revenueScaleList", "revenueScale"},
                {"isIndependenceLegalList", "isIndependenceLegal"}, {"utilityModelsPatentNumberList", "utilityModelsPatentNumber"},
                {"doctorEmployeeList", "doctorEmployee"}, {"expertEmployeeList", "expertEmployee"},
                {"isConstructProjectList", "isConstructProject"}, {"isStudyProjectList", "isStudyProject"},
                {"taxTypeList", "taxationCollectionUnlimited"}};
        JsonObject r = new JsonObject();
        for (String[] l : lists) {
            JsonArray options = new JsonArray();
            for (JsonElement n : groups(store.data.list("policies"), new String[][]{{l[1], ""}}).get(0).getAsJsonObject().getAsJsonArray("nameCounts")) {
                JsonObject o = new JsonObject();
                o.addProperty("name", Data.text(n.getAsJsonObject(), "name"));
                o.addProperty("value", Data.text(n.getAsJsonObject(), "value"));
                options.add(o);
            }
            r.add(l[0], options);
        }
        return Reply.ok(r);
    }

    /** Keeps an export of the matching companies (up to limit) for the account, to go to receiveEmail. */
    public Reply companyExport(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!c.text("receiveEmail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("邮箱格式不正确");
        }
        List<JsonObject> all = search("companies", c.str("keyword"), c.str("condition"),
                "orgName", "corporation", "businessScope", "creditCode", "address");
        JsonObject export = new JsonObject();
        export.addProperty("keyword", c.text("keyword"));
        export.addProperty("receiveEmail", c.text("receiveEmail"));
        export.add("companies", Data.array(all.subList(0, Math.min(all.size(), Math.max(c.num("limit", 50), 0)))));
        export.addProperty("createTime", System.currentTimeMillis());
        store.items(user, "companyExports").add(export);
        return Reply.ok("已导出" + export.getAsJsonArray("companies").size() + "家企业，将发送至" + c.text("receiveEmail"), null);
    }

    /** Keeps the signed-in account's search words (the history the home page lists). */
    private void remember(Call c, String words, String kind) {
        JsonObject user = accounts.user(c);
        if (user == null || words == null || words.trim().isEmpty()) {
            return;
        }
        JsonObject h = new JsonObject();
        h.addProperty("keyword", words.trim());
        h.addProperty("type", kind);
        h.addProperty("createTime", System.currentTimeMillis());
        store.items(user, "searchHistory").add(h);
    }
}
