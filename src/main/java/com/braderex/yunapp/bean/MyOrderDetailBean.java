/*
 * Describes one order in detail. Top-level fields cover the order itself, its payment and its
 * invoicing. detailList holds each line item as a static Child with its own nested HuiInstallment
 * and OrderItemData, and vouchers holds Vouchers entries. One name can carry different types at
 * different levels: price is a String on the order but a Double on a line, and totalAccount is a
 * Double on the order but a String on a line. Code that moves values between levels must convert
 * them.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

@SuppressWarnings("unused")
public class MyOrderDetailBean extends BaseBean {

    public String createTime;
    public String updateTime;
    public String memLevel;             // 会员等级 1创 2电 3e 4a 5s6专  默认0非会员
    public String loginName;            // 用户电话
    public String orderNum;             // 订单编号
    public String price;                // 产品金额
    public String buyNum;               // 购买数量   传 1
    public String payType;              // 支付方式  1支付宝  2微信
    public String cdType;               // 1发明代办 ,2实用新型代办 ,3外观设计代办 ,4代办查询  , 5知识产权保护 , 6软件著作权代办 ,7代办复审  , 8商标服务 ,
    public String cdName;
    public String cdNo;
    public String productName;
    public String productNo;
    public String invoice;
    public String orderStatus;          // 订单状态
    public String pcImag;               // 产品图片
    public String appImag;                  // //上架手机上的大图
    public List<Child> detailList;

    public static class Child extends BaseBean{
        public String id;
        public String productId;
        public String productNo;            //客户产品编号（查用户是否有权限）
        public String productName;          //客户产品名字
        public String productType;          //0线下产品  1线上非会员  2线上会员，是否为会员产品
        public String orderNum;             //订单编号
        public Double price;                //产品金额
        public String buyNum;               //购买数量
        public String totalAccount;         //总价格
        public String loginName;            //用户电话
        public String cdName;               //产品名称
        public String cdNo;                 //产品编码
        public String appImag;              //上架手机上的大图
        public String orderStatus;          //订单状态
        public String memLevel;             //会员等级 1创 2电 3e 4a 5s6专  默认0非会员
        public String serviceNo;
        public String detailNum;
        public String cdId;
        public String cdType;
        public String pcImag;
        public String createTime;
        public String updateTime;
        public String orderDealStatus;
        public String orderType;
        public String refundTime;
        public String reason;
        /**
         * orderItemSync, orderFileSync and savedItem are primitive ints, so an unset value reads
         * as 0 and cannot be told apart from an explicit 0.
         */
        public int orderItemSync;
        public int orderFileSync;
        public int savedItem;
        public OrderItemData orderItemData;
        public String submitMaterial;
        public String isInstallment;
        public String period;
        public HuiInstallment huiInstallment;

        /**
         * HuiInstallment and OrderItemData are non-static inner classes of Child, so creating one
         * directly needs a line instance, as in child.new HuiInstallment().
         */
        public class HuiInstallment extends BaseBean{

            public String installmentPeriod;

        }

        public class OrderItemData extends BaseBean{
            public String linkAddress;
            public String nationality;
            public String brandName;//品牌字号
            public String applicatName;//申请人姓名

        }
    }

    public String payNum;               // 确认支付后金额 (包含优惠券带下的  支付的金额）
    /**
     * Kept as text, so parse it before using it as a countdown; Long.parseLong rejects empty or
     * null values, so guard against both.
     */
    public String remainSec;            // 订单支付失效剩余时间（秒）
    public String deviceInfo;         // 0,1,2,3,(0移动端，1pc端 2手动录入 3wx-appId)

    public String orderType;

    public String businessNum;
    public String orderDealStatus;
    public String isInstallment;
    public String companyName;
    public String conId;
    public String firmName;
    public String crmId;
    public String bankCode;
    public String accountNo;
    public String accountName;

    /**
     * tax, payAccount and totalAccount are boxed Doubles that are null when unset, and unboxing
     * them for arithmetic then throws NullPointerException.
     */
    public Double tax;                //返回服务器后获取服务器的值
    public Double payAccount;
    public String payUserAccount;
    public String orderPaySource;
    public String orderSource;              //订单来源
    public String payTime;
    public String conNo;
    public Double totalAccount;
    public List<Vouchers> vouchers;
    public String isApplyPage; //1:为 生成确认订单页的入口。    其他一律走原流程
    public String couponsAmount;
    public String offlinePayStatus;
    public String perfected;
    public String agreementType;
    public String relationPhone;
    public String relationPeople;
    public String submitMaterial;

    /**
     * [{"checkStatus":"1"}]
     */
    public class Vouchers extends BaseBean{
        public String checkStatus;
    }
}
