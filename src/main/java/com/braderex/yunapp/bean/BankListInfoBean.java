package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * The banks a card can be bound to; its screen reads no field of it.
 */
public class BankListInfoBean extends BaseBean {
}
