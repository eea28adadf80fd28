/*
 * Generic envelope for a server reply: a code, a message, a typed data payload and an alert flag
 * kept as text.
 */
package com.braderex.common.bean;

/**
 * 接口返回的统一结构：code 为 1 或 200 时成功，data 为数据
 */
public class ResponseData<T> extends BaseBean {

    /**
     * code is an Integer, so it is null when never set; unboxing it straight into an int would
     * then throw.
     */
    private Integer code;
    private String message;
    private T data;
    private String isAlert;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(String isAlert) {
        this.isAlert = isAlert;
    }
}
