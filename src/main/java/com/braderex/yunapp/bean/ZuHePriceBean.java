package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * The special prices of a combination offer.
 */
public class ZuHePriceBean extends BaseBean {
    public List<SpecialProductBean> list;
}
