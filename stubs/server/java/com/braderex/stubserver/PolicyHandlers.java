package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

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
}
