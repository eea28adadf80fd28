package com.braderex.yunapp.model;

import java.util.List;

public class SoftwareCopyrightEntity {

    private int count;
    private int pageNo;
    private int pageSize;
    private int totalPage;
    /**
     * The element type is a non-static inner class, so each record keeps a reference to an
     * enclosing SoftwareCopyrightEntity.
     */
    private List<SoftweareCoryright> list;


    public int getCount() {
        return count;
    }

    public List<SoftweareCoryright> getList() {
        return list;
    }

    /**
     * Returns an int here, whereas SBCompany widens its page number to double.
     */
    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Keeps the caller's list reference, so changes made to that list later are visible through
     * getList.
     */
    public void setList(List<SoftweareCoryright> list) {
        this.list = list;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    /**
     * Creating a record directly needs an outer instance, as in outer.new SoftweareCoryright().
     * All eleven fields are strings, dates and version included, with no parsing or format check.
     */
    public class SoftweareCoryright extends BaseEntity {

        private String companyKey;
        private String companyName;
        private String country;
        /**
         * firstDate and successDate are kept as the text received; comparing them as dates needs
         * parsing by the caller.
         */
        private String firstDate;
        private String regId;
        private String shortName;
        private String softAuthor;
        private String softName;
        private String successDate;
        private String typeNum;
        private String version;

        public String getCompanyKey() {
            return companyKey;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCountry() {
            return country;
        }

        public String getFirstDate() {
            return firstDate;
        }

        public String getRegId() {
            return regId;
        }

        public String getShortName() {
            return shortName;
        }

        public String getSoftAuthor() {
            return softAuthor;
        }

        public String getSoftName() {
            return softName;
        }

        public String getSuccessDate() {
            return successDate;
        }

        public String getTypeNum() {
            return typeNum;
        }

        public String getVersion() {
            return version;
        }

        public void setCompanyKey(String companyKey) {
            this.companyKey = companyKey;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setFirstDate(String firstDate) {
            this.firstDate = firstDate;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSoftAuthor(String softAuthor) {
            this.softAuthor = softAuthor;
        }

        public void setSoftName(String softName) {
            this.softName = softName;
        }

        public void setSuccessDate(String successDate) {
            this.successDate = successDate;
        }

        public void setTypeNum(String typeNum) {
            this.typeNum = typeNum;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }


}
