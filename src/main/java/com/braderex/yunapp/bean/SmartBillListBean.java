/*
 * Holds one pocket bill record as public String fields, including balances, currency and payment
 * type with their descriptions.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 搜索获取口袋账单list
 */
public class SmartBillListBean extends BaseBean {
    public String I2PConNumber;
    public String NCSerialNo;
    public String balance;
    public String bankSerialNo;
    public String bookId;
    public String createName;
    public String createTime;
    public String currency;
    public String currencyDesc;
    public String custId;
    public String custName;
    public String formerConNumber;
    /**
     * Amounts are text, so comparing balance with initialBalance needs parsing first.
     */
    public String initialBalance;
    public String payType;
    public String payTypeDesc;
    public String remark;
    public String resId;
}
