/*
 * Holds a total installment amount and a list of period rows; each row carries ids, period and
 * amount, status and times, all as text.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class HuiFenQiLastBean extends BaseBean{
    public String installmentAmount;
    public List<LastListBean> lastList;


    /**
     * Non-static inner class with the same fields as HuiFenQiThisYearBean.PaidListBean, yet a
     * separate type, so rows of one cannot go into a list of the other.
     */
    public class LastListBean extends BaseBean{
        public String id;
        public String loginName;
        public String cdName;
        public String period;
        public String amountPayable;
        public String balanceStatus;
        public String paymentTime;
        public String createTime;
        public String productId;
        public String allPeriod;
        public String dbkey;
        public String insTotalAccount;
        public String isNew;
        public String overdueTime;
        public String cdId;
        public String downPaymentDetailNum;
        public String productName;
    }
}
