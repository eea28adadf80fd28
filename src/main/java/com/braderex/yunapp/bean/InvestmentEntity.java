/*
 * Holds one page of investment events: paging values as text, and a list of entries with area,
 * amount, business, industry, round, product, date and investor text plus an enterprise id.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class InvestmentEntity extends BaseBean {

    public String totalPage;
    public String pageNo;
    public String count;
    public String pageSize;
    public List<Investment> list;

    /**
     * Static nested, so it needs no outer instance.
     */
    public static class Investment extends BaseBean{

        public String investmentEventArea;
        public String investmentEventAmount;
        public String investmentEventBusiness;
        public String investmentEventIndustry;
        public String enterpriseId;
        public String investmentEventRound;
        public String investmentEventProduct;
        public String investmentEventDate;
        public String investmentEventInvestor;
    }
}
