/*
 * Holds payment account and order details plus a list of PatentInfo records, each carrying dates
 * as Strings and fee amounts as Double.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class ToBePaidBean extends BaseBean{

        public String accountCode;
        public String accountName;
        public String accountNo;
        public String applyGoodsType;
        public String bankCode;
        public String invoice;
        public String invoiceStatus;
        public String orderPayType;
        public String orderTime;
        public String outTradeNo	;
        public List<PatentInfo> patentInfoList;
        public class PatentInfo extends BaseBean{
            public String orderTime;	//	订单时间	String	2016-8-18
            public String applyCode	;//	申请号	String	申请号
            public String patentName;	//	专利名称	String	专利名称
            /**
             * tax and shouldPayPayment have no initializer and stay null until set, so unboxing
             * them into double throws a NullPointerException; the five other Double fees start at
             * 0.0.
             */
            public Double tax;	//	申报金额	double	5000
            public Double feeOverdue = 0.0;
            public Double stampDuty = 0.0;
            public Double payPayment = 0.0;
            public String renewEndTime	;//		String	2017-01-10
            public Double recoverFee = 0.0;
            public Double serviceCharge = 0.0;
            public String renewStartTime;	//		String	2017-01-10
            public Double shouldPayPayment;	//	应缴费用	double	3500
            /**
             * Holds several year strings in a list rather than a single value.
             */
            public List<String> year;
            public String expireDate	;//		String	2017-01-10
         }
}
