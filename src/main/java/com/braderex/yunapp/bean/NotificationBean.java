package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * The extras of a push notification; url holds the number of the screen to open.
 */
public class NotificationBean extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
