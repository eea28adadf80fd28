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
 * Policy-news subscription area: the account's subscription (phone, push switches and the regions
 * whose new policies it wants), read and replaced, kept by the store.
 */
public class PolicyHandlers {

    private final Store store;
    private final AccountHandlers accounts;

    public PolicyHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** The account's subscription, made the first time with its phone, push on and no regions. */
    private JsonObject subscription(JsonObject user) {
        List<JsonObject> kept = store.items(user, "policySubscription");
        synchronized (kept) {
            if (kept.isEmpty()) {
                JsonObject s = new JsonObject();
                s.addProperty("mobilePhone", Data.text(user, "phone"));
                s.addProperty("open", "1");
                s.addProperty("openMessage", "0");
                s.addProperty("region", "[]");
                kept.add(s);
            }
            return kept.get(0);
        }
    }

    /** SubscribeContentEntity: region is the regions' JSON list as text, as the app parses it. */
    public Reply subscriptionOf(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        return Reply.ok(subscription(user).deepCopy());
    }

    /** Replaces the subscription with enc_data's mobilePhone, open, openMessage and regionList. */
    public Reply subscribe(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonElement list = c.params.get("regionList");
        if (list != null && list.isJsonPrimitive()) {
            list = new JsonParser().parse(list.getAsString());
        }
        JsonArray regions = new JsonArray();
        if (list != null && list.isJsonArray()) {
            for (JsonElement r : list.getAsJsonArray()) {
                if (r.isJsonObject() && !Data.text(r.getAsJsonObject(), "province").isEmpty()) {
                    regions.add(r);
                }
            }
        }
        if (regions.size() == 0) {
            return Reply.fail("请选择您要订阅的地区");
        }
        if (regions.size() > 10) {
            return Reply.fail("最多只能添加10个地区");
        }
        JsonObject s = subscription(user);
        synchronized (store.items(user, "policySubscription")) {
            s.addProperty("mobilePhone", c.text("mobilePhone").isEmpty() ? Data.text(user, "phone") : c.text("mobilePhone"));
            s.addProperty("open", c.text("open").isEmpty() ? "1" : c.text("open"));
            s.addProperty("openMessage", c.text("openMessage").isEmpty() ? "0" : c.text("openMessage"));
            s.addProperty("region", regions.toString());
        }
        return Reply.ok("订阅成功", null);
    }

    /** CityListBean: the cities of the data file's policies (areaCode from the areas), the most common first as hot cities. */
    public Reply cities(Call c) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : store.data.list("policies")) {
            counts.merge(Data.text(p, "city"), 1, Integer::sum);
        }
        JsonArray citys = new JsonArray();
        for (String city : counts.keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("areaName", city);
            for (JsonObject a : store.data.filter("areas", a -> Data.text(a, "level").equals("2") && Data.text(a, "areaName").startsWith(city))) {
                o.addProperty("areaCode", Data.text(a, "areaCode"));
            }
            citys.add(o);
        }
        List<String> hot = new ArrayList<>(counts.keySet());
        hot.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonObject r = new JsonObject();
        r.add("hotCitys", Reply.GSON.toJsonTree(hot.subList(0, Math.min(6, hot.size()))));
        r.add("citys", citys);
        return Reply.ok(r);
    }

    /** Logs an SMS code for the push phone and keeps the phone as the account's pending push phone. */
    public Reply pushPhoneCode(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!c.text("phone").matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        store.newSmsCode(c.text("phone"), "policy push phone");
        List<JsonObject> pending = store.items(user, "pushPhone");
        synchronized (pending) {
            pending.clear();
            JsonObject o = new JsonObject();
            o.addProperty("phone", c.text("phone"));
            pending.add(o);
        }
        return Reply.ok("验证码已发送", null);
    }

    /** Checks smsCode against the pending push phone's code; on success that phone becomes the subscription's. */
    public Reply pushPhoneCheck(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> pending = store.items(user, "pushPhone");
        String phone = pending.isEmpty() ? null : Data.text(pending.get(0), "phone");
        if (!store.useSmsCode(phone, c.text("smsCode"))) {
            return Reply.fail("验证码错误");
        }
        pending.clear();
        synchronized (store.items(user, "policySubscription")) {
            subscription(user).addProperty("mobilePhone", phone);
        }
        return Reply.ok("验证成功", null);
    }
}
