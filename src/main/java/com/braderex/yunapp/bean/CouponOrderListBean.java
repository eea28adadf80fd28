/*
 * Describes one coupon offered while placing an order. It holds type, scope ids, validity window,
 * amounts and limits, the user's own coupon id, a selection flag and a list of scope rows naming
 * the covered categories and commodity. Apart from isSelected, every scalar is a String, so
 * numeric and time checks need parsing first.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 下单时使用的优惠券列表
 */
public class CouponOrderListBean extends BaseBean{

    /**
     * id : 25
     * couponName : 宣传单
     * couponType : 1
     * memberType : 0
     * commodityScope : 0
     * categoryId1 : 27
     * categoryId2 : 39
     * commodityId : 20
     * startTime : 2018-12-20 00:00:00
     * endTime : 2018-12-29 00:00:00
     * thresholdAmount : 1000.0
     * couponAmount : 100.0
     * openTime :
     * couponCount : 10
     * newUserDays : 20
     * limitPerson : 30
     * receiveType : 0
     * status : 0
     * createTime : 2018-12-20 00:00:00
     * updateTime : 2018-12-20 00:00:00
     * delFlag : 0
     * userCouponId : 6
     * isSelected : true
     * couponRemainingCount : 10
     * commodityScopeList : [{"id":"25","couponId":"25","categoryId1":"27","categoryName1":"公众号商城","categoryId2":"39","categoryName2":"公众号商城","commodityId":"20","commodityName":"公众号商城"}]
     */

    public String id;
    public String couponName;
    public String couponType;
    public String memberType;
    public String commodityScope;
    public String categoryId1;
    public String categoryId2;
    public String commodityId;
    public String startTime;
    public String endTime;
    /**
     * Amounts are decimal text such as 1000.0. new BigDecimal("1000.0").compareTo(new
     * BigDecimal("1000")) is 0 while equals is false, so compare with compareTo.
     */
    public String thresholdAmount;
    public String couponAmount;
    public String openTime;
    public String couponCount;
    public String newUserDays;
    public String limitPerson;
    public String receiveType;
    public String status;
    public String createTime;
    public String updateTime;
    public String delFlag;
    public String userCouponId;
    /**
     * False until assigned; as a public field, any code holding the bean can change it.
     */
    public boolean isSelected;
    /**
     * Remaining count is text next to couponCount; parse both before comparing.
     */
    public String couponRemainingCount;
    public List<CommodityScopeListBean> commodityScopeList;

    /**
     * Inner, not static, so creating one needs a CouponOrderListBean instance. commodityScope is
     * the one field here not shown in the sample.
     */
    public class CommodityScopeListBean extends BaseBean{
        /**
         * id : 25
         * couponId : 25
         * categoryId1 : 27
         * categoryName1 : 公众号商城
         * categoryId2 : 39
         * categoryName2 : 公众号商城
         * commodityId : 20
         * commodityName : 公众号商城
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
    }
}
