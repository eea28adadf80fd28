/*
 * Holds one page of coupon records. pageNo, pageSize and count describe the page, and list carries
 * one CouponListBean per coupon. Every field is a String, including amounts and counts such as
 * couponAmount "20.00". Callers must parse numbers and times themselves and must handle empty
 * text, like the sample's couponCount "".
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class MyCouponPageListBean extends BaseBean{


    /**
     * pageNo : 1
     * pageSize : 20
     * list : [{"memberType":"0","couponName":"劵可用","couponCount":"","couponType":"1","couponAmount":"20.00","thresholdAmount":"0.00","commodityScope":"0","limitPerson":"1","id":"5","openTime":"","createTime":"2018-09-07 11:36:17","updateTime":"2018-09-07 11:36:17","delFlag":"0","startTime":"2018-09-01 00:00:00","endTime":"2018-09-07 00:00:00","explain":"的风格","status":"20","newUserDays":"1","receiveType":"0","couponRemainingCount":"3"}]
     * count : 1
     */

    public String pageNo;
    public String pageSize;
    /**
     * pageNo, pageSize and count stay as text, and Integer.parseInt throws on an empty or missing
     * value, so check each before converting.
     */
    public String count;
    /**
     * Object fields start as null, so list is null until something sets it; test it before
     * iterating.
     */
    public List<CouponListBean> list;

    /**
     * A non-static inner class, so code that builds one by hand needs an enclosing page, as in
     * page.new CouponListBean().
     */
    public class CouponListBean extends BaseBean{
        /**
         * 会员
         */
        public String memberType;
        /**
         * 优惠券名称
         */
        public String couponName;
        /**
         * 优惠券数量
         */
        public String couponCount;
        /**
         * 优惠券数量类型 0-不中奖 1-自主填写数量
         */
        public String couponType;
        /**
         * 优惠券金额
         */

        public String couponAmount;
        /**
         * 优惠券金额类型 0-不中奖
         */

        public String thresholdAmount;
        /**
         * 商品范围类型 0-不中奖（默认全部商品可用）
         */

        public String commodityScope;
        /**
         * 邀请人数 不中奖
         */

        public String limitPerson;
        /**
         * 优惠券id
         */

        public String id;
        /**
         * 是否开启 0-不中奖
         */

        public String openTime;
        /**
         * 创建时间
         */

        public String createTime;
        /**
         * 更新时间
         */

        public String updateTime;
        /**
         * 逻辑删除 0-正常 1-删除
         */

        public String delFlag;
        /**
         * 开始时间
         */

        public String startTime;
        /**
         * 结束时间
         */

        public String endTime;

        /**
         * 优惠券状态 10-发布 20-结束
         */
        public String status;
        /**
         * 注册时间
         */
        public String newUserDays;
        /**
         * 领取方式 0-不中奖 1-手动领取发放
         */

        public String receiveType;
        /**
         * 优惠券可领取数量
         */
        public String couponRemainingCount;
    }

}
