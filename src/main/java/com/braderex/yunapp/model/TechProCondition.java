/*
 * Holds a set of filter values: six text criteria and four lists of line_/lineCount pairs, one
 * list each for city, district, ifDeclare and province. Every field starts as null and is set and
 * read through plain accessors that do no copying. A list passed to a setter or taken from a
 * getter is therefore shared with this object, and changes to it show up here. The four nested
 * classes have the same two fields but are separate types, so an entry of one list cannot go into
 * another without copying its values.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class TechProCondition {

    /**
     * These criteria are stored as String with no format check; any parsing or comparison is left
     * to the callers.
     */
    private String businessIncome;
    private String declareDate;
    private String employee;
    private String ipTotal;
    private String patent;
    private String softwareCopyright;
    /**
     * Stays null until setCity is called, so code that iterates over it must check for null first.
     */
    private List<City> city;
    private List<District> district;
    private List<IfDeclare> ifDeclare;
    private List<ProvinceBean> province;

    public String getBusinessIncome() {
        return businessIncome;
    }

    public List<City> getCity() {
        return city;
    }

    public String getDeclareDate() {
        return declareDate;
    }

    public List<District> getDistrict() {
        return district;
    }

    public String getEmployee() {
        return employee;
    }

    public List<IfDeclare> getIfDeclare() {
        return ifDeclare;
    }

    public String getIpTotal() {
        return ipTotal;
    }

    public String getPatent() {
        return patent;
    }

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public String getSoftwareCopyright() {
        return softwareCopyright;
    }

    public void setBusinessIncome(String businessIncome) {
        this.businessIncome = businessIncome;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public void setDeclareDate(String declareDate) {
        this.declareDate = declareDate;
    }

    public void setDistrict(List<District> district) {
        this.district = district;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public void setIfDeclare(List<IfDeclare> ifDeclare) {
        this.ifDeclare = ifDeclare;
    }

    public void setIpTotal(String ipTotal) {
        this.ipTotal = ipTotal;
    }

    public void setPatent(String patent) {
        this.patent = patent;
    }

    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }

    public void setSoftwareCopyright(String softwareCopyright) {
        this.softwareCopyright = softwareCopyright;
    }

    /**
     * Inner (non-static) class: outside an instance it must be created as condition.new
     * District(), which ties each entry to a TechProCondition.
     */
    public class District {
        private String line_;
        /**
         * A primitive int, so an entry built without a count reads as 0 rather than null.
         */
        private int lineCount;

        public String getLine_() {
            return line_;
        }

        public int getLineCount() {
            return lineCount;
        }

        public void setLine_(String line_) {
            this.line_ = line_;
        }

        public void setLineCount(int lineCount) {
            this.lineCount = lineCount;
        }
    }

    /**
     * Same shape and inner-class rule as District, kept as its own type for the ifDeclare list.
     */
    public class IfDeclare {
        private String line_;
        private int lineCount;

        public int getLineCount() {
            return lineCount;
        }

        public String getLine_() {
            return line_;
        }

        public void setLineCount(int lineCount) {
            this.lineCount = lineCount;
        }

        public void setLine_(String line_) {
            this.line_ = line_;
        }
    }

    /**
     * Same shape and inner-class rule as District, used for the province list.
     */
    public class ProvinceBean {
        private String line_;
        private int lineCount;

        public int getLineCount() {
            return lineCount;
        }

        public String getLine_() {
            return line_;
        }

        public void setLineCount(int lineCount) {
            this.lineCount = lineCount;
        }

        public void setLine_(String line_) {
            this.line_ = line_;
        }
    }

    /**
     * Same shape and inner-class rule as District, used for the city list.
     */
    public class City {
        private String line_;
        private int lineCount;

        public int getLineCount() {
            return lineCount;
        }

        public String getLine_() {
            return line_;
        }

        public void setLineCount(int lineCount) {
            this.lineCount = lineCount;
        }

        public void setLine_(String line_) {
            this.line_ = line_;
        }
    }
}
