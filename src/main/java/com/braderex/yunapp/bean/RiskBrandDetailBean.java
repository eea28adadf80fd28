/*
 * Holds a count and a list of similar brands. Each entry has applicant, dates, status, ids, image
 * link, class, registration code and similarity, all as Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 获取风险品牌详情
 * 其中类型 0：风险 1：侵权
 */
public class RiskBrandDetailBean extends BaseBean {
    /**
     * Text and separate from list, so this count and list.size() are not kept equal here.
     */
    public String count;

    public List<RiskBean> list;

    public static class RiskBean extends BaseBean {
        /**
         * 申请人
         */
        public String applicantCN;
        public String applyDate;
        /**
         * 品牌名
         */
        public String brandName;
        public String flowStatus;
        public String id;
        public String imgUrl;
        public String intCls;
        public String regCode;
        /**
         * 相似度
         */
        public String similarPercent;
    }
}
