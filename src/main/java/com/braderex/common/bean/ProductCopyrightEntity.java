package com.braderex.common.bean;

import java.util.List;

/**
 * 作品著作权分页结果
 */
public class ProductCopyrightEntity extends BaseBean {

    /**
     * count is kept apart from the list and is never derived from it, so it may differ from
     * list.size().
     */
    private int count;
    private List<ProductCopyright> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProductCopyright> getList() {
        // The list may be null until set, so check it before iterating.
        return list;
    }

    public void setList(List<ProductCopyright> list) {
        this.list = list;
    }

    /**
     * 一条作品著作权
     */
    public static class ProductCopyright extends BaseBean {
        /**
         * All dates are kept as strings and never parsed here, so comparing or formatting them is
         * left to callers.
         */
        private String regId;             //登记号
        private String productName;       //作品名称
        private String productAuthor;     //著作权人
        private String type;              //作品类别
        private String regDate;           //登记日期
        private String completionDate;    //创作完成日期
        private String firstPublicationDate; //首次发表日期

        public String getRegId() {
            return regId;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductAuthor() {
            return productAuthor;
        }

        public void setProductAuthor(String productAuthor) {
            this.productAuthor = productAuthor;
        }

        public String getType() {
            return type;
        }

        /**
         * The work category is free text, not an enum, so any value is accepted.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getCompletionDate() {
            return completionDate;
        }

        public void setCompletionDate(String completionDate) {
            this.completionDate = completionDate;
        }

        public String getFirstPublicationDate() {
            return firstPublicationDate;
        }

        public void setFirstPublicationDate(String firstPublicationDate) {
            this.firstPublicationDate = firstPublicationDate;
        }
    }
}
