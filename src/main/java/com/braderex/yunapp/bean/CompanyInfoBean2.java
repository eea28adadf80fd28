/*
 * Holds a credit code and a second string field, each behind a getter and setter that store and
 * return the value unchanged; both are null until set.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class CompanyInfoBean2 extends BaseBean {

    private String creditCode;
    private String crmInfo;


    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getCrmInfo() {
        return crmInfo;
    }

    public void setCrmInfo(String crmInfo) {
        this.crmInfo = crmInfo;
    }
}
