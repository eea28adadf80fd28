package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * The newest app version: its name, the release notes (remark) and value, the versions it
 * applies to, separated by ";".
 */
public class ApplyVersionBean extends BaseBean {
    public String name;
    public String remark;
    public String value;
}
