/*
 * Holds two recommendation pages, one of brands and one of patents, each a wrapper whose list
 * carries the entries. Brand entries carry dates, image link, ids, registration and class data,
 * company and goods or services text. Patent entries carry numbers, dates, legal status, names,
 * type and description. All nested types are static, so they can be created without an outer
 * instance.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class IntellectualTransactionBean extends BaseBean {

    public RecommendBrandPage recommendBrandpage;
    public RecommendPatentPage recommendPatentpage;

    /**
     * Reaching the patents takes two null checks, first recommendPatentpage, then its list.
     */
    public static class RecommendPatentPage extends BaseBean {
        public List<Patent> list;
    }

    public static class RecommendBrandPage extends BaseBean {
        public List<Brand> list;
    }
    public static class Brand extends BaseBean {

        public String createTime;
        public String id;
        public String applyDate;
        public String imageUrl;
        public String brandId;
        public String typeNum;
        public String brandStatus;
        public String regNo;
        public String companyName;
        public String goodsServiceGroup;
        public String goodsService;
        public String brandName;
        public String regDate;
    }

    public static class Patent extends BaseBean {

        public String createTime;
        public String id;
        public String patentOpen;
        public String patentDate;
        public String patentLegalStatus;
        public String patentNoNew;
        public String mainCode;
        public String patentLegalStatusNew;
        public String patentNo;
        public String patentName;
        public String patentType;
        public String patentApplyName;
        public String patentOpenDate;
        public String description;
    }
}
