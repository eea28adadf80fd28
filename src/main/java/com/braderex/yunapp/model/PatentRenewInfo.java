/*
 * Bundles a PatentDetailBean with two Integer lists and two string fields, all public with no
 * accessors or checks, so any of them may be null. Unlike PatentRenewBeforehand, neither class
 * here implements Serializable.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * 专利续费信息bean类
 */

public class PatentRenewInfo {

    public PatentDetailBean patentDetail;
    public String dateRoot;
    public List<Integer> canSelectYear;
    public List<Integer> afterwards;
    public String backwardYear;
    public String backwardDate;

    /**
     * Holds the patent record itself. updateTime and createTime are longs, and detailLoaded is a
     * boolean, so they read as 0 and false when unset; the List<?> fields hold untyped elements
     * that callers must cast.
     */
    public static class PatentDetailBean {


        public String orgCode;
        public long updateTime;
        public int entityVersion;
        public String id;
        public String uniqueKey;
        public String patentYear;
        public List<?> children;
        public List<?> ids;
        public List<?> processes;
        public List<?> orgIds;
        public String abs;
        public String applyBy;
        public String applyCode;
        public String lawStatus;
        public String lawStatusSec;
        public String patentAddr;
        public String patentAgency;
        public String patentAgent;
        public String patentCity;
        public String patentImgURL;
        public String patentInventor;
        public String patentName;
        public String patentOpenDate;
        public String patentPostCode;
        public String patentProcess;
        public String patentType;
        public long createTime;
        public String applyDate;
        public List<?> historyStatus;
        public boolean detailLoaded;
    }
}
