/*
 * Holds one case entry with process, order, bill and contract ids, product and buyer data, price
 * and follow-up contact fields.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class MyCaseBean extends BaseBean {
    public String processName;
    /**
     * int, so it defaults to 0 when unset.
     */
    public int orderItemSync;
    public String userName;
    public String pcImag;
    /**
     * Double, so it may be null; unboxing a null value to double throws NullPointerException.
     */
    public Double price;
    public String appImag;
    public String conno;
    public String updateDate;
    public String billId;
    public String conid;
    public String id;
    public String productName;//商品名称
    public String billFollowUser;//商务电话
    public String createBy;
    public String billNo;
    public String billAgentName;
    public String userId;
    public String orderNo;
    public String buyNum;
    public String detailNum;
    public String followUserName;//   跟进专员
    public String followUserTel;//专员电话
}
