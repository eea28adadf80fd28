package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * IP area: a company's trademarks, patents, copyrights and web domains (the company detail lists),
 * the marks and patents on the trading market that fit a company (the "need" lists), trademark and
 * patent details, hosting (托管) of a mark or patent by the signed-in account (the "trusts" items
 * the company area counts), and the combination offers and questions of the service goods.
 */
public class IpCloudHandlers {

    private final Store store;
    private final AccountHandlers accounts;

    public IpCloudHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    private JsonObject company(String idOrName) {
        JsonObject o = store.data.find("companies", "id", idOrName);
        return o != null ? o : store.data.find("companies", "orgName", idOrName);
    }

    /** The company's id and full name, so a list can be asked for by either. */
    private String[] keys(String idOrName) {
        JsonObject o = company(idOrName);
        return o == null ? new String[]{idOrName, idOrName} : new String[]{Data.text(o, "id"), Data.text(o, "orgName")};
    }

    private static boolean ofCompany(JsonObject o, String[] keys, String... fields) {
        for (String f : fields) {
            String v = Data.text(o, f);
            if (!v.isEmpty() && (v.equals(keys[0]) || v.equals(keys[1]))) {
                return true;
            }
        }
        return false;
    }

    /** A copy of the record with the signed-in account's hosting state as addStatus. */
    private JsonObject withTrust(Call c, JsonObject o, String kind) {
        JsonObject copy = o.deepCopy();
        copy.addProperty("addStatus", trust(c, Data.text(o, "id"), kind) != null ? "1" : "0");
        return copy;
    }

