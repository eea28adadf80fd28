package com.braderex.common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The 60-second wait after a code was asked for, kept by kind so it goes on when a screen is
 * opened again; showCountDown shows it on the code button of the kind last checked.
 */
public class CountDownUtil {
    private static final long WAIT = 60 * 1000L;
    private static final Map<Integer, Long> endTimes = new HashMap<>();
    private static int lastType;

    /**
     * With resume: true when the wait of this kind still runs. Without: starts a new wait, true.
     */
    public static boolean checkCountDown(int type, boolean resume) {
        lastType = type;
        if (resume) {
            Long end = endTimes.get(type);
            return end != null && end > System.currentTimeMillis();
        }
        endTimes.put(type, System.currentTimeMillis() + WAIT);
        return true;
    }

    public static void showCountDown(final TextView button) {
        Long end = endTimes.get(lastType);
        long left = end == null ? 0 : end - System.currentTimeMillis();
        if (left <= 0) {
            return;
        }
        button.setEnabled(false);
        new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("重新获取");
            }
        }.start();
    }
}
