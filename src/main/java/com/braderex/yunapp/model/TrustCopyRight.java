/*
 * Mirrors a paged query result as public fields: top-level paging and query settings, an empty
 * SqlMapBean, and a list of ListBean records. Each record holds its own nested PageBean copy of
 * the same settings. There is no behavior; values are read and written directly.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class TrustCopyRight {

    public SqlMapBean sqlMap;
    public String dbkey;
    public String funcName;
    public String funcParam;

    public String queryItemsSql;
    public boolean isWhereSql;
    public boolean notCount;
    public int totalPage;
    public List<?> queryItems;
    public boolean like;
    public List<ListBean> list;
    public boolean whereSql;
    public boolean and;
    public boolean disabled;
    public String condition;
    public String orderBy;
    public int pageNo;
    public int pageSize;
    public int count;
    public int firstResult;
    public int maxResults;


    /**
     * Declares no fields, so any content it is filled from is not kept in this object.
     */
    public static class SqlMapBean {
    }

    public static class ListBean {

        public PageBean page;
        public String dbkey;
        public String orgId;
        public String orgName;
        public String orgCode;
        /**
         * The times are primitive long and read 0 when absent; the software dates below are plain
         * Strings and are never parsed.
         */
        public long createTime;
        public String createBy;
        public long updateTime;
        public String updateBy;
        public String softCopyrightId;
        public String softRegId;
        public String softTypeNum;
        public String softAuthor;
        public String softName;
        public String softVersion;
        public String softFirstDate;
        public String softSuccessDate;
        public String userName;
        public int id;


        /**
         * Has the same fields as the top-level settings of TrustCopyRight, minus sqlMap, and its
         * list is untyped as List<?>.
         */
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
