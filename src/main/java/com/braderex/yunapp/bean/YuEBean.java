/*
 * Holds an amount, title and time, all as Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class YuEBean extends BaseBean {
    public String money;//	String	242.20
    public String title;
    public String time;
}
