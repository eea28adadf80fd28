package com.braderex.yunapp.search.bean;

import com.braderex.yunapp.model.BaseEntity;

import java.util.List;

/**
 * One page of recommended trademarks of a company search, and the total count.
 */
public class IntellBrandEntity extends BaseEntity {

    public int count;
    public List<BrandItem> list;

    /**
     * One trademark: name, registration number, apply date, status, class number ("1" to "45")
     * and the image's URL.
     */
    public static class BrandItem extends BaseEntity {
        public String name;
        public String regNo;
        public String applyDate;
        public String state;
        public String classNo;
        public String iconUrl;
    }
}
