/*
 * Pairs optional message text with a type number; every getter returns the text, or a default
 * chosen by type when the text is null or empty.
 */
package com.braderex.common.network.exception;

import android.text.TextUtils;

/**
 * 请求失败时交给页面的错误文字：有服务端/异常文字时用它，没有时按类型给出默认文字
 */
public class ErrorMessage {

    /** 类型 2：请求失败（网络、解析等） */
    private static final int TYPE_REQUEST = 2;

    private String message;
    private int type;

    public ErrorMessage(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return TextUtils.isEmpty(message) ? defaultText(type) : message;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getErrorMsg() {
        return getMessage();
    }

    public String getText() {
        return getMessage();
    }

    public String toText() {
        return getMessage();
    }

    @Override
    public String toString() {
        return getMessage();
    }

    static String defaultText(int type) {
        // Only type 2 gets the request-failed text; any other type, including 0 and ApiException's
        // codes, gets the generic text.
        return type == TYPE_REQUEST ? "请求失败，请稍后重试" : "操作失败";
    }
}
