/*
 * Carries one page of website-domain rows together with the paging numbers, query strings and
 * flags that go with them. The outer class keeps counters such as count, pageNo, pageSize,
 * firstResult, maxResults and totalPage next to string settings and booleans, each behind a getter
 * and setter that store or return the value as given. Nothing here computes one value from
 * another, so whatever fills the object must keep them in step. For example, count 45 with
 * pageSize 20 fits in 3 pages, but totalPage reads 3 only if it is set to 3.
 */
package com.braderex.yunapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 网站域名
 */

public class EntDomainEntity implements Serializable{

    /**
     * From here to whereSql the fields hold paging numbers and query strings exactly as set; ints
     * stay 0 and strings stay null until a setter runs.
     */
    private String condition;
    private int count;
    private String dbkey;
    private int firstResult;
    private String funcName;
    private String funcParam;
    private int maxResults;
    private String orderBy;
    private int pageNo;
    private int pageSize;
    /**
     * Kept only as text; no code in this class parses, checks or runs it.
     */
    private String queryItemsSql;
    /**
     * SqlMapBean declares no members, so this field can hold only null or an empty marker object.
     */
    private SqlMapBean sqlMap;
    private int totalPage;
    /**
     * Separate from the isWhereSql field below: setWhereSql and isWhereSql() use this field, while
     * setIsWhereSql and isIsWhereSql() use the other, so the two can hold different values.
     */
    private boolean whereSql;

    /**
     * The rows of the page; setList keeps the caller's list reference and getList returns that
     * same list, so a change made through either one shows in both.
     */
    private List<ListBean> list;

    private boolean and;
    private boolean disabled;
    private boolean isWhereSql;
    private boolean like;
    private boolean notCount;

    public String getCondition() {
        return condition;
    }

    public int getCount() {
        return count;
    }

    public String getDbkey() {
        return dbkey;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getFuncParam() {
        return funcParam;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryItemsSql() {
        return queryItemsSql;
    }

    public SqlMapBean getSqlMap() {
        return sqlMap;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Reads whereSql, not the isWhereSql field; isIsWhereSql() reads that one.
     */
    public boolean isWhereSql() {
        return whereSql;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isAnd() {
        return and;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * The doubled prefix keeps this getter apart from isWhereSql(), which reads a different field.
     */
    public boolean isIsWhereSql() {
        return isWhereSql;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isNotCount() {
        return notCount;
    }

    public void setAnd(boolean and) {
        this.and = and;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDbkey(String dbkey) {
        this.dbkey = dbkey;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setFuncParam(String funcParam) {
        this.funcParam = funcParam;
    }

    public void setIsWhereSql(boolean isWhereSql) {
        this.isWhereSql = isWhereSql;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public void setNotCount(boolean notCount) {
        this.notCount = notCount;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryItemsSql(String queryItemsSql) {
        this.queryItemsSql = queryItemsSql;
    }

    public void setSqlMap(SqlMapBean sqlMap) {
        this.sqlMap = sqlMap;
    }

    /**
     * Stored as given and never recomputed when count or pageSize changes.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setWhereSql(boolean whereSql) {
        this.whereSql = whereSql;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declares no fields or methods, so an instance carries no data.
     */
    public static class SqlMapBean {
    }

    /**
     * One domain row; its fields are strings except urlLink, and every accessor stores or returns
     * the value unchanged.
     */
    public static class ListBean implements Serializable {
        private String checkTime;
        private String domain;
        private String host;
        private String hostType;
        private String id;
        private String operatingStatus;
        private String recordNumber;
        private String siteHomePage;
        private String siteName;
        /**
         * Typed Object, so any value can be stored here, and a reader has to check or cast its
         * runtime type.
         */
        private Object urlLink;

        public String getCheckTime() {
            return checkTime;
        }

        public String getDomain() {
            return domain;
        }

        public String getHost() {
            return host;
        }

        public String getHostType() {
            return hostType;
        }

        public String getId() {
            return id;
        }

        public String getOperatingStatus() {
            return operatingStatus;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public String getSiteHomePage() {
            return siteHomePage;
        }

        public String getSiteName() {
            return siteName;
        }

        public Object getUrlLink() {
            return urlLink;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setHostType(String hostType) {
            this.hostType = hostType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOperatingStatus(String operatingStatus) {
            this.operatingStatus = operatingStatus;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
        }

        public void setSiteHomePage(String siteHomePage) {
            this.siteHomePage = siteHomePage;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setUrlLink(Object urlLink) {
            this.urlLink = urlLink;
        }

    }
}
