package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * Paged fund list. The count, pageSize and pageNo are text, so parse them before paging
 * arithmetic.
 */
public class OrderFundInfoBean extends BaseBean {

    /**
     * count : 1
     * pageSize : 20
     * pageNo : 1
     * list : [{"cdTypeName":"商标服务服务包","createTime":"2019-01-07 14:30:08","updateTime":"2019-01-07 14:52:21",
     * "orderNum":"YF-190107-W00001","memLevel":"5","price":800.00,"buyNum":1,"cdType":"8","cdName":"商标驳回复审,
     * 商标异议备案(驳回复审前置)","cdNo":"0102080001","orderStatus":"finish",
     * "orderDealStatus":"finish","totalAccount":800.00,"detailNum":"1",
     * "productNo":"0102080001","productType":"8","productName":"商标服务 ",
     * "orderType":"finish","orderStatusName":"已付款","id":"3L7Eb411Op21jP3j4P4mBz"}]
     */

    public String count;
    public String pageSize;
    public String pageNo;
    public List<FundInfoList> list;


    /**
     * An inner class, so a new one needs an enclosing OrderFundInfoBean.
     */
    public class FundInfoList extends BaseBean{
        /**
         * cdTypeName : 商标服务服务包
         * createTime : 2019-01-07 14:30:08
         * updateTime : 2019-01-07 14:52:21
         * orderNum : YF-190107-W00001
         * memLevel : 5
         * price : 800.00
         * buyNum : 1
         * cdType : 8
         * cdName : 商标驳回复审, 商标异议备案(驳回复审前置)
         * cdNo : 0102080001
         * orderStatus : finish
         * orderDealStatus : finish
         * totalAccount : 800.00
         * detailNum : 1
         * productNo : 0102080001
         * productType : 8
         * productName : 商标服务
         * orderType : finish
         * orderStatusName : 已付款
         * id : 3L7Eb411Op21jP3j4P4mBz
         */

        public String cdTypeName;
        public String createTime;
        public String updateTime;
        public String orderNum;
        public String memLevel;
        /**
         * Money kept as text such as "800.00". Compare it via BigDecimal, since "800.00" and "800"
         * differ as strings.
         */
        public String price;
        public String buyNum;
        public String cdType;
        public String cdName;
        public String cdNo;
        /**
         * Holds a code such as "underReview", while orderStatusName carries the display text for
         * it.
         */
        public String orderStatus;
        public String loginName;
        public String orderDealStatus;
        public String totalAccount;
        public String detailNum;
        public String pcImag;
        public String productNo;
        public String productType;
        public String productName;
        public String orderType;
        public String orderStatusName;
        public String id;

        /**
         * "cdNo": "0102000012",
         * "auditOpinion": "已提交转账订单押金金额：18.00",
         * "orderDealStatus": "guaranteeRefunding",
         * "detailNum": "1",
         * "refundTime": "2022-01-06 14:05:52",
         * "submitMaterial": "0",
         * "cdType": "2",
         * "cdName": "专利申请代办服务",
         * "price": "1800.00",
         * "createTime": "2021-12-23 09:55:14",
         * "orderStatusName": "退款中",
         * "reason": "特殊客户订单。行政拒绝退款",
         * "updateTime": "2021-12-23 10:02:24",
         * "productType": "2",
         * "orderNum": "YF-211223-W00003",
         * "id": "3LfKiJp6QJ1DunGVsDRNn4",
         * "memLevel": "0",
         * "buyNum": "1",
         * "orderStatus": "underReview",
         * "orderType": "TYPE_DEFECT",
         * "productName": "专利申请代办服务",
         * "totalAccount": "1794.00",
         * "productNo": "0102000012"
         */


        public String auditOpinion;
        /**
         * The fields from here on are null until assigned, so check them before use.
         */
        public String appImag;
        public String refundTime;
        public String submitMaterial;
        public String reason;
    }
}
