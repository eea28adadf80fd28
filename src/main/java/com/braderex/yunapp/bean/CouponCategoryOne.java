/*
 * A top-level coupon category that pairs an id with its display name, both as Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 优惠券一级分类
 *
 */
public class CouponCategoryOne extends BaseBean{

    /**
     * id : 111
     * categoryName : 企业服务
     */
    public String id;
    public String categoryName;

    /**
     * Meant for logging; null fields print as the word null.
     */
    @Override
    public String toString() {
        return "CouponCategoryOne{" +
                "id='" + id + '\'' +
                ", gcategoryName='" + categoryName + '\'' +
                '}';
    }
}
