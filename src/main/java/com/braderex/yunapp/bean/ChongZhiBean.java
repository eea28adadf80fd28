/*
 * Top-up payload with a string for one payment channel and an untyped Object for the other.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class ChongZhiBean extends BaseBean {
    public String aliPay;
    public Object wxPay;
}
