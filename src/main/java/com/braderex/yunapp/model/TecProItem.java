/*
 * Holds one row of a project list: location strings, unit and scope text, several int fields, a
 * description and an id. It also holds two lists, one of dates as Long values and one of condition
 * strings. Each field has a plain getter and setter that store and return values as given. The two
 * list fields are declared at the end of the class, after the accessors that use them, which Java
 * allows.
 */
package com.braderex.yunapp.model;

import java.util.ArrayList;

/**
 * description：科技项目列表
 */

public class TecProItem {

    private String city;
    private String district;
    private String province;
    private String registeredTerritory;
    private String applyUnit;
    /**
     * bankroll is a String, while brand, businesslncome, calcRecommendRate, collegeEmployee and
     * corporationType are ints whose values are not interpreted here.
     */
    private String bankroll;
    private int brand;
    private String businessScope;
    private int businesslncome;
    private int calcRecommendRate;
    private int collegeEmployee;
    private int corporationType;
    private String description;
    private String level;
    private String product;
    /**
     * id is a String here, while TecProDetail holds its id as an int. Comparing the two needs a
     * conversion, e.g. "42" to 42.
     */
    private String id;

    /**
     * Returns the stored list itself, or null when none was set; a caller changing it changes this
     * item.
     */
    public ArrayList<Long> getApplyDates() {
        return applyDates;
    }

    public String getApplyUnit() {
        return applyUnit;
    }

    public String getBankroll() {
        return bankroll;
    }

    public int getBrand() {
        return brand;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public int getBusinesslncome() {
        return businesslncome;
    }

    public int getCalcRecommendRate() {
        return calcRecommendRate;
    }

    public String getCity() {
        return city;
    }

    public int getCollegeEmployee() {
        return collegeEmployee;
    }

    public ArrayList<String> getConditionList() {
        return conditionList;
    }

    public int getCorporationType() {
        return corporationType;
    }

    public String getDescription() {
        return description;
    }

    public String getDistrict() {
        return district;
    }

    public String getId() {
        return id;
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

    public String getRegisteredTerritory() {
        return registeredTerritory;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setApplyDates(ArrayList<Long> applyDates) {
        this.applyDates = applyDates;
    }

    public void setApplyUnit(String applyUnit) {
        this.applyUnit = applyUnit;
    }

    public void setBankroll(String bankroll) {
        this.bankroll = bankroll;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setBusinesslncome(int businesslncome) {
        this.businesslncome = businesslncome;
    }

    public void setCalcRecommendRate(int calcRecommendRate) {
        this.calcRecommendRate = calcRecommendRate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollegeEmployee(int collegeEmployee) {
        this.collegeEmployee = collegeEmployee;
    }

    public void setConditionList(ArrayList<String> conditionList) {
        this.conditionList = conditionList;
    }

    public void setCorporationType(int corporationType) {
        this.corporationType = corporationType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setRegisteredTerritory(String registeredTerritory) {
        this.registeredTerritory = registeredTerritory;
    }


    /**
     * Elements are boxed Long, so a null element throws NullPointerException when unboxed to long.
     */
    private ArrayList<Long> applyDates;
    /**
     * Condition texts are kept as plain strings, in whatever order the setter received them.
     */
    private ArrayList<String> conditionList;
}
