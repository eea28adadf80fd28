package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * One membership right for brand commodities; its screen reads no field of it.
 */
public class BrandEquitiesBean extends BaseBean {
}
