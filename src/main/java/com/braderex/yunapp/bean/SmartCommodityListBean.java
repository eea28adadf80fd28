/*
 * Holds a page of commodity search results: a count as a String, totalPage as a boxed Integer, and
 * a list of CommodityList rows whose fields are all Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 *
 * 检索智能商品列表后 返回的列表
 * List<List> list   list下的内容为一个 List<SmartCommodityListBean>
 */

public class SmartCommodityListBean extends BaseBean {

    public String count;
    /**
     * Boxed, so an unset page total is null rather than 0.
     */
    public Integer totalPage;//总页码
    public List<CommodityList> list;

    /**
     * An inner class, so entries need an enclosing SmartCommodityListBean to be created.
     */
    public class CommodityList extends  BaseBean {
        public String appDetail;
        public String appImag;
        public String appSmallDetail;
        public String category;
        public String categoryA;
        public String categoryId1;
        public String categoryId2;
        public String categoryName1;
        public String categoryName2;
        public String categoryX;
        public String categoryY;
        public String categoryZ;
        public String cdName;
        public String cdNo;
        /**
         * Prices are text, so comparing cdPrice with memberPrice needs parsing first.
         */
        public String cdPrice;
        public String createTime;
        public String delFlag;
        public String id;
        public String isCombintion;
        public String isLimit;
        public String isNew;
        public String limitTime;
        public String memberPrice;
        public String pcImag;
        public String salesCount;
        public String skuCount;
        public String upState;
        public String upStateStr;
        public String update;
        public String userId;
    }
}
