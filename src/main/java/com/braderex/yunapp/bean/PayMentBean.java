/*
 * Groups three fee lists, feeOriginal, feeOverdue and feeShouldPay, each typed to its own
 * non-static inner class. Every list and nested field is public and also has a getter and setter.
 * Both routes read and write the same field, so a value set one way is seen the other way. Getters
 * return the stored list itself, not a copy, so changes a caller makes to it show up in the bean.
 * All amounts and dates inside the fee records are Strings and must be parsed.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class PayMentBean extends BaseBean {
    /**
     * 专利缴费-当前
     */
    public List<FeeOriginal> feeOriginal;
    /**
     * 专利缴费-超期
     */
    public List<FeeOverdue> feeOverdue;
    /**
     * 专利缴费-当前
     */
    public List<FeeShouldPay> feeShouldPay;

    /**
     * Returns null if nothing has set the list, so callers should test it before iterating.
     */
    public List<FeeOriginal> getFeeOriginal() {
        return feeOriginal;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list also change this bean.
     */
    public void setFeeOriginal(List<FeeOriginal> feeOriginal) {
        this.feeOriginal = feeOriginal;
    }

    public List<FeeOverdue> getFeeOverdue() {
        return feeOverdue;
    }

    /**
     * Replaces the whole overdue list; nothing here merges it with earlier entries.
     */
    public void setFeeOverdue(List<FeeOverdue> feeOverdue) {
        this.feeOverdue = feeOverdue;
    }

    /**
     * Works like the other list getters, returning the live list or null.
     */
    public List<FeeShouldPay> getFeeShouldPay() {
        return feeShouldPay;
    }

    public void setFeeShouldPay(List<FeeShouldPay> feeShouldPay) {
        this.feeShouldPay = feeShouldPay;
    }

    /**
     * An inner class, so creating one needs an outer instance: bean.new FeeOriginal().
     */
    public class FeeOriginal extends BaseBean {

        /**
         * applicationNumber : ZL201510074913X
         * feeName : 手续费
         * payerName : 付款人
         * payerNumber : 流水号
         * paymentDate : 2018-02-07
         * paymentAmount : 900
         */
        /**
         * 申请号
         */
        public String applicationNumber;
        /**
         * 手续费名称
         */
        public String feeName;
        /**
         * 付款人
         */
        public String payerName;
        /**
         * 流水号
         */
        public String payerNumber;
        /**
         * 缴费期限
         */
        public String paymentDate;
        /**
         * 金额
         */
        public String paymentAmount;

        public String getApplicationNumber() {
            return applicationNumber;
        }

        public void setApplicationNumber(String applicationNumber) {
            this.applicationNumber = applicationNumber;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getPayerName() {
            return payerName;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public String getPayerNumber() {
            return payerNumber;
        }

        public void setPayerNumber(String payerNumber) {
            this.payerNumber = payerNumber;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        /**
         * Returns the amount as text, as in the sample's "900"; convert it with new BigDecimal
         * before adding.
         */
        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }
    }

    /**
     * 专利缴费-超期
     */
    public class FeeOverdue extends BaseBean {
        /**
         * applicationNumber : 2016105495X
         * maintainFee : 年费
         * beginDate : 10
         * endDate : 12
         * receipt : 2
         * overdueFee : 222
         * total : 222
         */
        /**
         * 申请号
         */
        public String applicationNumber;
        /**
         * 年费名称
         */
        public String maintainFee;
        /**
         * 开始时间
         */
        public String beginDate;
        /**
         * 结束时间
         */
        public String endDate;
        /**
         * Text like the other FeeOverdue fields, so the sample's receipt "2" needs parsing before
         * any numeric use.
         */
        public String receipt;
        /**
         * 本金
         */
        public String overdueFee;
        /**
         * 利息
         */
        public String total;


        /**
         * The getters and setters here all follow one pattern: plain field reads and writes with
         * no checks, so null and empty text pass straight through.
         */
        public String getMaintainFee() {
            return maintainFee;
        }

        public void setMaintainFee(String maintainFee) {
            this.maintainFee = maintainFee;
        }

        /**
         * beginDate and endDate hold whatever text was set; the sample holds 10 and 12, so no date
         * format is enforced.
         */
        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        /**
         * overdueFee and total are both text, so adding them as Strings concatenates them: "222" +
         * "222" gives "222222". Parse each one first.
         */
        public String getOverdueFee() {
            return overdueFee;
        }

        public void setOverdueFee(String overdueFee) {
            this.overdueFee = overdueFee;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }


        public String getApplicationNumber() {
            return applicationNumber;
        }

        public void setApplicationNumber(String applicationNumber) {
            this.applicationNumber = applicationNumber;
        }


        /**
         * endDate pairs with beginDate, and nothing here checks that one comes before the other.
         */
        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }


        public String getReceipt() {
            return receipt;
        }

        public void setReceipt(String receipt) {
            this.receipt = receipt;
        }


    }

    /**
     * 专利当前缴费
     */
    public class FeeShouldPay extends BaseBean {

        /**
         * applicationNumber : zl201710573X
         * feeName : 年费
         * shouldPayDate : 2017年07月
         * shouldPayPayment : 625
         */
        /**
         * 申请号
         */
        public String applicationNumber;
        /**
         * 手续费名称
         */
        public String feeName;
        /**
         * 应付时间
         */
        public String shouldPayDate;
        /**
         * 应付金额
         */
        public String shouldPayPayment;


        /**
         * Returns the text as stored, as in the sample's "625"; callers convert it before doing
         * arithmetic.
         */
        public String getShouldPayPayment() {
            return shouldPayPayment;
        }

        public void setShouldPayPayment(String shouldPayPayment) {
            this.shouldPayPayment = shouldPayPayment;
        }


        /**
         * Free text, and nothing here checks its format before storing it.
         */
        public String getShouldPayDate() {
            return shouldPayDate;
        }

        public void setShouldPayDate(String shouldPayDate) {
            this.shouldPayDate = shouldPayDate;
        }


        public String getApplicationNumber() {
            return applicationNumber;
        }

        /**
         * Setters store the argument unchanged, so passing null clears the field.
         */
        public void setApplicationNumber(String applicationNumber) {
            this.applicationNumber = applicationNumber;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

    }

}
