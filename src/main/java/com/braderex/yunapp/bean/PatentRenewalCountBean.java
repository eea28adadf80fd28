/*
 * Holds four counts as Strings and does no arithmetic on them; Integer.parseInt throws on null or
 * empty text, so check each value before converting.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class PatentRenewalCountBean extends BaseBean {
    /**
     * renewalListCount:续费提醒总数量
     unfinishedCount: 待缴纳总对缴数量（总待支付的专利数量）
     alreadyPaidCount: 待提交总数量
     alreadyCompletedCount:待完成总数量
     */

    /**
     * 续费提醒总数量
     */
    public String renewalListCount;
    /**
     * 待缴纳总对缴数量（总待支付的专利数量）
     */
    public String unfinishedCount;
    /**
     * 待提交资料总数量
     */
    public String alreadyPaidCount;
    /**
     * 待完成总数量
     */
    public String alreadyCompletedCount;
}
