/*
 * Holds one page of similar brand entries: int paging values, a whereSql flag, and a list of
 * entries with apply date, id, rate, apply code and brand name.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class LogoInfoSame extends BaseBean{

    public int totalPage;
    public int count;
    public int pageNo;
    public int maxResults;
    public int firstResult;
    public boolean whereSql;
    public int pageSize;
    public List<ListBean> list;

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class ListBean extends BaseBean{

        public String applyDate;
        public String id;
        public String approxRate;
        public String applyCode;
        public String brandName;
    }
}
