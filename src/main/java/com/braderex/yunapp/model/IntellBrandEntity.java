/*
 * Holds one page of brand rows: public count, pageNo and pageSize ints and a list of Brand objects
 * whose fields are all public strings. Nothing is computed or checked; ints that are never set
 * stay 0, and references stay null.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * 企业 商标
 */
public class IntellBrandEntity extends BaseEntity {

    public int count;
    public int pageNo;
    public int pageSize;

    /**
     * applyDate 申请时间
     * regNo 注册号
     * brandStatus 商标状态
     * typeNum 国际分类
     * brandName 商标名称
     * companyName 申请人
     */

    public List<Brand> list;

    public static class Brand {
        public String id;
        public String brandId;
        public String dbkey;
        public String applyDate;
        public String regNo;
        public String typeNum;
        public String createTime;
        public String brandName;
        public String companyName;
        public String brandStatus;
        public String goodsService;
        public String goodsServiceGroup;
        public String imageUrl;
    }
}
