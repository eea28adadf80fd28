/*
 * Holds monitored item texts and per-enterprise monitoring info behind getters and setters rather
 * than public fields. The accessors store and return the list references as given, so a caller
 * changing a returned list changes the bean's content. MonitoredInfoBean is a static nested class,
 * so it can be created without an outer instance.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class IntelPropertyBean extends BaseBean{
    private List<String> ipMonitored;
    private List<MonitoredInfoBean> monitoredInfo;

    public List<String> getIpMonitored() {
        return ipMonitored;
    }

    /**
     * Stores the given list itself, not a copy; passing null makes getIpMonitored return null.
     */
    public void setIpMonitored(List<String> ipMonitored) {
        this.ipMonitored = ipMonitored;
    }

    public List<MonitoredInfoBean> getMonitoredInfo() {
        return monitoredInfo;
    }

    public void setMonitoredInfo(List<MonitoredInfoBean> monitoredInfo) {
        this.monitoredInfo = monitoredInfo;
    }

    /**
     * Static nested, so new IntelPropertyBean.MonitoredInfoBean() works directly.
     */
    public static class MonitoredInfoBean extends BaseBean{

        private String enterpriseId;
        private String enterpriseName;
        /**
         * itemCount and updateStatusTime are primitives, so they read 0 when never set.
         */
        private int itemCount;
        private long updateStatusTime;

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public long getUpdateStatusTime() {
            return updateStatusTime;
        }

        public void setUpdateStatusTime(long updateStatusTime) {
            this.updateStatusTime = updateStatusTime;
        }
    }
}
