/*
 * Carries three income amounts as BigDecimal, which keeps decimals exact; compare them with
 * compareTo, since equals treats 0.00 and 0 as different values.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.math.BigDecimal;

public class MyEarningInfoBean extends BaseBean {


    /**
     *         "thisMonthIncomeAmount":0.00,
     "lastMonthIncomeAmount":0.00,
     "incomeWithdrawableAmount":0.00

     */


    public BigDecimal thisMonthIncomeAmount;
    public BigDecimal lastMonthIncomeAmount;
    public BigDecimal incomeWithdrawableAmount;
}
