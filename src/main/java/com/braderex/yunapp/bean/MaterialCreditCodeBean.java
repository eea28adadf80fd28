/*
 * Holds registration authority, industry and credit code as text, with no format checks.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 主体资料-获取统一信用代码
 */
public class MaterialCreditCodeBean extends BaseBean{

    public String registrationAuthority;
    public String industry;
    public String creditCode;


}
