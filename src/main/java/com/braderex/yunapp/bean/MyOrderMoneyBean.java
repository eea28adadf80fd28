/*
 * Holds a single int status; an unset status reads as 0.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 重新请求支付后的实体类
 */
public class MyOrderMoneyBean extends BaseBean {

    public int status;
}
