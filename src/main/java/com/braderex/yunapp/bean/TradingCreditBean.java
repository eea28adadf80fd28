/*
 * Holds a list of trade credit records, each a TradeCreditListBean of String fields with its own
 * list of CreditLevelBean entries, giving a two-level nesting.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class TradingCreditBean extends BaseBean {

    public List<TradeCreditListBean> list;

    /**
     * Non-static inner class, and CreditLevelBean is inner to it in turn, so a CreditLevelBean
     * needs a TradeCreditListBean, which needs a TradingCreditBean, before it can be created.
     */
    public class TradeCreditListBean extends BaseBean {
        public String id;
        public String enterpriseId;
        public String registCustoms;    //注册海关
        public String registDate;   //登记日期
        public String customsRegistNum; //海关注册编码
        public String tradCreditId; //自理企业主键编码
        public String customsCode;  //	海关编码
        public String eCommerceType;    //电商类型
        public String industryType; //	行业编码
        public String economicDivision; //	经济区划
        public String administrativeDivision;   //行政区划
        public String specialTradingArea; //	特殊贸易区编码
        public String annualReport; //是否按时年报
        public String experienceClass;  //认证等级
        public String customsClearanceValidity; //报关有效期
        public String cancellationIdentification;  //	注销标识
        public List<CreditLevelBean> creditLevelInfos;

        public class CreditLevelBean extends BaseBean {
            public String affirmDocumentNum;  //	相对信用等级批复文号
            public String creditLevel;
            public String affirmTime;   //	相对信用等级确认时间
        }
    }
}
