package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Find-service area: the service tabs (goods of the data file grouped by their first and second
 * category, searched, filtered, sorted and paged), a company's products and investments, the tech
 * project detail with the service that goes with it, and a company's solution level worked out
 * from the IP records it holds.
 */
public class FindServiceHandlers {

    private final Store store;

    public FindServiceHandlers(Store store) {
        this.store = store;
    }

    // ---- service tabs

    /** CategoryOne for categoryNumber 0, else FindServerFliterEntity: the second categories under that first one. */
    public Reply categories(Call c) {
        String parent = c.text("categoryNumber");
        boolean top = parent.isEmpty() || "0".equals(parent);
        Map<String, String> found = new LinkedHashMap<>();
        for (JsonObject g : store.data.list("goods")) {
            if (top) {
                found.put(Data.text(g, "categoryId1"), Data.text(g, "categoryName1"));
            } else if (parent.equals(Data.text(g, "categoryId1"))) {
                found.put(Data.text(g, "categoryId2"), Data.text(g, "categoryName2"));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : found.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("categoryName", e.getValue());
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add(top ? "categoryOne" : "categoryTwo", list);
        return Reply.ok(r);
    }

    /** FindServerResultEntity: goods on sale of typeOne (and typeTwo), matching the keyword, in orderBy's order. */
    public Reply commodities(Call c) {
        List<JsonObject> all = store.data.filter("goods", g -> "1".equals(Data.text(g, "upState"))
                && (c.text("typeOne").isEmpty() || c.text("typeOne").equals(Data.text(g, "categoryId1")))
                && (c.text("typeTwo").isEmpty() || c.text("typeTwo").equals(Data.text(g, "categoryId2")))
                && Data.matches(g, c.text("keyword"), "cdName", "productName", "categoryName2", "description"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : all) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Data.text(g, "cdId"));
            o.addProperty("cdName", Data.text(g, "cdName"));
            o.addProperty("cdPrice", Data.text(g, "price"));
            o.addProperty("memberPrice", Data.text(g, "price"));
            o.addProperty("salesCount", g.has("salesCount") ? Data.text(g, "salesCount") : "0");
            o.addProperty("skuCount", 1);
            o.addProperty("appImag", HomeHandlers.absolute(Data.text(g, "appImag")));
            o.addProperty("categoryId1", Data.text(g, "categoryId1"));
            rows.add(o);
        }
        String order = c.text("orderBy");
        if (!order.isEmpty()) {
            String field = order.startsWith("sales_count") ? "salesCount" : "cdPrice";
            Comparator<JsonObject> by = Comparator.comparingDouble(o -> number(Data.text(o, field)));
            rows.sort(order.endsWith("desc") ? by.reversed() : by);
        }
        int pageSize = c.num("pageSize", 10);
        JsonObject r = new JsonObject();
        r.addProperty("count", String.valueOf(rows.size()));
        r.addProperty("maxResults", String.valueOf(pageSize));
        r.add("list", Data.array(Data.page(rows, c.num("pageNo", 1), pageSize)));
        return Reply.ok(r);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- a company's products and investments

    /** ProductBean: a page of the company's products. */
    public Reply products(Call c) {
        return Reply.ok(ofCompany("products", c));
    }

    /** InvestmentEntity: a page of the company's investment events. */
    public Reply investments(Call c) {
        JsonObject r = ofCompany("investments", c);
        for (String f : new String[]{"count", "pageNo", "pageSize", "totalPage"}) {
            r.addProperty(f, Data.text(r, f));
        }
        return Reply.ok(r);
    }

    private JsonObject ofCompany(String kind, Call c) {
        String id = c.text("enterpriseId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : store.data.filter(kind, o -> id.equals(Data.text(o, "enterpriseId")))) {
            JsonObject copy = o.deepCopy();
            if (copy.has("icon")) {
                copy.addProperty("icon", HomeHandlers.absolute(Data.text(copy, "icon")));
            }
            all.add(copy);
        }
        return SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10));
    }

    // ---- tech project detail

