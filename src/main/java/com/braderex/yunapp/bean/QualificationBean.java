/*
 * Holds a list of enterprise qualification certificates, each with start and end dates, number,
 * type and detail as Strings, plus a toString that prints every field.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 企业资质
 */
public class QualificationBean extends BaseBean {
    public List<QualificationListBean> list;

    /**
     * An inner class, so each entry needs an enclosing QualificationBean instance to be created.
     */
    public class QualificationListBean extends BaseBean {
        public String certificateStartDate;
        public String certificateEndDate;
        public String enterpriseId;
        public String id;
        public String certificateNo;
        public String certificateDetail;
        public String certificateType;

        /**
         * Builds the text by concatenation with each field in single quotes. An unset field prints
         * as null: certificateNo "A1" alone gives certificateStartDate='null', then
         * certificateNo='A1'.
         */
        @Override
        public String toString() {
            return "QualificationListBean{" +
                    "certificateStartDate='" + certificateStartDate + '\'' +
                    ", certificateEndDate='" + certificateEndDate + '\'' +
                    ", enterpriseId='" + enterpriseId + '\'' +
                    ", id='" + id + '\'' +
                    ", certificateNo='" + certificateNo + '\'' +
                    ", certificateDetail='" + certificateDetail + '\'' +
                    ", certificateType='" + certificateType + '\'' +
                    '}';
        }
    }
}
