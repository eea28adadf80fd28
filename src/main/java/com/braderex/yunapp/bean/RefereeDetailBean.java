/*
 * Holds one court judgment document's details as nine String fields, with a toString that prints
 * them all.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 裁判文书详情
 */

public class RefereeDetailBean extends BaseBean {
    public String id;
    public String writDescription;
    public String content;
    public String courtClerk;
    public String trialAfter;
    public String judgmentDate;
    public String pubilishDate;
    public String writType;
    public String writName;

    /**
     * Prints every field quoted in declaration order, so the full content text appears in the
     * output, however long.
     */
    @Override
    public String toString() {
        return "RefereeDetailBean{" +
                "id='" + id + '\'' +
                ", writDescription='" + writDescription + '\'' +
                ", content='" + content + '\'' +
                ", courtClerk='" + courtClerk + '\'' +
                ", trialAfter='" + trialAfter + '\'' +
                ", judgmentDate='" + judgmentDate + '\'' +
                ", pubilishDate='" + pubilishDate + '\'' +
                ", writType='" + writType + '\'' +
                ", writName='" + writName + '\'' +
                '}';
    }
}