    /** PolicyDetailListBean of a policy (or a tech project, shown under its product name). */
    public Reply techProjectDetail(Call c) {
        String id = c.text("id");
        JsonObject p = store.data.find("policies", "id", id);
        if (p == null) {
            JsonObject t = store.data.find("techProjects", "id", id);
            if (t == null) {
                return Reply.fail("项目不存在");
            }
            p = t.deepCopy();
            p.addProperty("projectName", Data.text(t, "product"));
            p.addProperty("projectObject", Data.text(t, "description"));
        } else {
            p = p.deepCopy();
        }
        if (!p.has("declarationConditionTxt")) {
            StringBuilder txt = new StringBuilder(Data.text(p, "projectObject"));
            if (p.has("conditionList")) {
                for (com.google.gson.JsonElement e : p.getAsJsonArray("conditionList")) {
                    txt.append("<br/>").append(e.getAsString());
                }
            }
            p.addProperty("declarationConditionTxt", txt.toString());
        }
        p.remove("conditionList");
        p.remove("applyDates");
        return Reply.ok(p);
    }

    /** ZiXunBean: the tech-service goods whose name the project's name holds, or none. */
    public Reply serviceOfProject(Call c) {
        String id = c.text("otherId");
        JsonObject p = store.data.find("policies", "id", id);
        String name = p != null ? Data.text(p, "projectName") : "";
        JsonObject t = store.data.find("techProjects", "id", id);
        if (t != null) {
            name = Data.text(t, "product");
        }
        for (JsonObject g : store.data.list("goods")) {
            if (!name.isEmpty() && name.contains(Data.text(g, "cdName"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.get("cdId").getAsInt());
                o.addProperty("cdName", Data.text(g, "cdName"));
                o.addProperty("appImag", HomeHandlers.absolute(Data.text(g, "appImag")));
                o.addProperty("commemPrice", Data.text(g, "price"));
                o.addProperty("memberPrice", Data.text(g, "price"));
                return Reply.ok(o);
            }
        }
        return Reply.fail("暂无相关服务");
    }

    // ---- solution level

    /** SolutionLevelBean: level 1 to 5 by how many marks, patents and copyrights the company holds, and what it holds. */
    public Reply adviceGrade(Call c) {
        String id = c.text("enterpriseId");
        JsonObject company = store.data.find("companies", "id", id);
        if (company == null) {
            return Reply.fail("企业不存在");
        }
        String name = Data.text(company, "orgName");
        int marks = store.data.filter("trademarks", o -> id.equals(Data.text(o, "enterpriseId"))).size();
        int patents = store.data.filter("patents", o -> id.equals(Data.text(o, "enterpriseId"))).size();
        int copyrights = store.data.filter("softwareCopyrights", o -> name.equals(Data.text(o, "companyName"))).size()
                + store.data.filter("productCopyrights", o -> id.equals(Data.text(o, "companyKey"))).size();
        int total = marks + patents + copyrights;
        int level = total == 0 ? 1 : total < 3 ? 2 : total < 6 ? 3 : total < 10 ? 4 : 5;
        JsonArray info = new JsonArray();
        info.add("商标" + marks + "件");
        info.add("专利" + patents + "件");
        info.add("著作权" + copyrights + "件");
        JsonObject r = new JsonObject();
        r.addProperty("level", String.valueOf(level));
        r.add("infoShow", info);
        return Reply.ok(r);
    }

    // ---- materials of a patent order item

    /** Keeps the picture addresses and remark handed in for an order item (the latest hand-in counts). */
    public Reply orderItemAnnex(Call c) {
        JsonObject user = store.user(c.token());
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (c.text("imgPath").isEmpty()) {
            return Reply.fail("请选择材料图片");
        }
        List<JsonObject> annexes = store.items(user, "orderAnnexes");
        synchronized (store) {
            annexes.removeIf(o -> c.text("detailNum").equals(Data.text(o, "detailNum")));
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(store.newId()));
            o.addProperty("loginName", Data.text(user, "loginName"));
            o.addProperty("orderNum", c.text("orderNum"));
            o.addProperty("detailNum", c.text("detailNum"));
            o.addProperty("orderItem", c.text("remark"));
            o.addProperty("itemType", "1");
            o.addProperty("imgPath", c.text("imgPath"));
            o.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            annexes.add(o);
        }
        return Reply.ok("提交成功", "提交成功");
    }

    /** PatentUploadPics: what was handed in for an order item. */
    public Reply orderItemData(Call c) {
        JsonObject user = store.user(c.token());
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        for (JsonObject o : new ArrayList<>(store.items(user, "orderAnnexes"))) {
            if (c.text("detailNum").equals(Data.text(o, "detailNum"))) {
                return Reply.ok(o);
            }
        }
        return Reply.fail("暂无材料");
    }
}
