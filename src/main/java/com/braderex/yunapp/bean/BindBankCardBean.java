package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * The reply to binding a bank card: the transaction status and error, and what the
 * confirmation step needs (bankId, thpinfo).
 */
public class BindBankCardBean extends BaseBean {
    public String trxstatus;
    public String errmsg;
    public String bankId;
    public String thpinfo;
}
