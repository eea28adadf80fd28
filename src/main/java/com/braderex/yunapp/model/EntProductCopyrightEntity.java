package com.braderex.yunapp.model;

import java.util.List;

public class EntProductCopyrightEntity {

    /**
     * Until their setters run, the ints in this block read 0, the strings null and the booleans
     * false.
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
     * Held only as text; this class never parses or runs it.
     */
    private String queryItemsSql;
    /**
     * The nested SqlMapBean declares no members, so this field is either null or an empty object.
     */
    private SqlMapBean sqlMap;
    private int totalPage;
    /**
     * Separate from the isWhereSql field: isWhereSql() and setWhereSql use this one,
     * isIsWhereSql() and setIsWhereSql use the other.
     */
    private boolean whereSql;

    /**
     * Rows of the page; the same list reference goes in through setList and comes out through
     * getList, and it is null until it is set.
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
     * Returns whereSql; the isWhereSql field is read by isIsWhereSql().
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
     * Reads the isWhereSql field, which setWhereSql does not touch.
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
     * Not recomputed: setting count 45 and pageSize 20 leaves totalPage at its old value until
     * this is called with 3.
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
     * Has no fields or methods, so an instance carries no data.
     */
    public static class SqlMapBean {
    }

    /**
     * One product row; every field is a String, and each accessor stores or returns it unchanged.
     */
    public static class ListBean {
        private String companyKey;
        private String companyName;
        /**
         * Dates here are plain strings, so the text "2019-10-01" sorts correctly only if every
         * value uses the same zero-padded layout.
         */
        private String completionDate;
        private String firstPublicationDate;
        private String productAuthor;
        private String productName;
        private String regDate;
        private String regId;
        /**
         * Kept as free text; the class does not limit which values are allowed.
         */
        private String type;

        public String getCompanyKey() {
            return companyKey;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompletionDate() {
            return completionDate;
        }

        public String getFirstPublicationDate() {
            return firstPublicationDate;
        }

        public String getProductAuthor() {
            return productAuthor;
        }

        public String getProductName() {
            return productName;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getRegId() {
            return regId;
        }

        public String getType() {
            return type;
        }

        public void setCompanyKey(String companyKey) {
            this.companyKey = companyKey;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompletionDate(String completionDate) {
            this.completionDate = completionDate;
        }

        public void setFirstPublicationDate(String firstPublicationDate) {
            this.firstPublicationDate = firstPublicationDate;
        }

        public void setProductAuthor(String productAuthor) {
            this.productAuthor = productAuthor;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
