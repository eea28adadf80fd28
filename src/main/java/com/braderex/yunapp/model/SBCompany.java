/*
 * Carries one page of company search results: four paging counters plus a list of company rows,
 * each row a bean of strings with a monitor flag. The outer object can pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move only the four paging
 * ints, in the same order. The list is not part of the parcel, so an instance rebuilt through
 * CREATOR has a null list. Rows are filled and read through their setters and getters, or directly
 * for two public fields.
 */
package com.braderex.yunapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Its only constructor takes a Parcel and is protected, so there is no no-argument constructor. No
 * method relates the paging fields to each other or to the list size; each is stored as given.
 */
public class SBCompany extends BaseEntity implements Parcelable {
    private int totalPage;
    private int count;
    private int pageSize;
    private int pageNo;
    private List<ListBean> list;


    /**
     * Reads the ints in exactly the order writeToParcel writes them: totalPage, count, pageSize,
     * pageNo. Swapping the order on either side would put values into the wrong fields. list is
     * left null here.
     */
    protected SBCompany(Parcel in) {
        totalPage = in.readInt();
        count = in.readInt();
        pageSize = in.readInt();
        pageNo = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<SBCompany> CREATOR = new Creator<SBCompany>() {
        @Override
        public SBCompany createFromParcel(Parcel in) {
            return new SBCompany(in);
        }

        @Override
        public SBCompany[] newArray(int size) {
            return new SBCompany[size];
        }
    };

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Returns the stored int widened to double, so a page number of 3 comes back as 3.0, while
     * setPageNo takes an int.
     */
    public double getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Like getPageNo, this widens the stored int to double; totalPage itself is set as an int.
     */
    public double getTotalPage() {
        return totalPage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One company row. It is static, so rows can be created without an enclosing SBCompany. It is
     * not Parcelable, which matches its absence from the parcel.
     */
    public static class ListBean {
        private String address;
        private String areaCode;
        private String businessRegCode;
        private String businessScope;
        private String corporation;
        private String creditCode;
        private String email;
        private String enterpriseStatus;
        private String enterpriseType;
        private String id;
        private String orgCode;
        private String orgLogo;
        private String orgName;
        private String regCapital;
        private String regCapitalUnit;
        private String regDate;
        private String telphone;
        private String website;
        /**
         * 1 when the user monitors this company, else 0.
         */
        private int isMonitor;
        /**
         * orgNameSimple and gaoXin are public fields with no accessors, read and written directly.
         */
        public String orgNameSimple;
        public boolean gaoXin;

        public int getIsMonitor() {
            return isMonitor;
        }

        public void setIsMonitor(int isMonitor) {
            this.isMonitor = isMonitor;
        }

        public String getAddress() {
            return address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getBusinessRegCode() {
            return businessRegCode;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCorporation() {
            return corporation;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getEmail() {
            return email;
        }

        public String getEnterpriseStatus() {
            return enterpriseStatus;
        }

        public String getEnterpriseType() {
            return enterpriseType;
        }

        public String getId() {
            return id;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgLogo() {
            return orgLogo;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getRegCapitalUnit() {
            return regCapitalUnit;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getWebsite() {
            return website;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBusinessRegCode(String businessRegCode) {
            this.businessRegCode = businessRegCode;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setCorporation(String corporation) {
            this.corporation = corporation;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnterpriseStatus(String enterpriseStatus) {
            this.enterpriseStatus = enterpriseStatus;
        }

        public void setEnterpriseType(String enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgLogo(String orgLogo) {
            this.orgLogo = orgLogo;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setRegCapital(String regCapital) {
            this.regCapital = regCapital;
        }

        public void setRegCapitalUnit(String regCapitalUnit) {
            this.regCapitalUnit = regCapitalUnit;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }


    @Override
    public int describeContents() {//用于描述内容信息
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {//把对象保存为Parcelable对象
        dest.writeInt(totalPage);
        dest.writeInt(count);
        dest.writeInt(pageSize);
        dest.writeInt(pageNo);

    }

}
