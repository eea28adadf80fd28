/*
 * Carries a fee quote: a start and end time as strings, an int total, and per-year
 * FeeDetailListBean rows. Both classes implement Serializable so that they can be passed as a
 * serialized object.
 */
package com.braderex.yunapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 申请时获取年费
 */
public class PatentRenewBeforehand implements Serializable {

    public String renewStartTime;
    public String renewEndTime;
    public int totalAllFee;
    public List<FeeDetailListBean> feeDetailList;


    public static class FeeDetailListBean implements Serializable {

        public int code;
        public int year;
        /**
         * Boxed fields may be null, and unboxing a null one, for example while adding it to an int
         * sum, throws NullPointerException; code and year are primitives and default to 0.
         */
        public Integer guanFee;
        public Integer serviceFee;
        public Integer totalFee;
        public Double zhiNaJinFee;
        public Double stampDuty;
        public Double recoverFee;

    }


}
