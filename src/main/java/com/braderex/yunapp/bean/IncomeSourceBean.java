/*
 * Holds one income source entry with name, id, summed amount as text and appImag text.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 数据收益来源
 */
public class IncomeSourceBean extends BaseBean{
    public String cdName;
    public String cid;
    public String incomeAmountSum;
    public String appImag;
}
