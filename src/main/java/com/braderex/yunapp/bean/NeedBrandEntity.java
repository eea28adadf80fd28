/*
 * Read-only holder for one page of requested trademarks: the total count beside a list of ListBean
 * entries, each with the registration number, class number, mark name, owning company, status and
 * image link, read through getters.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * One page of the trademarks a company asks for, and the total count.
 */
public class NeedBrandEntity extends BaseBean {
    /**
     * count is a primitive int, so when the reply leaves it out the field keeps Java's default of
     * 0 rather than null.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends BaseBean {
        private String regNo;
        private String typeNum;
        private String brandName;
        private String companyName;
        private String brandStatus;
        private String imageUrl;

        public String getRegNo() {
            return regNo;
        }

        public String getTypeNum() {
            return typeNum;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getBrandStatus() {
            return brandStatus;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
