/*
 * Holds one order: the top level carries the order header, payment, invoice and bank fields, and
 * yunRenewOrderDetailList holds one RenewOrderDetailList per line. Every field at both levels is a
 * String, including amounts such as payPayment, tax and totalFee. Callers must parse these, for
 * example with new BigDecimal, and must handle empty text like the sample's bankCode. Several
 * names, such as orderNo, serialNumber, tax, orderPayType and invoice, appear at both levels and
 * hold separate values.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class PatentOrderInfoBean extends BaseBean {

    /**
     * orderNo : 152
     * type : 1
     * createTime : 2017-11-15 12:15:30
     * orderPaytime : 2017-11-15 12:16:22
     * orderPayType : 1
     * payPayment : 90.9
     * subjectCode : 123
     * subjectName : 321
     * bankCode :
     * accountNo : 12345678
     * enterpriseName : 321
     * tax : 0.06
     * totalFee : 96.4
     * accountCode : 222
     * serialNumber : 333
     * invoiceType :
     * invoiceTitle :
     * invoiceStatus :
     * orderPayTypeStr : 微信
     */

    public String orderNo;
    public String orderPayType;
    public String orderPayTypeStr;
    public String type;
    public String createTime;
    public String orderPaytime;
    public String payPayment;
    public String subjectCode;
    public String subjectName;
    public String enterpriseName;
    public String invoiceType;
    public String name;
    public String bankCode;
    public String accountNo;
    public String accountName;
    public String tax;
    public String totalFee;
    public String iphone;
    public String accountCode;
    public String serialNumber;
    public String invoiceTitle;
    public String invoiceStatus;
    /**
     * Null until set, so test it before iterating over the lines.
     */
    public List<RenewOrderDetailList> yunRenewOrderDetailList;

    /**
     * A non-static inner class, so building one by hand needs an outer instance: info.new
     * RenewOrderDetailList().
     */
    public class RenewOrderDetailList extends BaseBean {
        public String id;
        public String serialNumber;
        public String orderNo;
        public String orderLimit;
        public String createTime;
        public String updateTime;
        public String contactName;
        public String contactPhone;
        public String phoneNo;
        public String applyGoodsName;
        public String applyGoodsNo;
        public String renewPersonName;
        public String renewStartTime;
        public String renewEndTime;
        public String applyGoodsCompanyName;
        public String applyDate;
        public String remark;
        public String guanFee;
        public String conno;
        public String price;
        public String quantity;
        public String totalAmount;
        public String applicationDate;
        public String serviceCharge;
        public String orderPayType;
        public String orderPayAccount;
        public String orderStatus;
        public String orderDealStatus;
        public String serviceNo;
        public String renewDate;
        public String renewDetail;
        public String notifyDetail;
        public String invoice;
        /**
         * createTimeFormat, createDateFormat and createTimeSimpleFormat are three more Strings
         * beside createTime, and nothing here derives one from another.
         */
        public String createTimeFormat;
        public String createDateFormat;
        public String createTimeSimpleFormat;
        /**
         * renewStartTimeStr and renewEndTimeStr sit beside renewStartTime and renewEndTime; all
         * four are plain Strings, so the code keeps no link between them.
         */
        public String renewStartTimeStr;
        public String renewEndTimeStr;
        public String applyGoodsCompanyId;
        public String deviceInfo;
        public String applyGoodsType;
        public String stampDuty;
        public String zhiNaJinFee;
        public String zhiShangDaShi;
        public String lastCompensationPrice;
        public String orderFileSyncState;
        public String orderFileSyncDetail;
        public String orderSync;
        public String compensationStatus;
        public String compensationTotalPrice;
        public String renewPersonId;
        public String compensationOrderNo;
        public String recoverFee;
        public String compensationId;
        /**
         * Amount fields such as compensationAmount and compensationTotalPrice are text, and new
         * BigDecimal("") throws NumberFormatException, so check for empty values first.
         */
        public String compensationAmount;
        public String compensationLog;
        public String compensationLogs;
        public String tax;
        public String compensationCreateDate;
        public String patentType;
        public String applyGoodsId;
        public String applyGoodsCode;
        public String refundReason;
        public String applyGoodsPersonName;
        public String history;
    }
}
