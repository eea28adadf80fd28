/*
 * Holds a page of company checkup results: two boolean flags, a total page count and a list of
 * ListBean rows. Fields are private behind getters and setters that store and return values
 * unchanged. ListBean and CheckTimeBean follow the same pattern but do not extend BaseBean. The
 * check time is a nested object whose time field holds the text, so it is read through
 * getCheckTime().getTime().
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class SmartCheckupBean extends BaseBean {


    private boolean whereSql;
    private boolean like;
    private int totalPage;
    /**
     * Null until setList is called; getList returns the stored list itself, so changes made
     * through it are seen by every holder.
     */
    private List<ListBean> list;

    /**
     * Named isWhereSql rather than getWhereSql, following the JavaBeans convention for boolean
     * properties.
     */
    public boolean isWhereSql() {
        return whereSql;
    }

    public void setWhereSql(boolean whereSql) {
        this.whereSql = whereSql;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * companyCode : 1111
         * companyName : 1111
         * checkScore : 66
         * riskCount : 3
         * checkTime : {"time":"2017-08-23 0:00"}
         * processId : 1
         */

        private String companyCode;
        /**
         * Strings although the sample shows numbers, so sorting needs parsing: as text "9" sorts
         * after "66".
         */
        private String checkScore;
        private CheckTimeBean checkTime;
        private String processId;
        private String companyName;
        private String riskCount;

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getCheckScore() {
            return checkScore;
        }

        public void setCheckScore(String checkScore) {
            this.checkScore = checkScore;
        }

        /**
         * Returns null when no check time was set, and getCheckTime().getTime() then throws
         * NullPointerException.
         */
        public CheckTimeBean getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(CheckTimeBean checkTime) {
            this.checkTime = checkTime;
        }

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getRiskCount() {
            return riskCount;
        }

        public void setRiskCount(String riskCount) {
            this.riskCount = riskCount;
        }

        /**
         * Static and nested inside ListBean, so it can be created on its own.
         */
        public static class CheckTimeBean {
            /**
             * time : 2017-08-23 0:00
             */

            private String time;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
