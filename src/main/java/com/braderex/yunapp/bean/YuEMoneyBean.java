/*
 * Holds one total amount kept as a String, not a number.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class YuEMoneyBean extends BaseBean {
    public String totalAccount;//	String	285.00
}
