/*
 * Describes one product listing row with flat public fields covering codes, category names,
 * remaining count, price, listing state and its display text.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * Every field is a String, numbers included: price is in cents, so a value of "1990" must be
 * parsed and divided by 100 to show 19.90. The update and updateTime fields are separate and both
 * may need reading.
 */
public class SmartSkuListBean extends BaseBean {
    /**
     * id
     */
    public String id;
    /**
     * 产品单号
     */
    public String productNo;
    /**
     * 渠道编号(提货)
     */
    public String commodityNo;
    /**
     * 所属类目(market_category)
     */
    public String categoryName1;
    /**
     * 子类目(market_sub_device)
     */
    public String categoryName2;

    /**
     * 细类编号(公司)
     */
    public String cdId;
    /**
     * 原件名称(公司)
     */
    public String cdName;
    /**
     * 属性
     */
    public String attr;

    /**
     * 最后更新时间
     */
    public String update;
    /**
     * 剩余量
     */
    public String surplusCount;
    /**
     * 产品名称
     */
    public String productName;
    /**
     * 价格(单位：分)
     */
    public String price;
    /**
     * 细项编号
     */
    public String commoditySpecifiNo;
    /**
     * 年
     */
    public String stages;
    /**
     * 上架状态,字典
     */
    public String upState;
    /**
     * 上架状态翻译
     */
    public String upStateStr;
    /**
     * 分期费率
     */
    public String huiInstallment;

    /**
     * 会员类型
     */
    public String memberType;
    /**
     * 最后更新时间
     */
    public String updateTime;
}
