package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * The user's company for patent renewal and how many of its patents are due ("0" when none).
 */
public class RenewEnterpriseBean extends BaseBean {
    private String orgId;
    private String companyName;
    private String renewPatentsCount;

    public String getOrgId() {
        return orgId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRenewPatentsCount() {
        return renewPatentsCount;
    }
}
