/*
 * Holds a type name and value with a selection flag that starts true.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class TrademarkRiskBean extends BaseBean {
    /**
     * 是否选择
     */
    public boolean selected = true;
    public String typeName;
    public String typeValue;

}
