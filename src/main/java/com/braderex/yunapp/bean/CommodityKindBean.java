/*
 * Commodity category record: owner id, name, type, parent id, timestamps, delete flag and product
 * type, all held as strings with no logic.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class CommodityKindBean extends BaseBean {

    public String id;
    public String userId;
    public String categoryName;
    public String categoryType;
    public String parentId;
    public String createTime;
    public String updateTime;
    public String delFlag;
    public String productType;
}
