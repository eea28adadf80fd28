package com.braderex.yunapp.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Alipay app payment (the Alipay SDK is outside code and not part of this build).
 * No payment is made: every pay() answers unpaid, with the SDK's "user cancelled" status 6001, through
 * the listener on the main thread (posted, so a listener set right after pay() still hears it).
 */
public class AlipayTask {

    /** The SDK's status for a payment that did not happen (cancelled by the user). */
    public static final String UNPAID = "6001";

    private AppPayListener listener;

    public interface AppPayListener {
        void onComplete();

        void onError(String errorCode);
    }

    public void setAppPayListener(AppPayListener listener) {
        this.listener = listener;
    }

    public void setPayListener(AppPayListener listener) {
        setAppPayListener(listener);
    }

    public void pay(Activity activity, final String orderInfo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(UNPAID);
                }
            }
        });
    }
}
