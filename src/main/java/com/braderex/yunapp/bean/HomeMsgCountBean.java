/*
 * Holds four message counts as Integer, so each may be null, and unboxing a null one to int throws
 * NullPointerException.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class HomeMsgCountBean extends BaseBean {

    public Integer monitorInfoCount;
    public Integer orderInfoCount;
    public Integer systemInfoCount;
    public Integer trusteeInfoCount;
}
