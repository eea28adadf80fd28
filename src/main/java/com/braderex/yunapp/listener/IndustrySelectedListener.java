/*
 * Callback contract reporting a chosen account entry together with its bill-service bean and the
 * list of selected industry ids.
 */
package com.braderex.yunapp.listener;

import com.braderex.yunapp.bean.IndustryIsSelectId;
import com.braderex.yunapp.bean.SmartBillListBean;
import com.braderex.yunapp.bean.SmartRecognizeBean;

import java.util.List;

public interface IndustrySelectedListener {
    void onServiceItemSelected(SmartRecognizeBean.AccountList serviceListBean, SmartBillListBean billServiceBean, List<IndustryIsSelectId> industryIds);
}
