package com.braderex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * A reply of the stand-in server. Envelope replies keep the app's ResponseData form
 * ({"code":1,"message":...,"data":...}; 1 = success) and go out DES-encrypted as KeyTool expects,
 * unless plain() asks for bare JSON (the versionUnencrypt call parses it directly).
 */
public class Reply {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static Reply ok(Object data) {
        return encrypted(envelope(1, "成功", data));
    }

    public static Reply ok(String message, Object data) {
        return encrypted(envelope(1, message, data));
    }

    public static Reply fail(String message) {
        return encrypted(envelope(0, message, null));
    }

    public static Reply fail(int code, String message) {
        return encrypted(envelope(code, message, null));
    }

    public static Reply encrypted(JsonObject envelope) {
        try {
            return new Reply(200, "text/plain; charset=utf-8",
                    Crypto.encryptReply(GSON.toJson(envelope), Settings.key()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Reply plain(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply notFound(String what) {
        return new Reply(404, "text/plain; charset=utf-8", ("not found: " + what).getBytes(StandardCharsets.UTF_8));
    }
}
