/*
 * Holds a status text and a date text, with no parsing or checks.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class LogoInfoState extends BaseBean{
    public String status;
    public String date;
}
