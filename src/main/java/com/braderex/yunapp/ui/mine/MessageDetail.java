package com.braderex.yunapp.ui.mine;

import com.braderex.yunapp.model.BaseEntity;

/**
 * The full text of one message.
 */
public class MessageDetail extends BaseEntity {
    private String messageContent;

    public String getMessageContent() {
        return messageContent;
    }
}
