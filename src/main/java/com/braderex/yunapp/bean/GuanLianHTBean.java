/*
 * One selectable service item with order and service numbers, name, images and product name.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class GuanLianHTBean extends BaseBean {

    /**
     * productName : 注册服务
     */

    public String orderNum;
    public String serviceNo;
    public String cdName;
    public String pcImag;
    public String appImag;
    public String productName;

    /**
     * Starts false; as a public field, any holder can toggle it.
     */
    public boolean selected = false;
}
