/*
 * Carries one page of listed items along with its paging figures. Count, maxResults, pageNo,
 * pageSize and totalPage are stored as set and are never derived from each other or from the list
 * size. Each item is a static nested ListBean, so it can be built without an outer instance.
 * ListBean mixes primitive and wrapper fields, and its getters return the stored values and list
 * references unchanged, so nulls and shared lists pass straight through to callers.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class TechProItemEntity  {

    /**
     * No method keeps count, totalPage or pageNo consistent with list; a caller that changes one
     * of them must update the others itself.
     */
    private int count;
    private int maxResults;
    private int pageNo;
    private int pageSize;
    private int totalPage;
    /**
     * Stays null until setList is called, so an unset list and an empty page are different states
     * that callers must tell apart.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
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

    public int getTotalPage() {
        return totalPage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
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

    public static class ListBean {

        /**
         * A wrapper rather than an int, so it stays null when unset; unboxing it, as in int i =
         * item.getId(), then throws NullPointerException.
         */
        private Integer id;
        private String applyUnit;
        private String businessIncome;
        /**
         * A primitive int, so it reads 0 when never set, unlike recommendRate and
         * defaultRecommendRate, which are Strings and stay null.
         */
        private int calcRecommendRate;
        private String city;
        private int corporationType;
        /**
         * These three times are Long wrappers and may be null; arithmetic on them, or assigning
         * one to a long, unboxes it and throws on null.
         */
        private Long createTime;
        private Long updateTime;
        private Long deadline;
        private String defaultRecommendRate;
        private String description;
        private String establishYears;
        private String ifDeclare;
        /**
         * Public despite its getter and setter, so it can be written directly without
         * setImgSmallUrl; both paths reach the same field, as with imgUrl.
         */
        public String imgSmallUrl;
        public String imgUrl;
        private String level;
        private String product;
        private String province;
        private String recommendRate;
        /**
         * getApplyDates returns this same list reference, so edits made by a caller change this
         * item.
         */
        private List<Long> applyDates;
        private List<String> conditionList;
        /**
         * Also a Long wrapper, exposed by getDeclareDate and setDeclareDate, and null until set.
         */
        private Long  declareDate;

        public List<Long> getApplyDates() {
            return applyDates;
        }

        public String getApplyUnit() {
            return applyUnit;
        }

        public String getBusinessIncome() {
            return businessIncome;
        }

        public int getCalcRecommendRate() {
            return calcRecommendRate;
        }

        public String getCity() {
            return city;
        }

        public List<String> getConditionList() {
            return conditionList;
        }

        public int getCorporationType() {
            return corporationType;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Long getDeadline() {
            return deadline;
        }

        public Long getDeclareDate() {
            return declareDate;
        }

        public String getDefaultRecommendRate() {
            return defaultRecommendRate;
        }

        public String getDescription() {
            return description;
        }

        public String getEstablishYears() {
            return establishYears;
        }

        public Integer getId() {
            return id;
        }

        public String getIfDeclare() {
            return ifDeclare;
        }

        public String getImgSmallUrl() {
            return imgSmallUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLevel() {
            return level;
        }

        public String getProduct() {
            return product;
        }

        public String getProvince() {
            return province;
        }

        public String getRecommendRate() {
            return recommendRate;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public void setApplyDates(List<Long> applyDates) {
            this.applyDates = applyDates;
        }

        public void setApplyUnit(String applyUnit) {
            this.applyUnit = applyUnit;
        }

        public void setBusinessIncome(String businessIncome) {
            this.businessIncome = businessIncome;
        }

        /**
         * Takes an int, so a caller cannot mark the value as unset; a written 0 looks the same as
         * one that was never set.
         */
        public void setCalcRecommendRate(int calcRecommendRate) {
            this.calcRecommendRate = calcRecommendRate;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setConditionList(List<String> conditionList) {
            this.conditionList = conditionList;
        }

        public void setCorporationType(int corporationType) {
            this.corporationType = corporationType;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setDeadline(Long deadline) {
            this.deadline = deadline;
        }

        public void setDeclareDate(Long declareDate) {
            this.declareDate = declareDate;
        }

        public void setDefaultRecommendRate(String defaultRecommendRate) {
            this.defaultRecommendRate = defaultRecommendRate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEstablishYears(String establishYears) {
            this.establishYears = establishYears;
        }

        /**
         * Takes an Integer, so null is accepted and stored as is.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public void setIfDeclare(String ifDeclare) {
            this.ifDeclare = ifDeclare;
        }

        public void setImgSmallUrl(String imgSmallUrl) {
            this.imgSmallUrl = imgSmallUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRecommendRate(String recommendRate) {
            this.recommendRate = recommendRate;
        }

        /**
         * Takes a Long, so passing null stores null, and a later getUpdateTime returns it
         * unchanged.
         */
        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
