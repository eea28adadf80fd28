/*
 * Holds four text fields, title, des, time and size, with no logic or checks.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class HuiFenQiBean extends BaseBean{
    public String title;
    public String des;
    public String time;
    public String size;
}
