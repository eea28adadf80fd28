/*
 * Models a paged list of records. Paging and query settings sit in public top-level fields, and
 * the rows sit in list as ListBean objects, each carrying its own nested PageBean. It has no
 * methods and no sqlMap field, so all access goes through the public fields, which keep Java
 * defaults until they are assigned.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * 作品著作权受理
 */
public class TrustWorkCopyRight {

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
     * list starts as null rather than empty.
     */
    public List<ListBean> list;
    public List<?> queryItems;

    public static class ListBean {

        public String companyName;
        public String updateBy;
        public String userName;
        public String productAuthor;
        public String completionDate;
        public String regId;
        public String firstPublicationDate;
        /**
         * updateTime and createTime are longs, while regDate, completionDate and
         * firstPublicationDate are Strings, so the dates need different handling.
         */
        public long updateTime;
        public String productCopyrightId;
        public String productName;
        public String regDate;
        public String type;
        public String orgId;
        public long createTime;
        public String dbkey;
        /**
         * id is an int here, while the TrustLogo and TrustPatent rows use long ids.
         */
        public int id;
        /**
         * groupCount defaults to 0 when it is not set.
         */
        public int groupCount;
        public String orgName;
        public String orgCode;
        public PageBean page;
        public String createBy;

        /**
         * A nested type separate from the other PageBean classes, with public fields only; its
         * values are independent of the top-level paging fields.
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
