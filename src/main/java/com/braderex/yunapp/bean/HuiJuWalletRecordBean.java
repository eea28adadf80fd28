/*
 * Holds one page of wallet records: paging values total, pageSize, startRow, endRow and pages,
 * plus the list of records for that page. Each record carries creator and updater data, book,
 * business, change and pay types each paired with a description, balances before and after, and
 * serial numbers, all as text.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class HuiJuWalletRecordBean extends BaseBean {

    /**
     * Paging values are text; Integer.parseInt throws NumberFormatException on null or "", so
     * check before computing with them.
     */
    public String total;
    public String pageSize;
    public String startRow;
    public String endRow;
    public String pages;
    public List<RecordListBean> list;


    /**
     * Non-static inner class, one instance per record in list.
     */
    public class RecordListBean extends BaseBean {

        public String createId;
        public String createName;
        public String createTime;
        public String updateId;
        public String updateName;
        public String updateTime;
        public String rechargeTime;
        public String bookType;
        public String bookTypeDesc;
        public String bizType;
        public String bizTypeDesc;
        public String conId;
        public String conNumber;
        public String changeType;
        public String changeTypeDesc;
        public String custId;
        public String custName;
        public String resId;
        public String payType;
        public String payTypeDesc;
        public String changeAmt;
        public String channel;
        public String bookId;
        public String bizConId;
        public String bizConNumber;
        public String bookSerialNo;
        public String remark;
        public String beforeBalance;
        public String afterBalance;
        public String reviseType;
        public String isMore;
    }
}
