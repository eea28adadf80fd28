/*
 * One page of service search results: total count and page size as text, plus a list of items with
 * sales count, prices, stock count, id, name, image and category.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class FindServerResultEntity extends BaseBean {


    /**
     * count : 17
     * maxResults : 10
     */

    public String count;
    public String maxResults;
    public List<ResultEntity> list;

    public static class ResultEntity extends BaseBean{
        /**
         * salesCount : 0
         * cdPrice : 0
         * memberPrice : 100
         * skuCount : 0
         * id : 11
         * cdName : 添加法定代表人
         * categoryId1 : 111
         */

        public String salesCount;
        public String cdPrice;
        public String memberPrice;
        /**
         * skuCount is a boxed Integer, so it is null until set, and unboxing that null to int
         * throws NullPointerException.
         */
        public Integer skuCount;
        public String id;
        public String cdName;
        public String appImag;
        public String categoryId1;
    }
}
