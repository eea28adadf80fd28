/*
 * Models a paged list of records. Paging and query settings sit directly in top-level public
 * fields, and list holds one ListBean per record. Each ListBean nests its own PageBean, a type
 * separate from TrustEnterPrise.PageBean, with public fields and no accessors. Nothing here reads
 * or changes the data, and every field keeps its Java default until it is assigned.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * 商标受理
 */
public class TrustLogo {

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
    public SqlMapBean sqlMap;
    /**
     * list is null until assigned, so a missing list and an empty page are different states.
     */
    public List<ListBean> list;
    public List<?> queryItems;


    /**
     * Declares no members, so sqlMap carries no entries.
     */
    public static class SqlMapBean {
    }

    public static class ListBean {

        public String applyBy;
        /**
         * allowSimilarityRemind and isSimilarityRemind are Strings, while isRemind and
         * remindStatus are ints, so these flags are compared as text or as numbers, not as
         * booleans.
         */
        public String allowSimilarityRemind;
        public String trustDate;
        public String isSimilarityRemind;
        public String createDate;
        /**
         * evalPrice holds only whole numbers.
         */
        public int evalPrice;
        public PageBean page;
        public String userName;
        public String orgCode;
        public String regCode;
        public String brandId;
        public int trustStatus;
        public String brandName;
        public String imgUrl;
        public String applyDate;
        public String brandCategory;
        public int remindStatus;
        public int isRemind;
        public List<?> historyStatus;
        /**
         * id is a long here, while TrustEnterPrise uses an int id.
         */
        public long id;
        public String brandStatusType;
        public String companyKey;
        public String brandStatus;
        public String dbkey;
        public String createBy;
        public List<?> trustBrandProcessStatusList;

        /**
         * This record-level PageBean has no sqlMap field and no methods, and its values are
         * separate from TrustLogo's own top-level paging fields.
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
