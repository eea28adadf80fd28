/*
 * Holds a paged query description together with the result rows it produced, as plain mutable
 * state with no logic of its own. The outer object carries paging numbers, flags, text fragments
 * and a SqlMap, plus a list of ListBean rows. Each row carries patent fields and its own Page,
 * whose members mirror the outer ones except that its list holds strings. Every accessor reads or
 * writes one field directly, so nothing validates, derives or synchronises values, and callers
 * must keep related fields consistent themselves. ListBean, Page and SqlMap are inner (non-static)
 * classes, so each instance must be created through an instance of its enclosing class.
 */
package com.braderex.yunapp.model;

import java.util.Date;
import java.util.List;

public  class NeedPatentEntity extends BaseEntity{

    /**
     * No constructor assigns anything, so until a setter runs the booleans are false, the ints are
     * 0 and the references are null, and a fresh instance returns exactly those from every getter.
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
     * isWhereSql and whereSql are two separate fields with separate accessor pairs; setting one
     * leaves the other unchanged, so code reading getWhereSql will not see a value written through
     * setIsWhereSql.
     */
    private boolean isWhereSql;
    private boolean like;

    /**
     * These are the rows of this result; the list is stored and returned by reference, so adding
     * to or clearing what getList returns changes this entity directly.
     */
    private List<ListBean> list;
    private int maxResults;
    private boolean notCount;
    private String orderBy;
    /**
     * pageNo, pageSize, totalPage, count, firstResult and maxResults are stored independently and
     * nothing in this class computes one from another, so changing pageSize leaves totalPage and
     * firstResult exactly as they were.
     */
    private int pageNo;
    private int pageSize;
    /**
     * queryItems is a list of strings and queryItemsSql a single string; they are kept apart and
     * neither setter touches the other.
     */
    private List<String> queryItems;
    private String queryItemsSql;
    /**
     * Inside this class body the name resolves to the inner SqlMap declared at the bottom, which
     * takes precedence over any top-level type of the same name.
     */
    private SqlMap sqlMap;
    private int totalPage;
    private boolean whereSql;

    /**
     * Boolean getters here use the get prefix rather than is, and getIsWhereSql keeps "Is" inside
     * its name, so tools that derive property names from accessors see properties named and,
     * isWhereSql and whereSql.
     */
    public boolean getAnd() {
        return this.and;
    }

    public String getCondition() {
        return this.condition;
    }

    public int getCount() {
        return this.count;
    }


    public String getDbkey() {
        return this.dbkey;
    }

    public boolean getDisabled() {
        return this.disabled;
    }

    public int getFirstResult() {
        return this.firstResult;
    }

    public String getFuncName() {
        return this.funcName;
    }

    public String getFuncParam() {
        return this.funcParam;
    }

    public boolean getIsWhereSql() {
        return this.isWhereSql;
    }

    public boolean getLike() {
        return this.like;
    }

    public List<ListBean> getList() {
        return this.list;
    }

    public int getMaxResults() {
        return this.maxResults;
    }

    public boolean getNotCount() {
        return this.notCount;
    }

