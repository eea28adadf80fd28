package com.braderex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The H5 pages the app opens in its web views (under /h5/ and /web/): plain HTML pages showing the
 * page asked for, its parameters, and the records of the data file the parameters name (by id).
 */
public class H5Pages {

    private static final String[] KINDS = {"companies", "trademarks", "patents", "softwareCopyrights",
            "productCopyrights", "techProjects", "policies", "news"};

    private final Store store;

    public H5Pages(Store store) {
        this.store = store;
    }

    public Reply page(Call c) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(esc(c.path)).append("</title></head><body><h1>").append(esc(c.path)).append("</h1><table>");
        for (Map.Entry<String, JsonElement> p : c.params.entrySet()) {
            html.append("<tr><th>").append(esc(p.getKey())).append("</th><td>").append(esc(c.text(p.getKey()))).append("</td></tr>");
        }
        html.append("</table>");
        for (String key : new String[]{"id", "cId", "companyId", "enterpriseId", "name"}) {
            String v = c.text(key);
            if (v.isEmpty()) {
                continue;
            }
            for (String kind : KINDS) {
                JsonObject o = store.data.find(kind, key.equals("name") ? "orgName" : "id", v);
                if (o != null) {
                    html.append("<h2>").append(esc(kind)).append(' ').append(esc(v)).append("</h2><table>");
                    for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                        html.append("<tr><th>").append(esc(f.getKey())).append("</th><td>")
                                .append(esc(Data.text(o, f.getKey()))).append("</td></tr>");
                    }
                    html.append("</table>");
                }
            }
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
