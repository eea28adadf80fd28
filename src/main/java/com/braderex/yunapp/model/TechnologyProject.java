/*
 * Describes a response holding a state string and a StatusData with paging, query settings and a
 * typed list of ListBean items. All of these are public fields with no behavior. StatusData and
 * ListBean.PageBean declare the same fields, except that StatusData types its list as
 * List<ListBean> while PageBean's is List<?>. This lets each item carry its own paging block.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class TechnologyProject extends BaseEntity {

    public String state;

    public StatusData data;

    public static class StatusData {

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
        /**
         * isWhereSql and whereSql are two separate booleans, so setting one leaves the other
         * unchanged.
         */
        public boolean isWhereSql;
        public boolean notCount;
        public int totalPage;
        public List<?> queryItems;
        public boolean like;
        public String dbkey;
        public List<ListBean> list;
        public boolean whereSql;
        public boolean and;
        public boolean disabled;

    }

    public static class ListBean {

        public List<String> conditionList;
        public String province;
        public String city;
        /**
         * Most counts here are primitive int, so a missing value reads 0. businessIncome and
         * establishYears are Strings in TechProItemEntity.ListBean, so data cannot move between
         * the two types without conversion.
         */
        public int employee;
        public int businessIncome;
        public int ipTotal;
        public int patent;
        public int softwareCopyright;
        public int brand;
        public int id;
        public String dbkey;
        public int defaultRecommendRate;
        public int recommendRate;
        public String product;
        public int corporationType;
        public String description;
        public String level;
        public int collegeEmployee;
        public String imgSmallUrl;
        public String imgUrl;
        public int productCopyright;
        public int registeredCapital;
        public int establishYears;
        public int calcRecommendRate;
        public int revenueScale;
        public String ifDeclare;
        /**
         * The funding range in 万元 as text with two decimals, e.g. "50.00"; either may be absent.
         */
        public String minMoney;
        /**
         * Kept as text like minMoney; nothing here compares the two values or checks their order.
         */
        public String maxMoney;

        public List<Long> applyDates;
        public PageBean page;
        public String applyUnit;
        /**
         * A primitive long, so an absent time reads 0 rather than null, unlike the Long fields of
         * TechProItemEntity.ListBean.
         */
        public long createTime;
        public long updateTime;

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
