package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * The brand description data of an account; its screen reads no field of it.
 */
public class BrandDescBean extends BaseBean {
}
