/*
 * Carries a paged list of payment records: allTotalAmount sits at the top, page wraps the list,
 * and each PayBean is one record. Only totalAmount is a Double; price and the other amounts are
 * text, so sums that mix them need conversion.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class PatentRenewalListBean extends BaseBean {

    /**
     * allTotalAmount : 0
     * page : {"pageNo":"1","pageSize":"20","list":[...]}
     */

    public String allTotalAmount;
    /**
     * Null until set, so read page.list only after checking both page and list.
     */
    public Page page;

    /**
     * Declares only list, so the page number and page size shown in the sample are not held here.
     */
    public static class Page extends BaseBean{
        /**
         * pageNo : 1
         * pageSize : 20
         */

        public List<PayBean> list;
    }

    /**
     * Shares its simple name with PatentRenewalCompanyBean.PayBean but is a different type, so
     * code that uses both must qualify one of them with its outer class.
     */
    public static class PayBean extends BaseBean {
        /**
         * id : 3A7KPyLBKK1jP3j4P4
         * renewStartTime : 2019-03-17
         * createTime : 2019-03-17 15:20:39
         * createTimeSimpleFormat : 2019-03-17
         * createTimeFormat : 2019年03月17日
         * createDateFormat : 2019-03-17 15:20:39
         * orderNo : YF-190317-00011
         * renewEndTime : 2019-04-16
         * orderPayType :
         * price : 65
         * totalAmount : 65
         * applyGoodsNo : 12052ASXS
         * applyGoodsName : W4
         * orderLimit : 2019-03-18 15:20:39
         * orderStatus : 0
         * orderDealStatus :
         * applyGoodsType : 續費
         * phoneNo :
         * applyGoodsId : 1
         * applyGoodsCode : 11
         * accountCode :
         * accountNo :
         * accountName :
         * subjectCode :
         * subjectName :
         * bankCode :
         * invoice : 2
         * invoiceStatus :
         */

        public String id;
        public String renewStartTime;
        public String createTime;
        public String createTimeSimpleFormat;
        public String createTimeFormat;
        public String createDateFormat;
        public String orderNo;
        public String renewEndTime;
        public String orderPayType;
        public String renewPersonName;
        public String price;
        /**
         * A boxed Double that is null when unset, and unboxing it then throws
         * NullPointerException.
         */
        public Double totalAmount;
        public String contactPhone;
        public String applyGoodsNo;
        public String applyGoodsName;
        public String contactName;
        public String applyGoodsCompanyName;
        public String orderLimit;
        /**
         * orderStatus is text, so compare it with equals, as in "0".equals(orderStatus), which
         * also stays false when the field is null.
         */
        public String orderStatus;
        public String orderDealStatus;
        public String applyGoodsType;
        public String phoneNo;
        public String applyGoodsId;
        public String applyGoodsCode;
        public String accountCode;
        public String accountNo;
        public String accountName;
        public String subjectCode;
        public String subjectName;
        public String bankCode;
        public String invoice;
        public String invoiceStatus;
    }
}
