/*
 * One page of equity pledge records: count, totalPage and pageSize as Strings, plus a list of rows
 * giving pledgor, pledgee, amount, registration number and date, status and remark.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class EquityPledgeBean extends BaseBean {

    public String count;
    public String totalPage;
    public String pageSize;
    public List<PledgeBean> list;

    /**
     * Inner class, so each instance is bound to an EquityPledgeBean. pledgedAmount is text and
     * needs parsing before sums.
     */
    public class PledgeBean extends BaseBean {

        public String announcementTime;
        public String mortgagee;
        public String mortgageeEnterpriseId;
        public String pledgedAmount;
        public String pledgedRegNo;
        public String pledgedStatus;
        public String pledgorIdNo;
        public String mortgageeIdNo;
        public String pledgedRegDate;
        public String pledgedRemark;
        public String pledgor;
    }
}
