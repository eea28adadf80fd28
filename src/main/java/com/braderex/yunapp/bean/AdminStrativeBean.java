/*
 * Holds a company's penalty record as parsed from a reply: the count as text beside a list of
 * decisions, each with its document number, date, type, legal person, deciding body, remark and
 * content.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * A company's administrative penalties and their count.
 */
public class AdminStrativeBean extends BaseBean {
    public String count;
    public List<StrativeBean> list;

    /**
     * One penalty decision.
     */
    public static class StrativeBean extends BaseBean {
        public String punishmentDocumentNum;
        public String punishmentDate;
        public String type;
        public String legalPerson;
        public String decisiveOrganization;
        public String remark;
        public String content;
    }
}
