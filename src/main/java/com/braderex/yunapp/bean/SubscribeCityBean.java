/*
 * Pairs an int area code, 0 when unset, with an area name.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class SubscribeCityBean extends BaseBean {
    public int     areaCode	;
    public String     areaName	;
}
