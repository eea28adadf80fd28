/*
 * Holds the result of a paged renewal query: an overall total amount and a Page that carries the
 * paging numbers and the current rows as ListBean entries. All members are plain fields with
 * getters and setters. No method computes, validates or converts anything, so totals, counts and
 * page numbers are only as consistent as whoever fills them. Page, ListBean and SqlMap are
 * non-static inner classes, so a Page needs an enclosing CompanyRenewListResult and a ListBean
 * needs a Page. No type here implements Parcelable or Serializable.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class CompanyRenewListResult {

    /**
     * Kept separately from the per-row totalAmount values. No code here sums the rows, so
     * allTotalAmount and the list can disagree if set independently.
     */
    private double allTotalAmount;
    private Page page;

    public double getAllTotalAmount() {
        return allTotalAmount;
    }

    public Page getPage() {
        return page;
    }

    public void setAllTotalAmount(double allTotalAmount) {
        this.allTotalAmount = allTotalAmount;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * Because Page is an inner class rather than a static nested one, outside code creates one as
     * result.new Page(). Each Page holds a hidden reference to its CompanyRenewListResult.
     */
    public class Page {

        /**
         * Paging values such as pageNo, pageSize, count, totalPage, firstResult and maxResults are
         * stored as received, and none is derived from another. For example, count 45 with
         * pageSize 10 does not set totalPage to 5 unless a caller does.
         */
        private boolean and;
        private String condition;
        private int count;
        private String dbkey;
        private boolean disabled;
        private int firstResult;
        private String funcName;
        private String funcParam;
        /**
         * isWhereSql and whereSql are two independent fields with separate accessors,
         * getIsWhereSql and getWhereSql. Setting one leaves the other unchanged.
         */
        private boolean isWhereSql;
        private boolean like;
        private int maxResults;
        private boolean notCount;
        private String orderBy;
        private int pageNo;
        private int pageSize;
        private String queryItemsSql;
        private int totalPage;
        private boolean whereSql;
        /**
         * list and queryItems start null and stay null until set, so callers iterating getList()
         * must handle null as well as an empty list.
         */
        private List<ListBean> list;
        private List<String> queryItems;
        private SqlMap sqlMap;

        /**
         * Boolean getters in this class use the get prefix rather than is, as in getAnd and
         * getDisabled.
         */
        public boolean getAnd() {
            return and;
        }

        public String getCondition() {
            return condition;
        }

        public int getCount() {
            return count;
        }

        public String getDbkey() {
            return dbkey;
        }

        public boolean getDisabled() {
            return disabled;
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

        public boolean getIsWhereSql() {
            return isWhereSql;
        }

        public boolean getLike() {
            return like;
        }

        public int getMaxResults() {
            return maxResults;
        }

        public boolean getNotCount() {
            return notCount;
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

        public int getTotalPage() {
            return totalPage;
        }

        public boolean getWhereSql() {
            return whereSql;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes through it are
         * seen by every other holder of this Page.
         */
        public List<ListBean> getList() {
            return list;
        }

        public List<String> getQueryItems() {
            return queryItems;
        }

        public SqlMap getSqlMap() {
            return sqlMap;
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

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setWhereSql(boolean whereSql) {
            this.whereSql = whereSql;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setQueryItems(List<String> queryItems) {
            this.queryItems = queryItems;
        }

        public void setSqlMap(SqlMap sqlMap) {
            this.sqlMap = sqlMap;
        }

        /**
         * One renewal order row. As an inner class of Page, each ListBean is created through a
         * Page instance. It can also hold its own page and sqlMap, so a row may refer to another
         * Page whose list holds further rows.
         */
        public class ListBean {

            private String applyGoodsId;
            private String applyGoodsName;
            private String applyGoodsNo;
            private int applyGoodsType;
            /**
             * createTime is kept as a number alongside two preformatted strings. No code here
             * derives the strings from the number, so the three can disagree if set independently.
             */
            private long createTime;
            private String createTimeFormat;
            private String createTimeSimpleFormat;
            private String dbkey;
            private String history;
            private String id;
            private int orderDealStatus;
            private String orderLimit;
            private String orderNo;
            private int orderPayType;
            private String orderStatus;
            private Page page;
            private String phoneNo;
            /**
             * price, quantity and totalAmount are separate fields, and totalAmount is not computed
             * from them here. Setting price 12.5 and quantity 4 leaves totalAmount at whatever was
             * set, 0.0 by default.
             */
            private double price;
            private int quantity;
            private String remark;
            private String renewDetail;
            /**
             * renewStartTime and renewEndTime are plain longs with no ordering check, so a start
             * after the end is stored as given.
             */
            private long renewEndTime;
            private String renewPersonId;
            private String renewPersonName;
            private long renewStartTime;
            private SqlMap sqlMap;
            private double totalAmount;

            public String getApplyGoodsId() {
                return applyGoodsId;
            }

            public String getApplyGoodsName() {
                return applyGoodsName;
            }

            public String getApplyGoodsNo() {
                return applyGoodsNo;
            }

            public int getApplyGoodsType() {
                return applyGoodsType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateTimeFormat() {
                return createTimeFormat;
            }

            public String getCreateTimeSimpleFormat() {
                return createTimeSimpleFormat;
            }

            public String getDbkey() {
                return dbkey;
            }

            public String getHistory() {
                return history;
            }

            public String getId() {
                return id;
            }

            public int getOrderDealStatus() {
                return orderDealStatus;
            }

            public String getOrderLimit() {
                return orderLimit;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderPayType() {
                return orderPayType;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public Page getPage() {
                return page;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getRemark() {
                return remark;
            }

            public String getRenewDetail() {
                return renewDetail;
            }

            public long getRenewEndTime() {
                return renewEndTime;
            }

            public String getRenewPersonId() {
                return renewPersonId;
            }

            public String getRenewPersonName() {
                return renewPersonName;
            }

            public long getRenewStartTime() {
                return renewStartTime;
            }

            public SqlMap getSqlMap() {
                return sqlMap;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setApplyGoodsId(String applyGoodsId) {
                this.applyGoodsId = applyGoodsId;
            }

            public void setApplyGoodsName(String applyGoodsName) {
                this.applyGoodsName = applyGoodsName;
            }

            public void setApplyGoodsNo(String applyGoodsNo) {
                this.applyGoodsNo = applyGoodsNo;
            }

            public void setApplyGoodsType(int applyGoodsType) {
                this.applyGoodsType = applyGoodsType;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeFormat(String createTimeFormat) {
                this.createTimeFormat = createTimeFormat;
            }

            public void setCreateTimeSimpleFormat(String createTimeSimpleFormat) {
                this.createTimeSimpleFormat = createTimeSimpleFormat;
            }

            public void setDbkey(String dbkey) {
                this.dbkey = dbkey;
            }

            public void setHistory(String history) {
                this.history = history;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrderDealStatus(int orderDealStatus) {
                this.orderDealStatus = orderDealStatus;
            }

            public void setOrderLimit(String orderLimit) {
                this.orderLimit = orderLimit;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderPayType(int orderPayType) {
                this.orderPayType = orderPayType;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPage(Page page) {
                this.page = page;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRenewDetail(String renewDetail) {
                this.renewDetail = renewDetail;
            }

            public void setRenewEndTime(long renewEndTime) {
                this.renewEndTime = renewEndTime;
            }

            public void setRenewPersonId(String renewPersonId) {
                this.renewPersonId = renewPersonId;
            }

            public void setRenewPersonName(String renewPersonName) {
                this.renewPersonName = renewPersonName;
            }

            public void setRenewStartTime(long renewStartTime) {
                this.renewStartTime = renewStartTime;
            }

            public void setSqlMap(SqlMap sqlMap) {
                this.sqlMap = sqlMap;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }
        }

        /**
         * Declares no fields or methods, so an instance carries no data. As an inner class of
         * Page, creating one requires a Page instance.
         */
        public class SqlMap {
        }
    }
}
