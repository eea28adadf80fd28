/*
 * Holds a paged list of domain records in the same shape as TrustCopyRight. It has public
 * top-level paging and query fields, an empty SqlMapBean, and ListBean entries that each embed a
 * PageBean with the same settings. It has no methods, so nothing links count or totalPage to the
 * size of the list.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class TrustDomain {

    public String dbkey;

    public List<ListBean> list;
    public SqlMapBean sqlMap;

    public boolean notCount;
    public int totalPage;
    public List<?> queryItems;

    public boolean like;
    public int pageNo;
    public int pageSize;
    public int count;
    public int firstResult;
    public int maxResults;
    public boolean whereSql;
    public boolean and;
    public boolean disabled;

    public String queryItemsSql;

    public String condition;
    public String orderBy;
    public boolean isWhereSql;
    public String funcName;
    public String funcParam;


    /**
     * Has no fields, so it retains nothing it is filled from.
     */
    public static class SqlMapBean {
    }

    public static class ListBean {

        public PageBean page;
        public String createBy;
        public String updateBy;
        public String userName;
        public String companyKey;
        public String dbkey;
        public String domainName;
        public String domainRecordNum;
        public String domainSiteName;
        public String domainSiteHomePage;
        /**
         * Dates, hosts and statuses are plain Strings; only createTime and updateTime are numeric,
         * as primitive long values that read 0 when absent.
         */
        public String domainCheckDate;
        public String domainHost;
        public String domainHostType;
        public String domainStatus;
        public String domainId;
        public long createTime;
        public int id;
        public String orgCode;
        public long updateTime;
        public String companyName;
        /**
         * A primitive int with no relation to any list length enforced here; it reads 0 when not
         * set.
         */
        public int groupCount;

        public static class PageBean {
            public String funcName;
            public String funcParam;
            public String orderBy;
            public int pageNo;
            public int pageSize;
            public int count;
            public int firstResult;
            public int maxResults;
            public String condition;
            public String queryItemsSql;
            public boolean isWhereSql;
            public boolean notCount;
            public int totalPage;
            public List<?> queryItems;
            public boolean like;
            public String dbkey;
            public List<?> list;
            public boolean whereSql;
            public boolean and;
            public boolean disabled;
        }

    }
}
