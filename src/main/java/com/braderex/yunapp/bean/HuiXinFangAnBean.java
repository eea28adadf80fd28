/*
 * Holds one plan record: account, company, contact and user ids and names, status values, a nested
 * rights object, and two commodity lists. The included and excluded entries have the same fields
 * (two category levels with names, product and commodity ids and names, count, price and type),
 * yet they are separate inner types. An entry therefore cannot move from one list to the other
 * without copying its fields.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class HuiXinFangAnBean extends BaseBean {
    public String id;
    public String accountId;
    public String status;
    public String sendStatus;
    public String createTime;
    public String updateTime;
    public String companyId;
    public String companyName;
    public String accountType;
    public String account;
    public String contactId;
    public String contactName;
    public String contactMobile;
    public String planRecordId;
    public String userId;
    public String userName;
    /**
     * Reference to the separate top-level bean HuiXinQuanYiBean; it may be null when unset.
     */
    public HuiXinQuanYiBean huixinCompetence;
    public List<IncludeCommodityList> includeCommodity;
    public List<ExcludeCommodityList> excludeCommodity;


    /**
     * Non-static inner class; new instances need an outer HuiXinFangAnBean.
     */
    public class IncludeCommodityList extends BaseBean {
        public String id;
        public String planRecordId;
        public String categoryId1;
        public String categoryId1Name;
        public String categoryId2;
        public String categoryId2Name;
        public String productId;
        public String productName;
        /**
         * count and price are text, so a total such as count "2" times price "3.5" giving 7.0
         * needs both parsed first.
         */
        public String count;
        public String price;
        public String type;
        public String commodityId;
        public String commodityName;
        public String createTime;
        public String updateTime;
    }

    public class ExcludeCommodityList extends BaseBean {
        public String id;
        public String planRecordId;
        public String categoryId1;
        public String categoryId1Name;
        public String categoryId2;
        public String categoryId2Name;
        public String productId;
        public String productName;
        public String count;
        public String price;
        public String type;
        public String commodityId;
        public String commodityName;
        public String createTime;
        public String updateTime;
    }
}
