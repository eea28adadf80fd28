/*
 * Progress record for an order: contract, product, price and customer data plus follow-up contacts
 * and bill details, all public strings, and a list of progress steps each with code, name,
 * description and timestamps.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class CheckScheduleBean extends BaseBean {
    public String id;
    public String conid;
    public String conno;
    public String productName;
    public String orderNo;
    public String processName;
    public String createBy;
    public String updateDate;
    public String userId;
    public String orderItemSync;
    public String orderFileSync;
    public String price;
    public String buyNum;
    public String detailNum;
    public String custName;
    public String followUserName;
    public String followUserTel;
    public String billId;
    public String billFollowUser;
    public String billAgentName;
    public String billNo;
    public String savedItem;
    public String appImag;
    public String pcImag;
    public String serviceNo;
    public String userName;
    /**
     * Steps stay in the order the list holds them; nothing here sorts them.
     */
    public List<ProgressList> progressJson;

    /**
     * Non-static inner class, so a step object can only be created with an enclosing
     * CheckScheduleBean instance.
     */
    public class ProgressList extends BaseBean {
        public String id;
        public String billId;
        public String processCode;
        public String processName;
        public String processDesc;
        public String createTime;
        public String createUserId;
        public String updateTime;
    }
}
