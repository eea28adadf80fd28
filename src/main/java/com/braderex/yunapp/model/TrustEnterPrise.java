/*
 * Holds one enterprise record as a mutable bean. Its top-level fields are public, and most also
 * have a plain getter and setter that read or write that same field with no checks, so both access
 * paths see the same value. A nested PageBean groups paging and query settings behind private
 * fields and accessors. Two empty nested classes, SqlMapBeanX and PageBean.SqlMapBean, fill the
 * sqlMap slots without carrying any data. Nothing here computes or validates a value: an unset
 * number stays 0, an unset boolean false and an unset reference null until a caller assigns it.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * 委托企业
 */
public class TrustEnterPrise {

    public String name;
    public int id;
    public int status;
    public String orgCode;
    /**
     * createTime is a long, while regDate below is a String, so the two dates need different
     * handling; an unset createTime reads as 0.
     */
    public long createTime;
    public String orgLogo;
    public String userName;
    /**
     * This dbkey is a separate field from page.dbkey; setting one leaves the other unchanged.
     */
    public String dbkey;
    public String operName;
    /**
     * Capital is kept as text, so any arithmetic on it needs parsing first; its unit sits apart in
     * regCapitalUnit.
     */
    public String regCapital;
    public String createBy;
    public String companyId;
    /**
     * SqlMapBeanX declares no members, so this field can only be null or an empty instance.
     */
    public SqlMapBeanX sqlMap;

    /**
     * page starts as null, so calling getPage().getPageNo() on a fresh object throws
     * NullPointerException.
     */
    public PageBean page;
    /**
     * regCapitalUnit has no getter or setter in this class and is reached only through the public
     * field.
     */
    public String regCapitalUnit;
    public String regDate;

    public String getCompanyId() {
        return companyId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDbkey() {
        return dbkey;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOperName() {
        return operName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public PageBean getPage() {
        return page;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getRegDate() {
        return regDate;
    }

    public SqlMapBeanX getSqlMap() {
        return sqlMap;
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDbkey(String dbkey) {
        this.dbkey = dbkey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setRegCapital(String regCapital) {
        this.regCapital = regCapital;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setSqlMap(SqlMapBeanX sqlMap) {
        this.sqlMap = sqlMap;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * An empty type distinct from PageBean.SqlMapBean, so the two sqlMap fields cannot be assigned
     * to each other.
     */
    public static class SqlMapBeanX {
    }

    /**
     * Unlike the outer class, this keeps its fields private, so values move only through the
     * accessors below. None of them derive one value from another, so firstResult, totalPage and
     * pageNo do not follow a change to pageNo or pageSize.
     */
    public static class PageBean {
        /**
         * orderBy : null
         * count : 10
         * pageSize : 10
         * pageNo : 1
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

        private String orderBy;
        private int count;
        private int pageSize;
        private int pageNo;
        private int firstResult;
        private int maxResults;
        private int totalPage;
        private String dbkey;
        private boolean disabled;
        private boolean notCount;
        private String funcParam;
        private String funcName;
        private boolean like;
        private String condition;
        private String queryItemsSql;
        private boolean and;
        /**
         * whereSql and isWhereSql are two independent flags: isWhereSql() returns whereSql, while
         * isIsWhereSql() returns isWhereSql.
         */
        private boolean whereSql;
        private boolean isWhereSql;
        private SqlMapBean sqlMap;
        /**
         * Through List<?> elements read only as Object, and nothing but null can be added. Both
         * lists start as null, not empty.
         */
        private List<?> list;
        private List<?> queryItems;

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

        public List<?> getList() {
            return list;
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

        public List<?> getQueryItems() {
            return queryItems;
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

        public boolean isAnd() {
            return and;
        }

        public boolean isDisabled() {
            return disabled;
        }

        /**
         * Reads the isWhereSql field, not the whereSql field that isWhereSql() returns.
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

        /**
         * Returns whereSql even though a field named isWhereSql also exists.
         */
        public boolean isWhereSql() {
            return whereSql;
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

        /**
         * Writes only isWhereSql; setWhereSql is the setter for the flag that isWhereSql() reads.
         */
        public void setIsWhereSql(boolean isWhereSql) {
            this.isWhereSql = isWhereSql;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        /**
         * Stores the given reference as is, so later changes to the caller's list show through
         * getList.
         */
        public void setList(List<?> list) {
            this.list = list;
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

        /**
         * Stores any int unchecked, including 0 or a negative.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setQueryItems(List<?> queryItems) {
            this.queryItems = queryItems;
        }

        public void setQueryItemsSql(String queryItemsSql) {
            this.queryItemsSql = queryItemsSql;
        }

        public void setSqlMap(SqlMapBean sqlMap) {
            this.sqlMap = sqlMap;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setWhereSql(boolean whereSql) {
            this.whereSql = whereSql;
        }

        /**
         * Declares no members, so an instance holds no data.
         */
        public static class SqlMapBean {
        }
    }
}
