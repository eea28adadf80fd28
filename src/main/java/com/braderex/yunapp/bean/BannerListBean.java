package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * One banner of the new home page; its screen reads no field of it.
 */
public class BannerListBean extends BaseBean {
}
