/*
 * Payment check record for an order: serial number, amount, bank account, pay time, voucher image
 * and check status and result, with every value held as a string, including amount and timestamps.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class CheckPayOrderBean extends BaseBean {
    public String id;
    public String orderNum;
    public String serialNumber;
    public String amount;
    public String bankAccount;
    public String payTime;
    public String voucherImg;
    public String checkStatus;
    public String checkResult;
    public String createTime;
    public String updateTime;
    public String loginName;
    public String isNew;

}
