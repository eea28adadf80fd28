/*
 * Holds one case's detail: product, customer, bill and follow-up fields, plus a list of progress
 * entries with process code, name, description and times.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class MyCaseDetailBean extends BaseBean{

    public String appImag;
    /**
     * Follow-up data appear twice, as follow_userName and follow_userTel here and as
     * followUserName and followUserTel below; they are separate fields, and nothing keeps them in
     * step.
     */
    public String billAgent_name;
    public String billFollow_user;
    public Integer buyNum;
    public String orderId;
    public String conno;
    public String custName;
    public String follow_userName;
    public String follow_userTel;
    public Double price;
    public String productName;
    public List<ProgressList> progressJson;

    public String followUserName;//   跟进专员
    public String followUserTel;//专员电话


    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class ProgressList extends BaseBean {
    public String processCode;
    public String createUserId;
    public String processDesc;
    public String createTime;
    public String billId;
    public String processName;
    public String id;
    public String updateTime;
}
}
