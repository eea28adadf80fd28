/*
 * Holds one page of brand results: the list of BrandInfo rows plus count, maxResults, pageNo and
 * pageSize. Extending BaseEntity makes the outer object Serializable. Values are only stored, so
 * nothing checks that the list length matches pageSize or that pageNo fits within count.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class BrandInfoEntity extends BaseEntity{

    /**
     * count, maxResults, pageNo and pageSize are independent ints defaulting to 0; none is
     * computed from another or from list.
     */
    private int count;
    /**
     * Null until set. getList returns this same list rather than a copy, so callers who edit it
     * change the page.
     */
    private List<BrandInfo> list;
    private int maxResults;
    private int pageNo;
    private int pageSize;

    public int getCount() {
        return count;
    }

    public List<BrandInfo> getList() {
        return list;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<BrandInfo> list) {
        this.list = list;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public void setPageNo(int pageNo) {
        // Accepts any int, including 0 or negatives; this class does not fix whether page
        // numbering starts at 0 or 1.
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * BrandInfoEntity, and Java code must create one with outer.new BrandInfo().
     */
    public class BrandInfo{

        private String addStatus;
        private String announcementDate;
        /**
         * announcementIssue and regIssue are strings here, so numeric use needs parsing;
         * BrandInfoDetailEntity stores them as doubles.
         */
        private String announcementIssue;
        private String applicantCN;
        private String applyDate;
        private String brandName;
        /**
         * className exists only on this list row, not on BrandInfoDetailEntity.
         */
        private String className;
        private String flowStatus;
        private String id;
        private String imgurl;
        private String intCls;
        private String regCode;
        private String regDate;
        private String regIssue;

        public String getAddStatus() {
            return addStatus;
        }

        public String getAnnouncementDate() {
            return announcementDate;
        }

        public String getAnnouncementIssue() {
            return announcementIssue;
        }

        public String getApplicantCN() {
            return applicantCN;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getClassName() {
            return className;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getIntCls() {
            return intCls;
        }

        public String getRegCode() {
            return regCode;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getRegIssue() {
            return regIssue;
        }

        public void setAddStatus(String addStatus) {
            this.addStatus = addStatus;
        }

        public void setAnnouncementDate(String announcementDate) {
            this.announcementDate = announcementDate;
        }

        public void setAnnouncementIssue(String announcementIssue) {
            this.announcementIssue = announcementIssue;
        }

        public void setApplicantCN(String applicantCN) {
            this.applicantCN = applicantCN;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setFlowStatus(String flowStatus) {
            this.flowStatus = flowStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setIntCls(String intCls) {
            this.intCls = intCls;
        }

        public void setRegCode(String regCode) {
            this.regCode = regCode;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setRegIssue(String regIssue) {
            this.regIssue = regIssue;
        }
    }
}
