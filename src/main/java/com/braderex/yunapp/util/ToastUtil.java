package com.braderex.yunapp.util;

import android.content.Context;

import com.braderex.common.util.ToastUtils;

/**
 * Short toasts (the app's shared ToastUtils).
 */
public class ToastUtil {

    public static void show(Context context, CharSequence text) {
        ToastUtils.show(context, text);
    }
}
