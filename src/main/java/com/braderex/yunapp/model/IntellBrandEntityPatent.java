/*
 * Holds one page of patent rows: public count, pageNo and pageSize ints with a list of Brand
 * objects. Brand keeps its fields private, with setters listed first and getters after, each
 * storing or returning the value unchanged. Most Brand fields are strings, but createTime is a
 * long and id and isDefault are ints, so when never set they read 0, not null.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * 企业 专利
 */
public class IntellBrandEntityPatent  extends BaseEntity {



    /**
     * Public and unchecked; nothing relates count, pageNo or pageSize to the size of list.
     */
    public int count;
    public int pageNo;

    public int pageSize;

    /**
     * Null until assigned; because the field is public, callers can replace it or change its
     * contents directly.
     */
    public List<Brand> list;

    /**
     * Shares its simple name with IntellBrandEntity.Brand, so code that uses both has to qualify
     * each with its outer class.
     */
    public static class Brand {

        /**
         * A long stored with no conversion; whoever displays it has to format it.
         */
        private long createTime;
        private String dbkey;
        private String description;
        private int id;
        /**
         * An int, not a boolean; this class gives no meaning to particular values, and it reads 0
         * until set.
         */
        private int isDefault;
        private String mainCode;
        private String patentApplyName;
        /**
         * Date values are strings, kept exactly as supplied.
         */
        private String patentDate;
        private String patentLegalStatus;
        /**
         * Independent of patentLegalStatus; setting one never updates the other.
         */
        private String patentLegalStatusNew;
        private String patentName;
        private String patentNo;
        /**
         * Independent of patentNo; each keeps its own value.
         */
        private String patentNoNew;
        private String patentOpen;
        private String patentOpenDate;
        private String patentType;

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDbkey(String dbkey) {
            this.dbkey = dbkey;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setMainCode(String mainCode) {
            this.mainCode = mainCode;
        }

        public void setPatentApplyName(String patentApplyName) {
            this.patentApplyName = patentApplyName;
        }

        public void setPatentDate(String patentDate) {
            this.patentDate = patentDate;
        }

        public void setPatentLegalStatus(String patentLegalStatus) {
            this.patentLegalStatus = patentLegalStatus;
        }

        public void setPatentLegalStatusNew(String patentLegalStatusNew) {
            this.patentLegalStatusNew = patentLegalStatusNew;
        }

        public void setPatentName(String patentName) {
            this.patentName = patentName;
        }

        public void setPatentNo(String patentNo) {
            this.patentNo = patentNo;
        }

        public void setPatentNoNew(String patentNoNew) {
            this.patentNoNew = patentNoNew;
        }

        public void setPatentOpen(String patentOpen) {
            this.patentOpen = patentOpen;
        }

        public void setPatentOpenDate(String patentOpenDate) {
            this.patentOpenDate = patentOpenDate;
        }

        public void setPatentType(String patentType) {
            this.patentType = patentType;
        }

        /**
         * The getters from here on return the stored values without copying or formatting them.
         */
        public long getCreateTime() {
            return createTime;
        }

        public String getDbkey() {
            return dbkey;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getMainCode() {
            return mainCode;
        }

        public String getPatentApplyName() {
            return patentApplyName;
        }

        public String getPatentDate() {
            return patentDate;
        }

        public String getPatentLegalStatus() {
            return patentLegalStatus;
        }

        public String getPatentLegalStatusNew() {
            return patentLegalStatusNew;
        }

        public String getPatentName() {
            return patentName;
        }

        public String getPatentNo() {
            return patentNo;
        }

        public String getPatentNoNew() {
            return patentNoNew;
        }

        public String getPatentOpen() {
            return patentOpen;
        }

        public String getPatentOpenDate() {
            return patentOpenDate;
        }

        public String getPatentType() {
            return patentType;
        }
    }

}
