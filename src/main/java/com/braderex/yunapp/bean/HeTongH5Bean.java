/*
 * Carries a single text id and nothing else; it may be null or empty.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class HeTongH5Bean extends BaseBean {

    public String id;
}
