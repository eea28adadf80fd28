/*
 * Holds the identifiers returned when a renewal is submitted, such as orderId, billId and billNo,
 * all as Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 国别 续费 点击提交获取orderID bean
 */
public class ServerAndFileBean extends BaseBean {
    public String billId;
    public String conid;
    public String orderId;
    public String serviceNo;
    public String createDate;
    public String billNo;
}
