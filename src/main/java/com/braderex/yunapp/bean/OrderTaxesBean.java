/*
 * Three Double tax rates named to match snake_case keys; each is null until set.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

@SuppressWarnings("unused")
public class OrderTaxesBean extends BaseBean {

    /**
     * member_tax : 30.00
     * commem_tax : 100.00
     */

    public Double member_tax;//会员产品税点
    public Double commem_tax;//非会员产品税点
    public Double renew_tax;//续费非会员产品税点
}
