package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * The customer accounts after a customer's name was changed.
 */
public class AccountListBeans extends BaseBean {
    public List<SmartRecognizeBean.AccountList> accountList;
}
