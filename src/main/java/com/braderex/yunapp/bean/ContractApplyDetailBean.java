/*
 * Holds one contract application's header fields as public Strings, plus a details list of
 * purchased items, each giving a buy count and a name.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class ContractApplyDetailBean extends BaseBean {

    public String custName;
    public String contractNum;
    public String checkNumber;
    public String address;
    public String orderNum;
    public String applyStatus;
    public String contractStatus;
    public String contractType;
    public String orderStatus;


    /**
     * buyNum is text, so totals over details need parsing.
     */
    public class ApplyDetailBean extends BaseBean {
        public String buyNum;
        public String cdName;
    }

    /**
     * Stays null until set, so check it before iterating.
     */
    public List<ApplyDetailBean> details;
}
