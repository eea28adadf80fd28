/*
 * Groups patents under a groupName and groupLevel. infoList holds one InfoList per patent, and
 * each InfoList lists its payable fees as PayBean entries. PayBean's amounts are Doubles, and most
 * start at 0.0, so sums over a newly built bean do not hit a null.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class PatentRenewalCompanyBean extends BaseBean{
    /**
     * groupLevel : 8
     * groupName : A
     * infoList : [{"applyCode":"施奈尔","applyDate":"2017-04-14","patentStatus":"0","patentName":"我是申请名称1","feeShouldPayInforList":[{"year":"6","stampDuty":"60","effectiveDate":"2023-04-14","feeOverdue":"0","isABValeu":"0","shouldPayPayment":"960","tax":"56"
     }
     , {
     "year": "7",
     "stampDuty": "70",
     "effectiveDate": "2024-04-14",
     "feeOverdue": "0",
     "isABValeu": "0",
     "shouldPayPayment": "1120",
     "tax": "63",
     "shouldPayDate": "2024-03-14",
     "renewEndTime": "2024-03-14",
     "renewStartTime": "2023-03-14"
     }]
     }]
     */

    public String groupLevel;
    public String groupName;
    public List<InfoList> infoList;

    /**
     * Static nested, unlike the inner classes elsewhere, so it can be built without a group
     * instance.
     */
    public static class InfoList extends BaseBean{
        /**
         * applyCode : L2365
         * applyDate : 2021-02-01
         * expireDate : 2021-02-01
         * patentStatus : 0
         * patentName : 超声波传感器
         * payDue : 1
         * feeShouldPayInforList : [{"shouldPayPayment":960,"effectiveDate":"2023-04-14","renewStartTime":"2023-04-14","renewEndTime":"2023-04-14","year":1,"tax":6}]
         */
        //申请号
        public String applyCode;
        //申请日
        public String applyDate;
        //到期日
        public String expireDate;
        //法律状态 0正常   1失效
        public String patentStatus;
        //专利名称
        public String patentName;

        //应缴费用列表
        public List<PayBean> feeShouldPayInforList;
    }

    public static class PayBean extends BaseBean{

        /**
         * shouldPayPayment : 960
         * effectiveDate : 2023-04-14
         * renewStartTime : 2023-04-14
         * renewEndTime : 2023-04-14
         * year : 1
         * tax : 6
         */

        public Double shouldPayPayment = 0.0;
        public String effectiveDate;
        //问答专用
        public String renewStartTime;
        //问答专用
        public String renewEndTime;
        //问答专用
        public String year;
        //问答专用
        public Double tax;

        /**
         * stampDuty, like the fee fields below, starts at 0.0, so adding it in, as in 960.0 + 0.0,
         * never unboxes a null.
         */
        public Double stampDuty = 0.0;
        /**
         * feeOverdue : 0.0
         * recoverFee : 0.0
         * serviceCharge : 0.0
         * serviceCharge_a : 0.0
         * serviceCharge_b : 0.0
         */

        public Double feeOverdue = 0.0;
        public Double recoverFee = 0.0;
        public Double serviceCharge = 0.0;
        public Double serviceCharge_a = 0.0;
        public Double serviceCharge_b = 0.0;
        /**
         * tax_a and tax_b, like tax, have no initial value and stay null until set, so unboxing
         * them for arithmetic throws NullPointerException.
         */
        public Double tax_a;
        public Double tax_b;
        /**
         * isABValeu : 5
         * oldYear : 0
         */

        public int isABValeu  = 5;
        /**
         * oldYear starts at 0 and isABValeu above starts at 5; both are ints and cannot be null,
         * so an unset value reads as its default.
         */
        public int oldYear = 0;

    }
}
