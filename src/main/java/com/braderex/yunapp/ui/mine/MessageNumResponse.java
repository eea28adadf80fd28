package com.braderex.yunapp.ui.mine;

import com.braderex.yunapp.model.BaseEntity;

/**
 * The reply to the unread-message count request; data is the count.
 */
public class MessageNumResponse extends BaseEntity {
    private int code;
    private String message;
    private Integer data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getData() {
        return data;
    }
}
