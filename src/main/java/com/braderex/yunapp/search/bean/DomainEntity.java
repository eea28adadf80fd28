/*
 * Holds one page of domain search results as read-only data. Neither this class nor ListBean has
 * setters, so their private fields can only be filled by something that writes fields directly,
 * such as a reflective JSON parser. Each ListBean row keeps every value as a string.
 */
package com.braderex.yunapp.search.bean;

import com.braderex.yunapp.model.BaseEntity;

import java.util.List;

/**
 * One page of domain search results and the total count.
 */
public class DomainEntity extends BaseEntity {
    private int count;
    /**
     * Stays null until filled, so getList can return null as well as an empty list.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * checkTime is a plain string like the rest, so any date parsing or formatting is left to the
     * caller.
     */
    public static class ListBean extends BaseEntity {
        private String id;
        private String domain;
        private String siteName;
        private String recordNumber;
        private String checkTime;
        private String host;

        public String getId() {
            return id;
        }

        public String getDomain() {
            return domain;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getHost() {
            return host;
        }
    }
}