    public String getOrderBy() {
        return this.orderBy;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public List<String> getQueryItems() {
        return this.queryItems;
    }

    public String getQueryItemsSql() {
        return this.queryItemsSql;
    }

    public SqlMap getSqlMap() {
        return this.sqlMap;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public boolean getWhereSql() {
        return this.whereSql;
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

    /**
     * Stores the given reference without copying; passing null makes getList return null rather
     * than an empty list.
     */
    public void setList(List<ListBean> list) {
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

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryItems(List<String> queryItems) {
        this.queryItems = queryItems;
    }

    public void setQueryItemsSql(String queryItemsSql) {
        this.queryItemsSql = queryItemsSql;
    }

    /**
     * Because SqlMap is an inner class, the argument must already have been created through some
     * NeedPatentEntity instance, which need not be this one.
     */
    public void setSqlMap(SqlMap sqlMap) {
        this.sqlMap = sqlMap;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setWhereSql(boolean whereSql) {
        this.whereSql = whereSql;
    }

    /**
     * Represents one result row. As a non-static inner class it holds a hidden reference to the
     * NeedPatentEntity that created it, so it is built as entity.new ListBean() and cannot exist
     * without an outer instance.
     */
    public class ListBean {

        /**
         * createTime is a raw long while patentDate and patentOpenDate are Date objects; this
         * class never converts between the two forms.
         */
        private long createTime;
        private String dbkey;
        private String description;
        private int id;
        /**
         * isDefault is an int, not a boolean, so any int can be stored; nothing here limits it to
         * particular values.
         */
        private int isDefault;
        private String mainCode;
        /**
         * Each row has its own Page, separate from the paging fields of the enclosing entity, and
         * it stays null until setPage is called.
         */
        private Page page;
        private String patentApplyName;
        private Date patentDate;
        private String patentLegalStatus;
        private String patentLegalStatusNew;
        private String patentName;
        /**
         * patentNo and patentNoNew are separate fields and writing one never updates the other;
         * the same holds for patentLegalStatus and patentLegalStatusNew.
         */
        private String patentNo;
        private String patentNoNew;
        private String patentOpen;
        private Date patentOpenDate;
        /**
         * As an int this holds only whole numbers up to Integer.MAX_VALUE (2147483647); fractional
         * amounts cannot be represented.
         */
        private int patentPrice;
        private String patentType;
        /**
         * This resolves to NeedPatentEntity.SqlMap, the same type the outer entity and Page use,
         * so one SqlMap object may be shared by reference among them.
         */
        private SqlMap sqlMap;
        private String tradeType;

        /**
         * Page is nested two levels deep: creating one needs a ListBean, which itself needs a
         * NeedPatentEntity, as in entity.new ListBean().new Page().
         */
        public class Page{

            private boolean and;
            private String condition;
            private int count;
            private String dbkey;
            private boolean disabled;
            private int firstResult;
            private String funcName;
            private String funcParam;
            /**
             * As in the outer class, isWhereSql and whereSql here are independent fields with
             * their own accessors.
             */
            private boolean isWhereSql;
            private boolean like;

            /**
             * Unlike the outer entity's list of ListBean rows, this list holds plain strings, so
             * Page and the outer class cannot be swapped for one another despite their otherwise
             * matching fields.
             */
            private List<String> list;
            private int maxResults;
            private boolean notCount;
            private String orderBy;
            private int pageNo;
            private int pageSize;
            private List<String> queryItems;
            private String queryItemsSql;
            private SqlMap sqlMap;
            private int totalPage;
            private boolean whereSql;

            public boolean getAnd() {
                return this.and;
            }

            public String getCondition() {
                return this.condition;
            }

            public int getCount() {
                return this.count;
            }


            public String getDbkey() {
                return this.dbkey;
            }

            public boolean getDisabled() {
                return this.disabled;
            }

            public int getFirstResult() {
                return this.firstResult;
            }

            public String getFuncName() {
                return this.funcName;
            }

            public String getFuncParam() {
                return this.funcParam;
            }

            public boolean getIsWhereSql() {
                return this.isWhereSql;
            }

            public boolean getLike() {
                return this.like;
            }

            public List<String> getList() {
                return this.list;
            }

            public int getMaxResults() {
                return this.maxResults;
            }

            public boolean getNotCount() {
                return this.notCount;
            }

            public String getOrderBy() {
                return this.orderBy;
            }

            public int getPageNo() {
                return this.pageNo;
            }

            public int getPageSize() {
                return this.pageSize;
            }

            public List<String> getQueryItems() {
                return this.queryItems;
            }

            public String getQueryItemsSql() {
                return this.queryItemsSql;
            }

            public SqlMap getSqlMap() {
                return this.sqlMap;
            }

            public int getTotalPage() {
                return this.totalPage;
            }

            public boolean getWhereSql() {
                return this.whereSql;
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

            public void setList(List<String> list) {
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

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setQueryItems(List<String> queryItems) {
                this.queryItems = queryItems;
            }

            public void setQueryItemsSql(String queryItemsSql) {
                this.queryItemsSql = queryItemsSql;
            }

            public void setSqlMap(SqlMap sqlMap) {
                this.sqlMap = sqlMap;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public void setWhereSql(boolean whereSql) {
                this.whereSql = whereSql;
            }
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDbkey() {
            return dbkey;
        }

        public void setDbkey(String dbkey) {
            this.dbkey = dbkey;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getMainCode() {
            return mainCode;
        }

        public void setMainCode(String mainCode) {
            this.mainCode = mainCode;
        }

        public Page getPage() {
            return page;
        }

        /**
         * Replaces the whole Page reference; the Page held before is left unmodified.
         */
        public void setPage(Page page) {
            this.page = page;
        }

        public String getPatentApplyName() {
            return patentApplyName;
        }

        public void setPatentApplyName(String patentApplyName) {
            this.patentApplyName = patentApplyName;
        }

        /**
         * Returns the stored Date object itself, so calling a mutator such as setTime on the
         * result changes this row's value; getPatentOpenDate behaves the same way.
         */
        public Date getPatentDate() {
            return patentDate;
        }

        public void setPatentDate(Date patentDate) {
            this.patentDate = patentDate;
        }

        public String getPatentLegalStatus() {
            return patentLegalStatus;
        }

        public void setPatentLegalStatus(String patentLegalStatus) {
            this.patentLegalStatus = patentLegalStatus;
        }

        public String getPatentLegalStatusNew() {
            return patentLegalStatusNew;
        }

        public void setPatentLegalStatusNew(String patentLegalStatusNew) {
            this.patentLegalStatusNew = patentLegalStatusNew;
        }

        public String getPatentName() {
            return patentName;
        }

        public void setPatentName(String patentName) {
            this.patentName = patentName;
        }

        public String getPatentNo() {
            return patentNo;
        }

        public void setPatentNo(String patentNo) {
            this.patentNo = patentNo;
        }

        public String getPatentNoNew() {
            return patentNoNew;
        }

        public void setPatentNoNew(String patentNoNew) {
            this.patentNoNew = patentNoNew;
        }

        public String getPatentOpen() {
            return patentOpen;
        }

        public void setPatentOpen(String patentOpen) {
            this.patentOpen = patentOpen;
        }

        public Date getPatentOpenDate() {
            return patentOpenDate;
        }

        public void setPatentOpenDate(Date patentOpenDate) {
            this.patentOpenDate = patentOpenDate;
        }

        public int getPatentPrice() {
            return patentPrice;
        }

        public void setPatentPrice(int patentPrice) {
            this.patentPrice = patentPrice;
        }

        public String getPatentType() {
            return patentType;
        }

        public void setPatentType(String patentType) {
            this.patentType = patentType;
        }

        public SqlMap getSqlMap() {
            return sqlMap;
        }

        public void setSqlMap(SqlMap sqlMap) {
            this.sqlMap = sqlMap;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }
    }

    /**
     * A small holder of an order string and a list of type strings, referenced from the entity,
     * every ListBean and every Page. Like the other inner classes it needs an enclosing
     * NeedPatentEntity to be created, as in entity.new SqlMap().
     */
    public class SqlMap{

        private String order;
        /**
         * The list is stored and returned by reference with no copy or null check, so a null list
         * stays null.
         */
        private List<String> typeList;

        public String getOrder() {
            return this.order;
        }

        public List<String> getTypeList() {
            return this.typeList;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setTypeList(List<String> typeList) {
            this.typeList = typeList;
        }


    }




}
