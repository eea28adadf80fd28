/*
 * Bank account details: account holder name, account number and bank name, as strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class CheckBankHuiKuanBean extends BaseBean {
    public String accountName;
    public String bankAccount;
    public String bankName;
}
