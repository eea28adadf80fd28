/*
 * Holds a company's shareholder list, its list of main members and a monitoring summary. Each is
 * exposed through a getter and setter pair that stores and returns the same reference, with no
 * copying or checks. The three nested classes define the element shapes. They are non-static inner
 * classes, so each instance belongs to an enclosing CompanyPersonInfoBean. Every list and the
 * summary stay null until their setter is called, so readers must null-check before iterating or
 * reading counts.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class CompanyPersonInfoBean extends BaseBean {

    /***
     * 获取股东信息集合，主要属性如下：
     * partnerName：股东名称
     * contribution：出资金额
     * contributionRate：出资比例
     **/
    private List<PartnerInfoBean> partnerInfo;
    /**
     * 获取主要成员信息，主要属性如下：
     * memberName：成员名称
     * memPosition：成员职位
     **/
    private List<MemberInfoBean> mainMem;

    public List<PartnerInfoBean> getPartnerInfo() {
        return partnerInfo;
    }

    public void setPartnerInfo(List<PartnerInfoBean> partnerInfo) {
        this.partnerInfo = partnerInfo;
    }

    public List<MemberInfoBean> getMainMem() {
        return mainMem;
    }

    public void setMainMem(List<MemberInfoBean> mainMem) {
        this.mainMem = mainMem;
    }

    /**
     * 获取监控状态信息，包含如下4个属性：
     * newEnterpriseCount：新增登记数量
     * newBrandCount：新增商标数量
     * newPatentCount：新增专利数量
     * needRenewPatentsCount：即将到期专利数量
     **/
    private CompanyStatusBean monitored;

    public CompanyStatusBean getMonitored() {
        return monitored;
    }

    public void setMonitored(CompanyStatusBean monitored) {
        this.monitored = monitored;
    }

    /**
     * One main member. newPos is the only int field, so it reads as 0 when never set, while the
     * String fields stay null.
     */
    public class MemberInfoBean extends BaseBean {
        public String memberName;
        public String memPosition;
        public String orgNum;
        public int newPos;
        public String memImgUrl;
    }

    /**
     * One shareholder. Amounts, rates, dates and even enterpriseCount are kept as text, so any sum
     * or comparison needs parsing and must cope with null or non-numeric values.
     */
    public class PartnerInfoBean extends BaseBean {
        public String partnerName;
        public String contribution;
        public String contributionRate;
        public String id;
        public String enterpriseId;
        public String type;
        public String subscribedCapital;//认缴
        public String contributionDate;//认缴日期
        public String subscribedType;
        public String contributionType;
        public String typeName;
        public String parentEnterId;
        public String enterpriseCount;
        public String partnerImgUrl;//股东logo
        public String subscribedDate;
    }

    /**
     * All four counters are Strings rather than numbers, so a missing count is null, not zero.
     */
    public class CompanyStatusBean extends BaseBean {
        public String newEnterpriseCount;
        public String newBrandCount;
        public String newPatentCount;
        public String needRenewPatentsCount;
    }
}
