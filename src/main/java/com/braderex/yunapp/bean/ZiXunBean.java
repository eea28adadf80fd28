package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * The commodity shown with an article: name, image and the ordinary and member prices.
 */
public class ZiXunBean extends BaseBean {
    private int id;
    private String cdName;
    private String appImag;
    private String commemPrice;
    private String memberPrice;

    public int getId() {
        return id;
    }

    public String getCdName() {
        return cdName;
    }

    public String getAppImag() {
        return appImag;
    }

    public String getCommemPrice() {
        return commemPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }
}
