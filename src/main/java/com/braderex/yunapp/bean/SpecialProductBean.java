/*
 * Holds a product code with a price and a discount, all kept as Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class SpecialProductBean extends BaseBean {
    public String skuCode;	//	产品ID
     public String   rightPrice;	//  权益价格，单位：分
    public String  specialPriceDiscount;	//  专属折扣：%
}
