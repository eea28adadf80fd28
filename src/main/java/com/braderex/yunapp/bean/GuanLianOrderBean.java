/*
 * One selectable order line with name, price text, images, product name, a boxed buy count and a
 * list of detail numbers.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class GuanLianOrderBean extends BaseBean {

    /**
     * cdName : 顺丰快递
     * price : 325
     * productName : 运费订单
     * buyNum : 1
     */

    public String orderNum;
    public String cdName;
    public String price;
    public String pcImag;
    public String productName;
    /**
     * A boxed Integer, so it is null until set; unboxing null throws NullPointerException.
     */
    public Integer buyNum;
    public List<String> detailNumList;
    public String appImag;

    public boolean selected = false;
}
