package com.braderex.yunapp.model;

import java.util.List;

public class EntSoftwareCopyrightEntity {

    /**
     * Until set, the ints below read 0, the strings null and the booleans false, so a page number
     * of 0 can mean it was never filled.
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
     * Plain text here; no method in this class builds, checks or runs it.
     */
    private String queryItemsSql;
    /**
     * SqlMapBean has no members, so this field can hold only null or an empty object.
     */
    private SqlMapBean sqlMap;
    private int totalPage;
    /**
     * Not the same field as isWhereSql: setWhereSql and isWhereSql() use this one, setIsWhereSql
     * and isIsWhereSql() use the other, so they can disagree.
     */
    private boolean whereSql;

    /**
     * The rows of the page; getList returns the same reference that setList stored, so edits
     * through either one are shared, and the value is null until set.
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
     * Returns the whereSql field; the isWhereSql field is read through isIsWhereSql().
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
     * Reads the isWhereSql field, which only setIsWhereSql writes.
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
     * Empty nested type; an instance carries no data.
     */
    public static class SqlMapBean {
    }

    /**
     * One software row; all eleven fields are strings that the accessors store and return
     * unchanged.
     */
    public static class ListBean {
        private String companyKey;
        private String companyName;
        private String country;
        /**
         * firstDate and successDate are strings, so comparing them as dates requires parsing by
         * the caller.
         */
        private String firstDate;
        private String regId;
        private String shortName;
        private String softAuthor;
        private String softName;
        private String successDate;
        /**
         * A string even though it may hold digits; as text, "10" sorts before "9".
         */
        private String typeNum;
        /**
         * Free text; comparing versions needs a parser, because as text "1.10" sorts before "1.9".
         */
        private String version;

        public String getCompanyKey() {
            return companyKey;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCountry() {
            return country;
        }

        public String getFirstDate() {
            return firstDate;
        }

        public String getRegId() {
            return regId;
        }

        public String getShortName() {
            return shortName;
        }

        public String getSoftAuthor() {
            return softAuthor;
        }

        public String getSoftName() {
            return softName;
        }

        public String getSuccessDate() {
            return successDate;
        }

        public String getTypeNum() {
            return typeNum;
        }

        public String getVersion() {
            return version;
        }

        public void setCompanyKey(String companyKey) {
            this.companyKey = companyKey;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setFirstDate(String firstDate) {
            this.firstDate = firstDate;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSoftAuthor(String softAuthor) {
            this.softAuthor = softAuthor;
        }

        public void setSoftName(String softName) {
            this.softName = softName;
        }

        public void setSuccessDate(String successDate) {
            this.successDate = successDate;
        }

        public void setTypeNum(String typeNum) {
            this.typeNum = typeNum;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
