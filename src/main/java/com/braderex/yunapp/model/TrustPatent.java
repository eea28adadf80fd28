/*
 * Models a paged list of records. Paging and query settings sit in public top-level fields, and
 * the rows sit in list as ListBean objects, each with its own nested PageBean. Unlike TrustLogo it
 * has no sqlMap field. No class here has methods, so values are read and set only through the
 * public fields.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * 专利受理
 */
public class TrustPatent {

    public int pageNo;
    public int pageSize;
    public int firstResult;
    public int maxResults;
    public String dbkey;
    public String orderBy;
    public int count;
    public boolean disabled;
    public int totalPage;
    public boolean notCount;
    public String funcParam;
    public String funcName;
    public boolean like;
    public String condition;
    public String queryItemsSql;
    public boolean and;
    public boolean whereSql;
    public boolean isWhereSql;

    /**
     * list starts as null, so callers must check it before iterating.
     */
    public List<ListBean> list;
    public List<?> queryItems;


    public static class ListBean {

        public String applyBy;
        public String mainCode;
        public String patentType;
        public String trustDate;
        public String applyCode;
        public String createDate;
        public String applyDate;
        /**
         * lawStatus, patentStatus and patentStatusType are Strings, so any status check compares
         * text.
         */
        public String lawStatus;
        public String companyKey;
        public String patentId;
        public String patentStatus;
        public List<?> historyStatus;
        /**
         * isRemind and trustStatus are ints whose unset value is 0, so a stored 0 cannot be told
         * apart from a missing one.
         */
        public int isRemind;
        /**
         * id is a long, while TrustWorkCopyRight rows use an int.
         */
        public long id;
        public String patentName;
        public String publicCode;
        public String patentStatusType;
        public PageBean page;
        public String userName;
        public int trustStatus;
        public String orgCode;
        public String dbkey;
        public String createBy;

        /**
         * Has the same fields as TrustLogo.ListBean.PageBean but is a distinct type, so instances
         * of one cannot be assigned to the other.
         */
        public static class PageBean {
            /**
             * orderBy : null
             * count : 0
             * pageSize : 0
             * pageNo : 0
             * firstResult : 0
             * maxResults : 0
             * totalPage : 0
             * dbkey : null
             * list : []
             * disabled : false
             * notCount : false
             * funcParam : null
             * funcName : null
             * like : false
             * condition : null
             * queryItems : []
             * queryItemsSql : null
             * and : false
             * whereSql : false
             * WhereSql : false
             * sqlMap : {}
             */

            public String orderBy;
            public int count;
            public int pageSize;
            public int pageNo;
            public int firstResult;
            public int maxResults;
            public int totalPage;
            public String dbkey;
            public boolean disabled;
            public boolean notCount;
            public String funcParam;
            public String funcName;
            public boolean like;
            public String condition;
            public String queryItemsSql;
            public boolean and;
            public boolean whereSql;
            public boolean isWhereSql;
            public List<?> list;
            public List<?> queryItems;
        }
    }
}
