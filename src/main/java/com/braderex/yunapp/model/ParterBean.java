/*
 * Wraps a list of Partner records together with paging figures held as strings. The list field is
 * the only one with accessors. Each Partner is a flat set of string fields with one getter and one
 * setter apiece, plus a toString that renders most of them as text. Partner is a non-static inner
 * class, so every Partner is tied to, and must be created through, a ParterBean instance, as in
 * bean.new Partner().
 */
package com.braderex.yunapp.model;

import java.util.List;

public class ParterBean {
    /**
     * The paging values are strings, so any arithmetic on them needs parsing by the caller, and
     * nothing here checks that they hold digits.
     */
    private String totalPage;
    private String pageSize;
    private String count;
    private List<Partner> list;
    /**
     * Returns the stored list itself, which is null until setList is called; changes made to it
     * change this bean.
     */
    public List<Partner> getList() {
        return list;
    }
    public void setList(List<Partner> list) {
        this.list = list;
    }
    public class Partner{
        /**
         * Every Partner field, including the counts, rates, dates and id, is a String, and no
         * value is parsed, validated or formatted here.
         */
        private String contribution;
        private String contributionDate;
        private String contributionRate;
        private String contributionType;
        private String enterpriseCount;
        private String enterpriseId;
        private String id;
        private String partnerImgUrl;
        private String partnerName;
        private String subscribedCapital;
        private String subscribedDate;
        private String subscribedType;
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public String getContribution() {
            return contribution;
        }

        public String getContributionDate() {
            return contributionDate;
        }

        public String getContributionRate() {
            return contributionRate;
        }

        public String getContributionType() {
            return contributionType;
        }

        public String getEnterpriseCount() {
            return enterpriseCount;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getId() {
            return id;
        }

        public String getPartnerImgUrl() {
            return partnerImgUrl;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public String getSubscribedCapital() {
            return subscribedCapital;
        }

        public String getSubscribedDate() {
            return subscribedDate;
        }

        public String getSubscribedType() {
            return subscribedType;
        }

        public void setContribution(String contribution) {
            this.contribution = contribution;
        }

        public void setContributionDate(String contributionDate) {
            this.contributionDate = contributionDate;
        }

        public void setContributionRate(String contributionRate) {
            this.contributionRate = contributionRate;
        }

        public void setContributionType(String contributionType) {
            this.contributionType = contributionType;
        }

        public void setEnterpriseCount(String enterpriseCount) {
            this.enterpriseCount = enterpriseCount;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPartnerImgUrl(String partnerImgUrl) {
            this.partnerImgUrl = partnerImgUrl;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public void setSubscribedCapital(String subscribedCapital) {
            this.subscribedCapital = subscribedCapital;
        }

        public void setSubscribedDate(String subscribedDate) {
            this.subscribedDate = subscribedDate;
        }

        public void setSubscribedType(String subscribedType) {
            this.subscribedType = subscribedType;
        }

        /**
         * Prints the fields in the fixed order below, each wrapped in single quotes, with unset
         * fields shown as null; typeName is not printed. For example, a Partner with only
         * partnerName set to "A" prints Partner{enterpriseCount='null', partnerName='A', ...}, so
         * two Partners that differ only in typeName print identically.
         */
        @Override
        public String toString() {
            return "Partner{" +
                    "enterpriseCount='" + enterpriseCount + '\'' +
                    ", partnerName='" + partnerName + '\'' +
                    ", contributionRate='" + contributionRate + '\'' +
                    ", contributionDate='" + contributionDate + '\'' +
                    ", subscribedCapital='" + subscribedCapital + '\'' +
                    ", contributionType='" + contributionType + '\'' +
                    ", subscribedDate='" + subscribedDate + '\'' +
                    ", contribution='" + contribution + '\'' +
                    ", subscribedType='" + subscribedType + '\'' +
                    ", enterpriseId='" + enterpriseId + '\'' +
                    ", id='" + id + '\'' +
                    ", partnerImgUrl='" + partnerImgUrl + '\'' +
                    '}';
        }
    }
}
