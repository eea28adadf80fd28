package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * The income that can be cashed out and the bank card it goes to.
 */
public class BankIncomeToatalBean extends BaseBean {
    public String incomeWithdrawableAmount;
    public BankInfo bankInfo;

    public static class BankInfo extends BaseBean {
        public String belongBank;
        public String bankNo;
        public String cardType;
        public String phone;
    }
}
