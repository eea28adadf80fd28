/*
 * Display details for an archive-style service: order, bill and contract identifiers, product and
 * card names, dates and follow-up contact, all as public strings with no logic.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 档案式服务显示详情
 */
public class CertProveInfoBean extends BaseBean {
    public String orderId;
    public String billId;
    public String productName;
    public String conno;
    public String billNo;
    public String createDate;
    public String billAgentName;
    public String billFollowUser;
    public String cdName;
    public String downCardDate;
    public String followUserName;
    public String followUserTel;
    public String serviceNo;
}
