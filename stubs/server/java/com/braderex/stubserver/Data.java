package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The data file the stand-in server ships (stubs/server/data/records.json): one array of records
 * per kind (companies, trademarks, patents, ...), each record in the JSON shape of the app's bean.
 */
public class Data {

    private final JsonObject root;

    private Data(JsonObject root) {
        this.root = root;
    }

    public static Data load(File dir) throws Exception {
        File file = new File(dir, "records.json");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Data(new JsonParser().parse(text).getAsJsonObject());
    }

    /** The records of one kind (a live list: handlers may add to it). */
    public synchronized List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = root.has(kind) ? root.getAsJsonArray(kind) : new JsonArray();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized void add(String kind, JsonObject record) {
        if (!root.has(kind)) {
            root.add(kind, new JsonArray());
        }
        root.getAsJsonArray(kind).add(record);
    }

    public List<JsonObject> filter(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(kind)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first record of a kind whose field equals the value. */
    public JsonObject find(String kind, String field, String value) {
        for (JsonObject o : list(kind)) {
            if (value != null && value.equals(text(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** True when every word of the query is found in one of the fields (all text fields when none named). */
    public static boolean matches(JsonObject o, String query, String... fields) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        StringBuilder hay = new StringBuilder();
        if (fields.length == 0) {
            collect(o, hay);
        } else {
            for (String f : fields) {
                hay.append(text(o, f)).append(' ');
            }
        }
        String h = hay.toString().toLowerCase();
        for (String word : query.toLowerCase().trim().split("[\\s,，;；]+")) {
            if (!h.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static void collect(JsonElement e, StringBuilder hay) {
        if (e.isJsonPrimitive()) {
            hay.append(e.getAsString()).append(' ');
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                collect(c, hay);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                collect(c.getValue(), hay);
            }
        }
    }

    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** One page of records: pageNo counts from 1. */
    public static List<JsonObject> page(List<JsonObject> all, int pageNo, int pageSize) {
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * Math.max(pageSize, 1));
        return all.subList(Math.min(from, all.size()), Math.min(from + Math.max(pageSize, 1), all.size()));
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }
}
