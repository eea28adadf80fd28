/*
 * Carries a single total score, kept as a String.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class TrademarkReportBean extends BaseBean {
    /**
     * 总得分
     */
    public String totalScore;
}
