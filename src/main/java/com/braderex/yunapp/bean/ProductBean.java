/*
 * Read-only holder of a company's products from a reply: a list of ListBean entries, each with an
 * icon, the product name, its category and its industry, all read through getters.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * A company's products.
 */
public class ProductBean extends BaseBean {
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so a caller's changes show in this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends BaseBean {
        private String icon;
        private String productName;
        private String productCategory;
        private String industry;

        public String getIcon() {
            return icon;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public String getIndustry() {
            return industry;
        }
    }
}
