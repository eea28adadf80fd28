/*
 * Holds the detail of one project: location and unit strings, an establishment year count, money
 * bounds kept as strings, an int id, a description, and a list of condition rows. All values are
 * stored and returned as given by plain accessors, with no checks between fields. Two static
 * nested beans describe condition rows and date records.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * description： 科技项目详情
 */

public class TecProDetail {

    private String applyUnit;//基本信息
    private String city;
    private String level;
    private String product;
    private String province;

    /**
     * establishYears is an int here but a String in ConditionsBean. Comparing the two needs a
     * conversion, e.g. 3 here against "3" in a row.
     */
    private int establishYears;
    /**
     * maxMoney and minMoney are strings; nothing here checks that either is numeric or that
     * minMoney is below maxMoney.
     */
    private String maxMoney;
    private String minMoney;
    //申报要求
    private List<ConditionsBean> conditions;

    /**
     * id is an int here, while TecProItem stores its id as a String.
     */
    private int id;
    private String description;

    public String getApplyUnit() {
        return applyUnit;
    }

    public String getCity() {
        return city;
    }

    public List<ConditionsBean> getConditions() {
        return conditions;
    }

    public String getDescription() {
        return description;
    }

    public int getEstablishYears() {
        return establishYears;
    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public String getProduct() {
        return product;
    }

    public String getProvince() {
        return province;
    }

    public void setApplyUnit(String applyUnit) {
        this.applyUnit = applyUnit;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Keeps the given list reference rather than a copy, so a caller's later changes show through
     * getConditions.
     */
    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstablishYears(int establishYears) {
        this.establishYears = establishYears;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Static nested bean for a date record: two times kept as strings, plus two int ids.
     */
    public static class ApplyDatesBean {
        private String createTime;
        private String declareTime;
        private int id;
        private int techProjectId;

        public String getCreateTime() {
            return createTime;
        }

        public String getDeclareTime() {
            return declareTime;
        }

        public int getId() {
            return id;
        }

        public int getTechProjectId() {
            return techProjectId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeclareTime(String declareTime) {
            this.declareTime = declareTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTechProjectId(int techProjectId) {
            this.techProjectId = techProjectId;
        }
    }

    /**
     * Static, so rows can be built without a TecProDetail. All three fields are strings,
     * establishYears included.
     */
    public static class ConditionsBean {
        private String applyUnit;
        private String corporationType;
        private String establishYears;

        public String getApplyUnit() {
            return applyUnit;
        }

        public String getCorporationType() {
            return corporationType;
        }

        public String getEstablishYears() {
            return establishYears;
        }

        public void setApplyUnit(String applyUnit) {
            this.applyUnit = applyUnit;
        }

        public void setCorporationType(String corporationType) {
            this.corporationType = corporationType;
        }

        public void setEstablishYears(String establishYears) {
            this.establishYears = establishYears;
        }
    }
}
