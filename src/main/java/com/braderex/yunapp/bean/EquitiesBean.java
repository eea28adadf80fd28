package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * One membership right the user holds: its level, contract number, expiry and the quota per
 * category (list). aBoolean marks the right chosen on the device.
 */
public class EquitiesBean extends BaseBean {
    private String levelName;
    public String conNo;
    public String expirTime;
    private List<ListBean> list;
    public boolean aBoolean;

    public String getLevelName() {
        return levelName;
    }

    public String getExpirTime() {
        return expirTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The quota of one category: total and remaining count, "100000" for unlimited.
     */
    public static class ListBean extends BaseBean {
        private String category;
        private String total;
        private String count;

        public String getCategory() {
            return category;
        }

        public String getTotal() {
            return total;
        }

        public String getCount() {
            return count;
        }
    }
}
