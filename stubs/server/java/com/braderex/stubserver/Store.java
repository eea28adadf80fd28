package com.braderex.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's state, in memory: accounts (seeded from the data file's "accounts"),
 * SMS and picture codes (logged, not sent), sessions, and per-account item lists (cart, orders,
 * coupons, wallet, invoices, contracts, messages, safe box, settings, ...) that handlers keep by kind.
 */
public class Store {

    public final Data data;
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> imgCodes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Map<String, List<JsonObject>>> items = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    Store(Data data) {
        this.data = data;
        for (JsonObject a : data.list("accounts")) {
            accounts.put(Data.text(a, "phone"), a.deepCopy());
        }
        for (JsonObject m : data.list("messages")) {
            items(Data.text(m, "phone"), "messages").add(m.deepCopy());
        }
    }

    public synchronized long newId() {
        return ++nextId;
    }

    // ---- accounts

    public synchronized JsonObject account(String phoneOrName) {
        if (phoneOrName == null) {
            return null;
        }
        JsonObject a = accounts.get(phoneOrName);
        if (a == null) {
            for (JsonObject o : accounts.values()) {
                if (phoneOrName.equals(Data.text(o, "loginName"))) {
                    return o;
                }
            }
        }
        return a;
    }

    public synchronized JsonObject addAccount(String phone, String password, String name, String company) {
        JsonObject a = new JsonObject();
        a.addProperty("id", newId());
        a.addProperty("phone", phone);
        a.addProperty("loginName", "u" + phone);
        a.addProperty("password", password);
        a.addProperty("nickName", name == null || name.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : name);
        a.addProperty("companyName", company == null ? "" : company);
        a.addProperty("createTime", System.currentTimeMillis());
        accounts.put(phone, a);
        return a;
    }

    /** Moves an account, its sessions and items to a new phone number. */
    public synchronized void changePhone(JsonObject account, String phone) {
        String old = Data.text(account, "phone");
        accounts.remove(old);
        account.addProperty("phone", phone);
        accounts.put(phone, account);
        sessions.replaceAll((t, p) -> p.equals(old) ? phone : p);
        Map<String, List<JsonObject>> mine = items.remove(old);
        if (mine != null) {
            items.put(phone, mine);
        }
    }

    // ---- codes (logged instead of sent)

    public synchronized String newSmsCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** The phone's code not yet used (what the SMS would carry), or null. */
    public synchronized String pendingSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the phone's SMS code. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public synchronized String newImgCode(String uniqueKey) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        imgCodes.put(uniqueKey == null ? "" : uniqueKey, sb.toString());
        System.out.println("[stub-server] picture code for " + uniqueKey + ": " + sb);
        return sb.toString();
    }

    /** The picture code last drawn for a key (what the picture shows), or null. */
    public synchronized String pendingImgCode(String uniqueKey) {
        return imgCodes.get(uniqueKey == null ? "" : uniqueKey);
    }

    public synchronized boolean checkImgCode(String uniqueKey, String code) {
        String want = imgCodes.get(uniqueKey == null ? "" : uniqueKey);
        return want != null && want.equalsIgnoreCase(code == null ? "" : code.trim());
    }

    // ---- sessions

    public synchronized String newSession(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, Data.text(account, "phone"));
        return token;
    }

    /** The account of a session token, or null when not signed in. */
    public synchronized JsonObject user(String token) {
        return token == null ? null : account(sessions.get(token));
    }

    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    // ---- per-account items

    /** The account's list of one kind of item (a live list, created empty). */
    public synchronized List<JsonObject> items(String phone, String kind) {
        return items.computeIfAbsent(phone, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public List<JsonObject> items(JsonObject account, String kind) {
        return items(Data.text(account, "phone"), kind);
    }
}
