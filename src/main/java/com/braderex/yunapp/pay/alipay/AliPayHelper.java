/*
 * Wraps AlipayTask so a caller registers one AliPayCallback and then calls pay. The task's
 * completion is forwarded to onSuccess and its error code to onFailure.
 */
package com.braderex.yunapp.pay.alipay;

import android.app.Activity;

import com.braderex.yunapp.alipay.AlipayTask;

/**
 * Alipay payment with a success/failure callback, on AlipayTask (the payment stand-in: it answers
 * unpaid, so onFailure gets the SDK status).
 */
public class AliPayHelper {

    /**
     * The field is read when the task reports, not when pay is called, so a callback set or
     * replaced before the result arrives still gets it. While it is null, results are dropped.
     */
    private AliPayCallback callback;

    public interface AliPayCallback {
        void onSuccess();

        void onFailure(String errCode);
    }

    public void setCallback(AliPayCallback callback) {
        this.callback = callback;
    }

    public void pay(Activity activity, String orderInfo) {
        // Each pay call creates its own task and its own listener.
        AlipayTask task = new AlipayTask();
        task.setAppPayListener(new AlipayTask.AppPayListener() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode) {
                if (callback != null) {
                    callback.onFailure(errorCode);
                }
            }
        });
        task.pay(activity, orderInfo);
    }
}
