/*
 * Read-only holder of a company's goods from a reply: a list of ListBean, each giving the product
 * name, its logo, the establish date, the industry and the business, all as text and read only
 * through getters.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * A company's goods.
 */
public class GoodsBean extends BaseBean {
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends BaseBean {
        private String product;
        private String productLogo;
        private String establishDate;
        private String industry;
        private String business;

        public String getProduct() {
            return product;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getEstablishDate() {
            return establishDate;
        }

        public String getIndustry() {
            return industry;
        }

        public String getBusiness() {
            return business;
        }
    }
}
