/*
 * Holds an int code defaulting to 0, a description and a date, with no logic.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class LogoInfoPublic extends BaseBean{
    public int code;
    public String desc;
    public String date;
}