    private List<JsonObject> withTrust(Call c, List<JsonObject> list, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(withTrust(c, o, kind));
        }
        return out;
    }

    // ---- a company's IP lists

    /** BrandInfoEntity: the company's trademarks. */
    public Reply companyTrademarks(Call c) {
        String[] k = keys(c.text("enterpriseId"));
        List<JsonObject> all = withTrust(c, store.data.filter("trademarks", o -> ofCompany(o, k, "enterpriseId", "applicantCN")), "1");
        JsonObject r = SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10));
        r.addProperty("maxResults", all.size());
        return Reply.ok(r);
    }

    /** PatentEntity: the company's patents (applicant or owner). */
    public Reply companyPatents(Call c) {
        String[] k = keys(c.text("enterpriseId"));
        List<JsonObject> all = withTrust(c, store.data.filter("patents", o -> ofCompany(o, k, "enterpriseId")
                || Data.text(o, "applicants").contains("\"" + k[1] + "\"")), "2");
        return Reply.ok(SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    /** SoftwareCopyrightEntity: software copyrights of the company (companyKey: id or full name). */
    public Reply companySoftwareCopyrights(Call c) {
        String[] k = keys(c.text("companyKey"));
        List<JsonObject> all = store.data.filter("softwareCopyrights", o -> ofCompany(o, k, "companyKey", "companyName"));
        return Reply.ok(SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    /** ProductCopyrightEntity: work copyrights of the company. */
    public Reply companyProductCopyrights(Call c) {
        String[] k = keys(c.text("companyKey"));
        List<JsonObject> all = store.data.filter("productCopyrights", o -> ofCompany(o, k, "companyKey", "productAuthor"));
        return Reply.ok(SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    /** EntDomainEntity: the web domains the company hosts. */
    public Reply companyDomains(Call c) {
        String[] k = keys(c.text("companyKey"));
        List<JsonObject> all = store.data.filter("domains", o -> ofCompany(o, k, "enterpriseId", "host"));
        JsonObject r = SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10));
        r.addProperty("maxResults", all.size());
        return Reply.ok(r);
    }

    /**
     * NeedBrandEntity (type 2) or NeedPatentEntity (type 3): marks or patents of other owners in the
     * classes the company already works in (trademark classes; patent IPC sections), which it may
     * want to buy. A company without any gets the whole market.
     */
    public Reply companyNeeds(Call c) {
        String[] k = keys(c.text("id"));
        boolean patents = "3".equals(c.text("type"));
        String kind = patents ? "patents" : "trademarks";
        Set<String> classes = new HashSet<>();
        for (JsonObject o : store.data.filter(kind, o -> ofCompany(o, k, "enterpriseId", "applicantCN"))) {
            classes.add(patents ? Data.text(o, "mainClassification").substring(0, 1) : Data.text(o, "intCls"));
        }
        List<JsonObject> offers = store.data.filter(kind, o -> !ofCompany(o, k, "enterpriseId", "applicantCN")
                && (classes.isEmpty() || classes.contains(patents
                ? Data.text(o, "mainClassification").substring(0, 1) : Data.text(o, "intCls"))));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : offers) {
            all.add(patents ? patentOffer(o) : brandOffer(o));
        }
        return Reply.ok(SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    private static JsonObject brandOffer(JsonObject b) {
        JsonObject t = new JsonObject();
        t.addProperty("regNo", Data.text(b, "regCode"));
        t.addProperty("typeNum", Data.text(b, "intCls"));
        t.addProperty("brandName", Data.text(b, "brandName"));
        t.addProperty("companyName", Data.text(b, "applicantCN"));
        t.addProperty("brandStatus", Data.text(b, "flowStatus"));
        t.addProperty("imageUrl", HomeHandlers.absolute(Data.text(b, "imgurl")));
        return t;
    }

    private static JsonObject patentOffer(JsonObject p) {
        JsonObject app = p.getAsJsonObject("application");
        JsonObject pub = p.getAsJsonObject("publication");
        JsonObject t = new JsonObject();
        t.addProperty("id", Integer.parseInt(Data.text(p, "id").replaceAll("\\D", "")));
        t.addProperty("patentName", Data.text(p, "inventionTitle"));
        t.addProperty("patentNo", Data.text(app, "applicationCode"));
        t.addProperty("patentNoNew", Data.text(p, "id"));
        t.addProperty("patentType", Data.text(p, "patentType"));
        t.addProperty("patentDate", Data.text(app, "applicationDate"));
        t.addProperty("patentOpen", Data.text(pub, "publicationCode"));
        t.addProperty("patentOpenDate", Data.text(pub, "publicationDate"));
        t.addProperty("patentLegalStatus", Data.text(p, "legalStatus"));
        t.addProperty("patentLegalStatusNew", Data.text(p, "legalStatus"));
        t.addProperty("mainCode", Data.text(p, "mainClassification"));
        t.addProperty("patentApplyName", p.getAsJsonArray("applicants").get(0).getAsJsonObject().get("name").getAsString());
        t.addProperty("description", Data.text(p, "abstract_"));
        return t;
    }

    // ---- trademark and patent details

    private JsonObject trademark(String id) {
        JsonObject o = store.data.find("trademarks", "id", id);
        if (o == null && id.contains("_")) {
            // regNo_class, as the trading and need lists open a mark
            String reg = id.substring(0, id.indexOf('_'));
            String cls = id.substring(id.indexOf('_') + 1);
            for (JsonObject t : store.data.filter("trademarks", t -> Data.text(t, "regCode").equals(reg))) {
                if (Data.text(t, "intCls").equals(cls) || o == null) {
                    o = t;
                }
            }
        }
        return o;
    }

    /** BrandInfoDetailEntity of a mark, with status 1 有效 (registered), 3 待审 (in examination), 2 无效. */
    public Reply trademarkInfo(Call c) {
        JsonObject t = trademark(c.text("brandId"));
        if (t == null) {
            return Reply.fail("未找到该商标");
        }
        JsonObject r = withTrust(c, t, "1");
        String flow = Data.text(t, "flowStatus");
        r.addProperty("status", flow.contains("注册") ? 1 : flow.contains("驳回") || flow.contains("无效") ? 2 : 3);
        return Reply.ok(r);
    }

    /** BrandDetailInfoEntity: goods and services, publications (notices) and similar marks. */
    public Reply trademarkDetails(Call c) {
        JsonObject t = trademark(c.text("brandId"));
        if (t == null) {
            return Reply.fail("未找到该商标");
        }
        JsonObject r = new JsonObject();
        JsonArray services = new JsonArray();
        for (String s : Data.text(t, "goodsService").split("[;；,，]")) {
            if (!s.trim().isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("code", Data.text(t, "intCls"));
                o.addProperty("name", s.trim());
                services.add(o);
            }
        }
        r.add("brandServiceList", services);
        JsonArray notices = new JsonArray();
        if (!Data.text(t, "announcementDate").isEmpty()) {
            notices.add(notice(Data.text(t, "announcementDate"), "初审公告 第" + Data.text(t, "announcementIssue") + "期"));
        }
        if (!Data.text(t, "regDate").isEmpty()) {
            notices.add(notice(Data.text(t, "regDate"), "注册公告 第" + Data.text(t, "regIssue") + "期"));
        }
        r.add("brandPublicationList", notices);
        JsonArray similar = new JsonArray();
        String name = Data.text(t, "brandName");
        for (JsonObject o : store.data.filter("trademarks", o -> o != t && !Data.text(o, "id").equals(Data.text(t, "id")))) {
            int rate = similarity(name, Data.text(o, "brandName"));
            if (rate > 0) {
                JsonObject a = new JsonObject();
                a.addProperty("brandName", Data.text(o, "brandName"));
                a.addProperty("applyCode", Data.text(o, "regCode"));
                a.addProperty("applyDate", Data.text(o, "applyDate"));
                a.addProperty("approxRate", rate + "%");
                similar.add(a);
            }
        }
        JsonObject approx = new JsonObject();
        approx.add("list", similar);
        r.add("brandApproxList", approx);
        return Reply.ok(r);
    }

    private static JsonObject notice(String date, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("desc", desc);
        return o;
    }

    /** Share of the characters of the shorter name found in the other, in percent. */
    private static int similarity(String a, String b) {
        String s = a.length() <= b.length() ? a : b;
        String l = s == a ? b : a;
        if (s.isEmpty()) {
            return 0;
        }
        int n = 0;
        for (char ch : s.toCharArray()) {
            if (l.indexOf(ch) >= 0) {
                n++;
            }
        }
        return n * 100 / s.length();
    }

    /** PatentInfo by the patent's id (or application number), sent in enc_data as {"id": ...}. */
    public Reply patentInfo(Call c) {
        String id = c.text("id");
        JsonObject p = store.data.find("patents", "id", id);
        if (p == null) {
            for (JsonObject o : store.data.list("patents")) {
                if (Data.text(o.getAsJsonObject("application"), "applicationCode").equals(id)) {
                    p = o;
                }
            }
        }
        return p == null ? Reply.fail("未找到该专利") : Reply.ok(withTrust(c, p, "2"));
    }

    /** The patent's document as a PDF (patentId sent in enc_data): its id, numbers, dates and main class. */
    public Reply patentPdf(Call c) {
        JsonObject p = store.data.find("patents", "id", c.text("patentId"));
        for (JsonObject o : store.data.list("patents")) {
            if (p == null && Data.text(o.getAsJsonObject("application"), "applicationCode").equals(c.text("patentId"))) {
                p = o;
            }
        }
        if (p == null) {
            return Reply.fail("未找到该专利");
        }
        JsonObject app = p.getAsJsonObject("application");
        JsonObject pub = p.getAsJsonObject("publication");
        return Reply.bytes("application/pdf", CompanyHandlers.pdf(new String[]{"Patent " + Data.text(p, "id"),
                "Application: " + Data.text(app, "applicationCode") + "  (" + Data.text(app, "applicationDate") + ")",
                "Publication: " + Data.text(pub, "publicationCode") + "  (" + Data.text(pub, "publicationDate") + ")",
                "Main classification: " + Data.text(p, "mainClassification")}));
    }

    /** DomainInfoEntity of one web domain: its record with the names the detail page reads. */
    public Reply domainInfo(Call c) {
        JsonObject d = store.data.find("domains", "id", c.text("id"));
        if (d == null) {
            return Reply.fail("未找到该域名");
        }
        JsonObject r = d.deepCopy();
        r.addProperty("domainName", Data.text(d, "domain"));
        r.addProperty("checkDate", Data.text(d, "checkTime"));
        r.addProperty("siteHomePage", "www." + Data.text(d, "domain"));
        r.addProperty("hostType", Data.text(d, "enterpriseId").isEmpty() ? "个人" : "企业");
        return Reply.ok(r);
    }

    // ---- hosting (托管) of one mark (ipType 1) or patent (ipType 2): ipId

    private JsonObject trust(Call c, String id, String kind) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return null;
        }
        List<JsonObject> trusts = store.items(user, "trusts");
        synchronized (trusts) {
            for (JsonObject t : trusts) {
                if (Data.text(t, "id").equals(id) && Data.text(t, "kind").equals(kind)) {
                    return t;
                }
            }
        }
        return null;
    }

    private boolean exists(String id, String kind) {
        return "2".equals(kind) ? store.data.find("patents", "id", id) != null : trademark(id) != null;
    }

    public Reply trustAdd(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String id = c.text("ipId");
        String kind = c.text("ipType").isEmpty() ? "1" : c.text("ipType");
        if (!exists(id, kind)) {
            return Reply.fail("知产不存在");
        }
        if (trust(c, id, kind) != null) {
            return Reply.fail("该知产已托管");
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("kind", kind);
        t.addProperty("createTime", System.currentTimeMillis());
        List<JsonObject> trusts = store.items(user, "trusts");
        synchronized (trusts) {
            trusts.add(t);
        }
        return Reply.ok("单个知产托管成功", null);
    }

    public Reply trustCancel(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject t = trust(c, c.text("ipId"), c.text("ipType").isEmpty() ? "1" : c.text("ipType"));
        if (t == null) {
            return Reply.fail("该知产未托管");
        }
        List<JsonObject> trusts = store.items(user, "trusts");
        synchronized (trusts) {
            trusts.remove(t);
        }
        return Reply.ok("单个知产取消托管成功", null);
    }

    // ---- cloud service goods

    private JsonObject goods(String cdId) {
        return store.data.find("goods", "cdId", cdId);
    }

    private static JsonObject product(JsonObject g) {
        JsonObject p = new JsonObject();
        p.addProperty("id", g.get("productId").getAsInt());
        p.addProperty("productName", Data.text(g, "productName"));
        p.addProperty("commodityNo", Data.text(g, "commodityNo"));
        p.addProperty("price", Data.text(g, "price"));
        return p;
    }

    private JsonObject cdInfo(JsonObject g, JsonObject user) {
        JsonObject i = new JsonObject();
        i.addProperty("id", g.get("cdId").getAsInt());
        i.addProperty("cdName", Data.text(g, "cdName"));
        i.addProperty("appImag", HomeHandlers.absolute(Data.text(g, "appImag")));
        i.addProperty("categoryId1", Data.text(g, "categoryId1"));
        i.addProperty("categoryId2", Data.text(g, "categoryId2"));
        i.addProperty("categoryName1", Data.text(g, "categoryName1"));
        i.addProperty("price", Data.text(g, "price"));
        i.addProperty("productName", Data.text(g, "productName"));
        i.addProperty("buyNum", 1);
        JsonArray products = new JsonArray();
        JsonObject p = product(g);
        p.addProperty("id", Data.text(g, "productId"));
        products.add(p);
        i.add("commemProduct", products);
        i.add("memberProduct", ShopHandlers.memberProducts(store, user, g));
        return i;
    }

    /** ZuHeDetailBean: the combination offer of goods (the data file's "combinations"); none: no data. */
    public Reply combination(Call c) {
        JsonObject comb = store.data.find("combinations", "cdId", c.text("cdId"));
        JsonObject g = goods(c.text("cdId"));
        if (g == null) {
            return Reply.fail("商品不存在或已下架");
        }
        if (comb == null) {
            return Reply.ok(null);
        }
        JsonObject r = new JsonObject();
        r.addProperty("combType", comb.get("combType").getAsInt());
        r.add("cdInfo", cdInfo(g, accounts.user(c)));
        JsonArray list = new JsonArray();
        for (JsonElement id : comb.getAsJsonArray("goods")) {
            JsonObject other = goods(id.getAsString());
            if (other != null) {
                list.add(cdInfo(other, accounts.user(c)));
            }
        }
        r.add("goodsList", list);
        return Reply.ok(r);
    }

    /** BrandDetails2Bean list: the goods' questions and answers (the data file's "questions"). */
    public Reply questions(Call c) {
        JsonObject g = goods(c.text("commodityId"));
        if (g == null) {
            return Reply.fail("商品不存在或已下架");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.data.list("questions")) {
            if (Data.text(q, "categoryId1").equals(Data.text(g, "categoryId1"))) {
                JsonObject o = new JsonObject();
                o.addProperty("questions", Data.text(q, "questions"));
                o.addProperty("answers", Data.text(q, "answers"));
                out.add(o);
            }
        }
        return Reply.ok(Data.array(out));
    }

    /**
     * A service order asked for from a cloud page's pick dialog (enc_data: orderDetails with
     * commodityId/productName, price, userName, userPhone, busiNum): kept as the account's (or, not
     * signed in, the contact's) "cloudOrders" for the service staff to call back.
     */
    public Reply cloudOrder(Call c) {
        if (!c.text("userPhone").matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        JsonElement details = c.params.get("orderDetails");
        if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() == 0) {
            return Reply.fail("请选择服务类型");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goods(Data.text(line, "commodityId"));
            if (g == null) {
                return Reply.fail("商品不存在或已下架");
            }
            JsonObject l = line.deepCopy();
            l.addProperty("commodityName", Data.text(g, "cdName"));
            lines.add(l);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", store.newId());
        order.add("orderDetails", lines);
        for (String f : new String[]{"orderType", "price", "source", "subInfo", "userName", "userPhone", "busiNum"}) {
            order.addProperty(f, c.text(f));
        }
        order.addProperty("status", "0");
        order.addProperty("createTime", System.currentTimeMillis());
        JsonObject user = accounts.user(c);
        List<JsonObject> orders = store.items(user != null ? Data.text(user, "phone") : c.text("userPhone"), "cloudOrders");
        synchronized (orders) {
            orders.add(0, order);
        }
        return Reply.ok("提交订单成功", null);
    }

    /** A consultation left on a service's page (name, phone, what about), kept for the account. */
    public Reply consult(Call c) {
        String phone = c.text("memPhone");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", store.newId());
        o.addProperty("memName", c.text("memName"));
        o.addProperty("memPhone", phone);
        o.addProperty("remark", c.text("remark"));
        o.addProperty("source", c.text("source"));
        o.addProperty("createTime", System.currentTimeMillis());
        store.data.add("consultations", o);
        return Reply.ok("提交成功", null);
    }
}
