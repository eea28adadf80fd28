/*
 * Holds one text value, validate, with no logic or checks on its content.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class IsSetPayPwdBean extends BaseBean {

    public String validate;
}
