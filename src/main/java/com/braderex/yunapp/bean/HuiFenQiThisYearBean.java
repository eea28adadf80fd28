/*
 * Holds a total installment amount and two row lists, pendingPay and paidList, both typed with the
 * same PaidListBean, so the list a row sits in, not its class, tells which group it belongs to.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class HuiFenQiThisYearBean extends BaseBean{
    public String installmentAmount;
    public List<PaidListBean> pendingPay;
    public List<PaidListBean> paidList;

    /**
     * Non-static inner class; creating a row needs an outer instance, as in bean.new
     * PaidListBean().
     */
    public class PaidListBean extends BaseBean{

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
