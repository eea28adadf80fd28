package com.braderex.yunapp.ui.mine;

import com.braderex.yunapp.model.BaseEntity;

/**
 * The reply to marking a kind of messages read: data is true when it was done.
 */
public class MessageIsReadEntity extends BaseEntity {
    private int code;
    private String message;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
