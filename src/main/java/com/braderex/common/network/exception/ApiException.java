/*
 * Unchecked error carrying a numeric code and the text shown to users; getErrorMessage falls back
 * to ErrorMessage's default text when the text is empty.
 */
package com.braderex.common.network.exception;

import android.text.TextUtils;

/**
 * 接口返回的业务错误（code 不是成功码）
 */
public class ApiException extends RuntimeException {

    private int code;
    private String displayMessage;

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    /**
     * Same as the other constructor with arguments swapped, so either order builds the same
     * exception.
     */
    public ApiException(String displayMessage, int code) {
        this(code, displayMessage);
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    /**
     * 展示给用户的错误文字，没有时按错误码给出默认文字
     */
    public String getErrorMessage() {
        return TextUtils.isEmpty(displayMessage) ? ErrorMessage.defaultText(code) : displayMessage;
    }
}
