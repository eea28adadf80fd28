package com.braderex.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Trusteeship detail area: a page of one company's IP records of one kind that the account hosts
 * (the "trusts" the IP-cloud and company areas store), brands and patents split into risk
 * (statusType 1: a brand not registered, a patent not in force) and normal (statusType 2).
 */
public class TrustHandlers {

    private final Store store;
    private final AccountHandlers accounts;

    public TrustHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** The company's records of a kind that the account hosts, or null when not signed in. */
    private List<JsonObject> hosted(Call c, String kind, String field, String trustKind) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return null;
        }
        String company = c.text("id");
        List<JsonObject> trusts = store.items(user, "trusts");
        List<JsonObject> out = new ArrayList<>();
        synchronized (trusts) {
            for (JsonObject o : store.data.filter(kind, o -> company.equals(Data.text(o, field)))) {
                for (JsonObject t : trusts) {
                    if (Data.text(t, "id").equals(Data.text(o, "id")) && Data.text(t, "kind").equals(trustKind)) {
                        out.add(o);
                        break;
                    }
                }
            }
        }
        return out;
    }

    /** The data lists that can be hosted: list, company field, trust kind (as the company area counts them). */
    private static final String[][] KINDS = {{"trademarks", "enterpriseId", "1"}, {"patents", "enterpriseId", "2"},
            {"softwareCopyrights", "companyKey", "3"}, {"productCopyrights", "companyKey", "4"}, {"domains", "enterpriseId", "5"}};

    /** The company of a hosted record (kind and id), or "" when the record is not in the data file. */
    private String companyOf(JsonObject trust) {
        for (String[] k : KINDS) {
            if (k[2].equals(Data.text(trust, "kind"))) {
                JsonObject o = store.data.find(k[0], "id", Data.text(trust, "id"));
                return o == null ? "" : Data.text(o, k[1]);
            }
        }
        return "";
    }

    /** TrustEnterPrise list: the companies of which the account hosts any IP, in hosting order. */
    public Reply enterprises(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> trusts = store.items(user, "trusts");
        List<String> ids = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (trusts) {
            for (JsonObject t : trusts) {
                String id = companyOf(t);
                JsonObject company = store.data.find("companies", "id", id);
                if (company == null || ids.contains(id)) continue;
                ids.add(id);
                JsonObject o = new JsonObject();
                o.addProperty("id", rows.size() + 1);
                o.addProperty("companyId", id);
                o.addProperty("name", Data.text(company, "orgName"));
                o.addProperty("orgCode", Data.text(company, "orgCode"));
                o.addProperty("orgLogo", HomeHandlers.absolute(Data.text(company, "orgLogo")));
                o.addProperty("operName", Data.text(company, "corporation"));
                o.addProperty("regCapital", Data.text(company, "regCapital"));
                o.addProperty("regCapitalUnit", Data.text(company, "regCapitalUnit"));
                o.addProperty("regDate", Data.text(company, "regDate"));
                o.addProperty("createTime", t.has("createTime") ? t.get("createTime").getAsLong() : 0L);
                rows.add(o);
            }
        }
        return Reply.ok(rows);
    }

    /** Cancels the hosting of all IP of the company id; fails when the account hosts none of it. */
    public Reply cancelCompany(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String company = c.text("id");
        List<JsonObject> trusts = store.items(user, "trusts");
        boolean removed;
        synchronized (trusts) {
            removed = trusts.removeIf(t -> company.equals(companyOf(t)));
        }
        return removed ? Reply.ok("取消托管成功", null) : Reply.fail("该企业没有托管的知产");
    }

    private static String risk(boolean risky) {
        return risky ? "1" : "2";
    }

    private Reply page(Call c, List<JsonObject> rows) {
        return Reply.ok(SearchHandlers.page(rows, c.num("pageNo", 1), c.num("pageSize", 20)));
    }

    /** TrustLogo: the hosted brands of the statusType. */
    public Reply brands(Call c) {
        List<JsonObject> all = hosted(c, "trademarks", "enterpriseId", "1");
        if (all == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : all) {
            String type = risk(!"注册商标".equals(Data.text(t, "flowStatus")));
            if (!c.text("statusType").isEmpty() && !c.text("statusType").equals(type)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("brandId", Data.text(t, "id"));
            o.addProperty("brandName", Data.text(t, "brandName"));
            o.addProperty("regCode", Data.text(t, "regCode"));
            o.addProperty("applyDate", Data.text(t, "applyDate"));
            o.addProperty("brandCategory", Data.text(t, "intCls"));
            o.addProperty("brandStatus", Data.text(t, "flowStatus"));
            o.addProperty("brandStatusType", type);
            o.addProperty("imgUrl", HomeHandlers.absolute(Data.text(t, "imgurl")));
            o.addProperty("applyBy", Data.text(t, "applicantCN"));
            o.addProperty("trustStatus", 1);
            rows.add(o);
        }
        return page(c, rows);
    }

    /** TrustPatent: the hosted patents of the statusType. */
    public Reply patents(Call c) {
        List<JsonObject> all = hosted(c, "patents", "enterpriseId", "2");
        if (all == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : all) {
            String type = risk(!"有效".equals(Data.text(p, "legalStatus")));
            if (!c.text("statusType").isEmpty() && !c.text("statusType").equals(type)) continue;
            JsonObject application = p.has("application") ? p.getAsJsonObject("application") : new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("patentId", Data.text(p, "id"));
            o.addProperty("patentName", Data.text(p, "inventionTitle"));
            o.addProperty("patentType", Data.text(p, "patentType"));
            o.addProperty("patentStatus", Data.text(p, "legalStatus"));
            o.addProperty("lawStatus", Data.text(p, "legalStatus"));
            o.addProperty("patentStatusType", type);
            o.addProperty("mainCode", Data.text(p, "mainClassification"));
            o.addProperty("applyCode", Data.text(application, "applicationCode"));
            o.addProperty("applyDate", Data.text(application, "applicationDate"));
            o.addProperty("trustStatus", 1);
            rows.add(o);
        }
        return page(c, rows);
    }

    /** TrustCopyRight: the hosted software copyrights. */
    public Reply software(Call c) {
        List<JsonObject> all = hosted(c, "softwareCopyrights", "companyKey", "3");
        if (all == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : all) {
            JsonObject o = new JsonObject();
            o.addProperty("softCopyrightId", Data.text(s, "id"));
            o.addProperty("softRegId", Data.text(s, "regId"));
            o.addProperty("softName", Data.text(s, "softName"));
            o.addProperty("softVersion", Data.text(s, "version"));
            o.addProperty("softTypeNum", Data.text(s, "typeNum"));
            o.addProperty("softAuthor", Data.text(s, "softAuthor"));
            o.addProperty("softFirstDate", Data.text(s, "firstDate"));
            o.addProperty("softSuccessDate", Data.text(s, "successDate"));
            o.addProperty("orgName", Data.text(s, "companyName"));
            rows.add(o);
        }
        return page(c, rows);
    }

    /** TrustWorkCopyRight: the hosted work copyrights. */
    public Reply works(Call c) {
        List<JsonObject> all = hosted(c, "productCopyrights", "companyKey", "4");
        if (all == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : all) {
            JsonObject o = new JsonObject();
            o.addProperty("productCopyrightId", Data.text(w, "id"));
            o.addProperty("regId", Data.text(w, "regId"));
            o.addProperty("productName", Data.text(w, "productName"));
            o.addProperty("type", Data.text(w, "type"));
            o.addProperty("productAuthor", Data.text(w, "productAuthor"));
            o.addProperty("completionDate", Data.text(w, "completionDate"));
            o.addProperty("firstPublicationDate", Data.text(w, "firstPublicationDate"));
            o.addProperty("regDate", Data.text(w, "regDate"));
            rows.add(o);
        }
        return page(c, rows);
    }

    /** TrustDomain: the hosted domains. */
    public Reply domains(Call c) {
        List<JsonObject> all = hosted(c, "domains", "enterpriseId", "5");
        if (all == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : all) {
            JsonObject o = new JsonObject();
            o.addProperty("domainId", Data.text(d, "id"));
            o.addProperty("domainName", Data.text(d, "domain"));
            o.addProperty("domainSiteName", Data.text(d, "siteName"));
            o.addProperty("domainRecordNum", Data.text(d, "recordNumber"));
            o.addProperty("domainCheckDate", Data.text(d, "checkTime"));
            o.addProperty("domainHost", Data.text(d, "host"));
            rows.add(o);
        }
        return page(c, rows);
    }
}
