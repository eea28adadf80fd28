/*
 * Lists a company's investments in other companies. Each gives that company's codes, registered
 * capital, amount, rate, registration date, status and legal representative as Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class FindInvestmentBean extends BaseBean {

    public List<InvestmentBean> list;

    /**
     * Inner class tied to a FindInvestmentBean. investmentAmount and investmentRate are text and
     * need parsing before any arithmetic.
     */
    public class InvestmentBean extends BaseBean {

        public String investmentOrgCode;
        public String investmentCreditCode;
        public String investmentRegCapital;
        public String investmentAmount;
        public String investmentRate;
        public String enterpriseId;
        public String investmentOrgName;
        public String investmentRegDate;
        public String id;
        public String orgNameSimple;
        public String investmentStatus;
        public String investmentUnit;
        public String investmentId;
        public String investmentCorporation;
    }
}
