/*
 * Models a list of orders. Each Bean is one order with its payment, contract and invoice fields,
 * detailList holds its line items as Child, and vouchers holds Child2 entries with a checkStatus.
 * Types differ between the two levels: buyNum is an int on the order but a String on each line,
 * and totalAccount is a Double on the order but a String on a line.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderBean extends BaseBean {

    /**
     * count : 3
     * list :
     * [{"orderNum":"A-171012-W00011","cdName":"瓦家科技e类企业个人专属认证服务包_c0508",
     * "cdNo":"0102020001","priceAjax":"-","totalAccount":"300.00","payAccount":"299.76",
     * "payType":"支付宝账户","operationBtn":"确认订单","orderStatus":"等待付款","id":8}]
     * nowPage : 1
     * offset : offset 0
     * pageSize : 20
     */

    public List<Bean> list;


    @SuppressWarnings("unused")
    public static class Bean extends BaseBean{
        public String orderNum;                     //订单号
        public String accountNo;
        public String memLevel;
        public String cdNo;
        //订单正常状态为"0"，状态部分退款为1, 合同生成状态 "-1"
        public String orderStatus;                  //订单状态:(wx_yun_order订单表 status字段中文描述 :
        //-3付款等待商品交割 finish; -2确认收货 finish;-1部分退款 refundProductSaved;
        //0待支付   waitForPay;
        //1已付款 finish;（自己模拟的状态,已经支付，但未生成出合同的状态 finish）;
        //2已收货,3申请退款中 ,4已上传发货单;)
        // 1.3.4.5 在前台均对应产品状态（用户待支付，已完成，已上传交割单）
        //value转文字需要用到的状态值 -3,-2,-1,0, 1,2,3, 4, 5

        //0有合同显示，无合同隐藏
        public String isInstallment;
        public String payType;
        public String contractStatusType;
        public String agreementType;
        public List<Child> detailList;

        /**
         * Starts at 0 rather than null, so an order whose count was never set reads as zero items.
         */
        public int buyNum = 0;

        /**
         * A boxed Integer, so it can be null, and unboxing it into an int then throws
         * NullPointerException.
         */
        public Integer contractStatus;
        public String invoiceInfoStatus;
        public String invoice;

        /**
         * A Long rather than text, and null when unset, so check it before unboxing.
         */
        public Long createTime;

        public String couponsAmount;

        public List<Child2> vouchers;

        public Double totalAccount;
        public String offlinePayStatus;

        public String perfected;
        public String id;
        public String bankCode;
        public String innovationVoucherPdf;
        public String accountName;
        /**
         * Declared as ArrayList, not List, so any value assigned here must be an ArrayList.
         */
        public ArrayList<String> invoicePath;



        /**
         * A non-static inner class of Bean, so building one by hand needs an order instance:
         * order.new Child2().
         */
        public class Child2 extends BaseBean{

            public String checkStatus;

        }
    }

    @SuppressWarnings("unused")
    public static class Child extends BaseBean{
        public String orderNum;             // 订单编号
        public Double price;                // 产品金额
        public String buyNum;               // 购买数量
        public String payType;              // 支付方式  1支付宝  2微信
        public String totalAccount;             // 实付金额
        public String cdName;
        public int cdType;               // 1发明代办 ,2实用新型代办 ,3外观设计代办 ,4代办查询  , 5知识产权保护 , 6软件著作权代办 ,
        public String cdNo;
        public String productName;
        public String pcImag;               // 产品图片
        public String appImag;              // //上架手机上的大图
        public String isInstallment ;             //0有合同显示，无合同隐藏
        public String period;
        public HuiInstallBean huiInstallment;

        /**
         * HuiInstallBean is an inner class of Child; every field in it, ratios and periods
         * included, is text that the caller must parse.
         */
        public class HuiInstallBean extends BaseBean{
            public String id;
            public String categoryId;
            public String categoryName;
            public String isInstallment;
            public String isNew;
            public String installmentPeriod;
            public String installmentRatio;
            public String downPaymentRatio;
            public String repaymentNode;
            public String repaymentTimeUnit;
        }
    }
}
