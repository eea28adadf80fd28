/*
 * Models one page of the more-coupons list: paging values plus a list of CouponMoreList entries.
 * Each entry nests its own list of CommodityScopeList rows naming the categories and commodity it
 * covers. Data goes from page to coupon to scope rows, and each list stays null until filled, so
 * consumers should null-check at every level. Nearly every value, including counts, amounts and
 * flags, is a String; isGetCoupon is the only primitive and defaults to false.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 更多优惠券
 */
public class CouponMoreListBean extends BaseBean{

    /**
     * pageNo : 1
     * pageSize : 4
     * list : [{"id":"7","couponName":"私人定制优惠券","couponType":"3","memberType":"0","commodityScope":"0","commodityScopeList":[{"id":"3","couponId":"7","categoryId1":"111","categoryName1":"企业服务","categoryId2":"112","categoryName2":"注册服务","commodityId":"10","commodityName":"基本信息变更"}],"startTime":"2018-12-10 00:00:00","endTime":"2018-12-27 00:00:00","thresholdAmount":"0.0","couponAmount":"0.0","openTime":null,"couponCount":10,"limitPerson":1,"receiveType":"0","status":"0","createTime":"2018-12-10 00:00:00","updateTime":"2018-12-11 00:00:00","delFlag":"0","isGetCoupon":true},{"id":"24","couponName":"新人优惠券","couponType":"0","memberType":"0","commodityScope":"0","commodityScopeList":[{"id":"18","couponId":"24","categoryId1":null,"categoryName1":null,"categoryId2":null,"categoryName2":null,"commodityId":null,"commodityName":null}],"startTim":null,"endTime":"2019-01-31 00:00:00","thresholdAmount":"0.0","couponAmount":"0.0","openTime":null,"couponCount":100,"limitPerson":0,"receiveType":"0","status":"0","createTime":"2018-12-10 00:00:00","updateTime":"2018-12-10 00:00:00","delFlag":"0","isGetCoupon":false},{"id":"22","couponName":"优惠券22","couponType":"1","memberType":"0","commodityScope":"0","commodityScopeList":[{"id":"14","couponId":"22","categoryId1":"111","categoryName1":"企业服务","categoryId2":"112","categoryName2":"注册服务","commodityId":"10","commodityName":"基本信息变更"}],"startTime":"2018-12-10 00:00:00","endTime":"2019-03-06 00:00:00","thresholdAmount":"0.0","couponAmount":"0.0","openTime":null,"couponCount":10,"limitPerson":0,"receiveType":"1","status":"0","createTime":"2018-12-10 00:00:00","updateTime":"2018-12-10 00:00:00","delFlag":"0","isGetCoupon":false},{"id":"1","couponName":"新人优惠券","couponType":"0","memberType":"0","commodityScope":"0","commodityScopeList":[{"id":"1","couponId":"1","categoryId1":"111","categoryName1":"企业服务","categoryId2":"112","categoryName2":"注册服务","commodityId":"10","commodityName":"基本信息变更"}],"startTim":null,"endTime":"0000-00-00 00:00:00","thresholdAmount":"0.0","couponAmount":"0.0","openTime":null,"couponCount":50,"limitPerson":0,"receiveType":"0","status":"0","createTime":"0000-00-00 00:00:00","updateTime":"0000-00-00 00:00:00","delFlag":"0","isGetCoupon":false}]
     */

    public String pageNo;
    /**
     * pageSize is text. Arithmetic such as offsets needs Integer.parseInt, which throws
     * NumberFormatException on null or non-digit text.
     */
    public String pageSize;
    public List<CouponMoreList> list;

    /**
     * Static nested, so instances stand on their own. Its CommodityScopeList child is a non-static
     * inner class and needs a CouponMoreList instance to be created.
     */
    public static class CouponMoreList extends BaseBean{
        /**
         * id : 7
         * couponName : 私人定制优惠券
         * couponType : 3
         * memberType : 0
         * commodityScope : 0
         * commodityScopeList : [{"id":"3","couponId":"7","categoryId1":"111","categoryName1":"企业服务","categoryId2":"112","categoryName2":"注册服务","commodityId":"10","commodityName":"基本信息变更"}]
         * startTime : 2018-12-10 00:00:00
         * endTime : 2018-12-27 00:00:00
         * thresholdAmount : 0.0
         * couponAmount : 0.0
         * openTime : null
         * couponCount : 10
         * limitPerson : 1
         * receiveType : 0
         * status : 0
         * createTime : 2018-12-10 00:00:00
         * updateTime : 2018-12-11 00:00:00
         * delFlag : 0
         * isGetCoupon : true
         */

        public String id;
        public String couponName;
        public String couponType;//优惠券类型： 0新人券、1满减券、3定向券
        public String memberType;//客户类型
        public String commodityScope;//商品范围类型：1全部，0指定范围
        /**
         * startTime and endTime are plain text and are not parsed here, so any ordering or expiry
         * check must parse them first.
         */
        public String startTime;
        public String endTime;
        /**
         * Amounts are decimal text such as 0.0. new BigDecimal("0.0").compareTo(BigDecimal.ZERO)
         * is 0, but equals is false because the scales differ (1 vs 0).
         */
        public String thresholdAmount;
        public String couponAmount;
        public String openTime;
        /**
         * couponCount and limitPerson are counts held as Strings; compare them numerically only
         * after parsing.
         */
        public String couponCount;
        public String limitPerson;
        public String receiveType;
        public String status;
        public String createTime;
        public String updateTime;
        public String delFlag;
        /**
         * A primitive, so it is false until set, and an unset value cannot be told apart from an
         * explicit false.
         */
        public boolean isGetCoupon;
        /**
         * Stays null until set, so iterate only after a null check.
         */
        public List<CommodityScopeList> commodityScopeList;

        /**
         * One scope row with two category levels, each with id and name, plus a commodity. It also
         * carries commodityScope, createTime and updateTime, which stay null unless set.
         */
        public class CommodityScopeList extends BaseBean{
            /**
             * id : 3
             * couponId : 7
             * categoryId1 : 111
             * categoryName1 : 企业服务
             * categoryId2 : 112
             * categoryName2 : 注册服务
             * commodityId : 10
             * commodityName : 基本信息变更
             * commodityScope
             * createTime
             * updateTime
             */
            public String id;
            public String couponId;
            public String categoryId1;
            public String categoryName1;
            public String categoryId2;
            public String categoryName2;
            public String commodityId;
            public String commodityName;
            public String commodityScope;
            public String createTime;
            public String updateTime;

        }
    }
}
