package com.iflytek.cloud;

import android.content.Context;

/** Stand-in for iFlytek speech's set-up (com.iflytek.cloud): keeps the given parameters only. */
public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
