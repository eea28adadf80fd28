/*
 * Holds a company-change listing: a total quantity and a company number as Strings, plus a list of
 * Company records. Each record describes one change by date, information, number, type, creation
 * date, enterprise, organisation name and monitored status, all as Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 新的用来获取服务编号列表
 */

public class RadarCompanyBeanNew extends BaseBean {

    /**
     * alterationTotalQuantity : string
     * companyNumber : string
     * list : [{"alterationDate":"2017-10-17","alterationInformation":"string","alterationNumber":"string","alterationType":"string","createDate":"string","enterpriseId":0,"orgName":"string"}]
     */
    public String alterationTotalQuantity;
    public String companyNumber;
    /**
     * Null until set. Company is static, so entries can be built without a RadarCompanyBeanNew
     * instance.
     */
    public List<Company> list;

    public static class Company extends BaseBean {

        /**
         * alterationDate : 2017-10-17
         * alterationInformation : string
         * alterationNumber : string
         * alterationType : string
         * createDate : string
         * enterpriseId : 0
         * orgName : string
         * monitoredItemStatus : string
         */

        public String alterationDate;
        public String alterationInformation;
        public String alterationNumber;
        public String alterationType;
        public String createDate;
        /**
         * Typed String although the sample above shows a number, so enterpriseId values are
         * compared as text.
         */
        public String enterpriseId;
        public String orgName;
        public String monitoredItemStatus;

    }
}
