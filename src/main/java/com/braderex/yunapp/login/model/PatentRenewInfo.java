/*
 * Plain data holder for patent renewal information, with no logic of its own. It holds a nested
 * patent detail record, several date strings and two integer lists of years. Callers read the
 * public fields directly and must handle any of them being null.
 */
package com.braderex.yunapp.login.model;

import java.util.List;

public class PatentRenewInfo {

    public PatentDetailBean patentDetail;
    public String lastUpdateTime;
    public String backwardYear;
    public String dateRoot;
    public String backwardDate;
    public List<Integer> afterwards;
    public List<Integer> canSelectYear;

    /**
     * Detail record of one patent; dates and statuses are kept as strings, while entityVersion,
     * createTime and updateTime are numeric.
     */
    public static class PatentDetailBean {

        public String id;
        public String uniqueKey;
        public String applyCode;
        public String applyBy;
        public String applyDate;
        public String patentType;
        public String patentName;
        public String patentInventor;
        public String patentAddr;
        public String patentAgency;
        public String patentAgent;
        public String patentPostCode;
        public String patentOpenDate;
        public String lawStatus;
        public String patentImgURL;
        public String patentYear;
        public String abs;
        public String patentProcess;
        public String lawStatusSec;
        public int entityVersion;
        public long createTime;
        public long updateTime;
        public String orgCode;
        public boolean detailLoaded;
        /**
         * These lists have wildcard element types, so their items come back as plain objects that
         * callers must cast.
         */
        public List<?> ids;
        public List<?> orgIds;
        public List<?> historyStatus;
        public List<?> processes;
        public List<?> children;
    }
}
