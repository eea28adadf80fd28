package com.braderex.yunapp.ui.mine;

import com.braderex.yunapp.model.BaseEntity;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class MessageEntity extends BaseEntity {
    private List<Message> list;

    public List<Message> getList() {
        return list;
    }

    public void setList(List<Message> list) {
        this.list = list;
    }

    /**
     * One message. isRead is "1" while unread and "0" once read; sendDate is
     * "yyyy-MM-dd HH:mm:ss". orderNo is set when the message is about an order.
     */
    public static class Message extends BaseEntity {
        private String id;
        private String msgType;
        private String messageContent;
        private String sendDate;
        private String isRead;
        private String isReaded;
        public String orderNo;

        public String getId() {
            return id;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getIsReaded() {
            return isReaded;
        }
    }
}
