/*
 * Holds a single String name field and nothing else.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

@SuppressWarnings("unused")
public class OrderMainBean extends BaseBean {
    public String name;    //产品 名 ( 以后传入详情 )
}
