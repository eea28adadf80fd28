package com.iflytek.sunflower;

import android.content.Context;
import android.util.Log;

/** Stand-in for iFlytek's usage statistics (com.iflytek.sunflower): logs the event only. */
public class FlowerCollector {
    public static void onEvent(Context context, String eventId) {
        Log.d("FlowerCollector", "event " + eventId);
    }
}
