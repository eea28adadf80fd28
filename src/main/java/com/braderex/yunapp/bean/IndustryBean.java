/*
 * Holds an industry id as int, defaulting to 0, and its name.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class IndustryBean extends BaseBean {
    public int id;
    public String name;
}
