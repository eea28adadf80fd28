package com.braderex.yunapp.speech.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of one dictation result of the speech recognizer: a JSON object whose "ws"
 * array holds the words, each word's first candidate ("cw"[0]."w") being the one recognised. A
 * translated result carries its source and translated text in "trans_result".
 */
public class ResultParser {

    public static String parse(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                if (candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    public static String parseText(String json) {
        return parse(json);
    }

    /** A field of the translated result ("src", "dst"), or "" when there is none. */
    public static String extractField(String json, String key) {
        try {
            JSONObject result = new JSONObject(json);
            JSONObject trans = result.optJSONObject("trans_result");
            return trans != null ? trans.optString(key) : result.optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
