/*
 * Holds one monitored company: enterpriseId and orgName as Strings, and createDate as a boxed Long
 * that is null when unset.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class RadarCompanyBean extends BaseBean {

    /**
     * createDate : 0
     * enterpriseId : string
     * orgName : string
     */

    public Long createDate;
    public String enterpriseId;
    public String orgName;

}
