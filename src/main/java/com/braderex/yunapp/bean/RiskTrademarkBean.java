package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * The user's trademark risk reports.
 */
public class RiskTrademarkBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One report; paymentState 0 while unpaid.
     */
    public static class ListBean extends BaseBean {
        private String id;
        private String reportName;
        private String trademarkCategory;
        private int paymentState;
        private TimeBean createTime;
        private TimeBean updateTime;

        public String getId() {
            return id;
        }

        public String getReportName() {
            return reportName;
        }

        public String getTrademarkCategory() {
            return trademarkCategory;
        }

        public int getPaymentState() {
            return paymentState;
        }

        public TimeBean getCreateTime() {
            return createTime;
        }

        public TimeBean getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * A point in time as the server sends it: milliseconds in time, null when not set.
     */
    public static class TimeBean extends BaseBean {
        private Long time;

        public Long getTime() {
            return time;
        }
    }
}
