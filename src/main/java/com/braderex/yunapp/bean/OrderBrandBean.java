/*
 * Groups an Order with two payment fields of different types: wxPay is an untyped Object and
 * aliPay is a String.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 品牌，的商品订单支付返回参数
 */
public class OrderBrandBean extends BaseBean {

    public Order order;

    /**
     * Typed as Object, so callers must check its runtime type before reading it.
     */
    public Object wxPay;
    public String aliPay;



    public static class Order extends BaseBean{
        public String createTime;
        public String updateTime;
        /**
         *  会员等级 1创 2电 3e 4a 5s6专  默认0非会员
         */
        public String memLevel;

        /**
         *  用户电话
         */
        public String loginName;
        /**
         * 订单编号
         */
        public String orderNum;
        /*
        * 总价
        * */
        public Double price;
        /**
         *  购买数量   传 1
         */
        public String buyNum;
        /**
         *  支付方式  1支付宝  2微信
         */
        public String payType;
        /**
         *  实付金额
         */
        public String totalAccount;

        /**
         * 订单状态
         */
        public String orderStatus;
        /**
         *  0,1,2,3,(0移动端，1pc端 2手动录入 3wx-appId)
         */
        public String deviceInfo;

        /**
         *  订单来源
         */
        public String orderSource;

        /**
         * price and tax are Doubles while totalAccount and buyNum are Strings, so amounts must be
         * converted before they are compared.
         */
        public Double tax;
        public String invoice;

    }



}
