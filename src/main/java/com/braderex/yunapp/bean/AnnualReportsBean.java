/*
 * Plain holder for one annual report as parsed from a reply: company identity and contact fields,
 * two yes/no flags, the shareholders with their subscribed and paid-in capital, and the yearly
 * financial figures.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * One annual report of a company.
 */
public class AnnualReportsBean extends BaseBean {
    public String reportYear;
    public String creditCode;
    public String orgName;
    public String telphone;
    public String areaCode;
    public String enterpriseStatus;
    public String engagedNumber;
    public String email;
    public boolean hasWebSite;
    public String address;
    public boolean hasEverInvestment;
    public List<PartnerInfo> partnerInfos;
    /**
     * The report figures stay as text, as sent, so any sum or comparison has to parse them first;
     * only hasWebSite and hasEverInvestment are real booleans.
     */
    public String reportAssets;
    public String reportInterests;
    public String reportTotalSales;
    public String reportProfit;
    public String reportIncome;
    public String reportNetProfit;
    public String reportTax;
    public String reportLiabilities;

    /**
     * One shareholder in the report.
     */
    public static class PartnerInfo extends BaseBean {
        public String partnerName;
        public String subscribedCapital;
        public String subscribedDate;
        public String subscribedType;
        public String contribution;
        public String contributionDate;
        public String contributionType;
    }
}
