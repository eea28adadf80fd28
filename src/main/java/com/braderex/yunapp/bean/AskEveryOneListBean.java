package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * One page of the questions asked to everyone; its screen reads no field of it.
 */
public class AskEveryOneListBean extends BaseBean {
}
