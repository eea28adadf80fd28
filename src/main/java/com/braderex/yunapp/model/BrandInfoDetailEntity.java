/*
 * Plain holder for the full record of one brand, with private fields and one getter and setter
 * each. No validation or parsing happens here, so dates stay raw strings and absent numbers read
 * as 0.0. Several fields share names with BrandInfoEntity.BrandInfo but not always the same types.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class BrandInfoDetailEntity {

    /**
     * id, regCode and intCls are strings, so they are compared with equals rather than ==.
     */
    private String id;
    private String regCode;
    private String regDate;
    private String brandName;
    private String imgurl;
    private String addStatus;
    private String flowStatus;
    private String applyDate;
    private String intCls;
    private String announcementDate;
    /**
     * status, isShare, regIssue and announcementIssue are doubles defaulting to 0.0.
     * BrandInfoEntity.BrandInfo holds regIssue and announcementIssue as strings, so copying
     * between the two classes needs parsing or formatting.
     */
    private double status;
    private double isShare;
    private String applicantCN;
    private double regIssue;
    private String agent;
    /**
     * privateDateStart and privateDateEnd are separate raw strings; nothing here checks that the
     * start comes before the end.
     */
    private String privateDateStart;
    private double announcementIssue;
    private String privateDateEnd;
    /**
     * addressCN and addressEN, like applicantCN and applicantEN, are independent fields; neither
     * is filled from the other.
     */
    private String addressCN;
    private String addressEN;
    private String applicantEN;


    /**
     * The element type is unspecified, so readers must cast each element. The list stays null
     * until setBrandImages is called.
     */
    private List<?> brandImages;

    public String getAddStatus() {
        return addStatus;
    }

    public String getAddressCN() {
        return addressCN;
    }

    public String getAddressEN() {
        return addressEN;
    }

    public String getAgent() {
        return agent;
    }

    public String getAnnouncementDate() {
        return announcementDate;
    }

    public double getAnnouncementIssue() {
        return announcementIssue;
    }

    public String getApplicantCN() {
        return applicantCN;
    }

    public String getApplicantEN() {
        return applicantEN;
    }

    public String getApplyDate() {
        return applyDate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this entity.
     */
    public List<?> getBrandImages() {
        return brandImages;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIntCls() {
        return intCls;
    }

    public double getIsShare() {
        return isShare;
    }

    public String getPrivateDateEnd() {
        return privateDateEnd;
    }

    public String getPrivateDateStart() {
        return privateDateStart;
    }

    public String getRegCode() {
        return regCode;
    }

    public String getRegDate() {
        return regDate;
    }

    public double getRegIssue() {
        return regIssue;
    }

    public double getStatus() {
        return status;
    }

    public void setAddStatus(String addStatus) {
        this.addStatus = addStatus;
    }

    public void setAddressCN(String addressCN) {
        this.addressCN = addressCN;
    }

    public void setAddressEN(String addressEN) {
        this.addressEN = addressEN;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAnnouncementDate(String announcementDate) {
        this.announcementDate = announcementDate;
    }

    public void setAnnouncementIssue(double announcementIssue) {
        this.announcementIssue = announcementIssue;
    }

    public void setApplicantCN(String applicantCN) {
        this.applicantCN = applicantCN;
    }

    public void setApplicantEN(String applicantEN) {
        this.applicantEN = applicantEN;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setBrandImages(List<?> brandImages) {
        this.brandImages = brandImages;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIntCls(String intCls) {
        this.intCls = intCls;
    }

    /**
     * Takes any double; no range check limits the value.
     */
    public void setIsShare(double isShare) {
        this.isShare = isShare;
    }

    public void setPrivateDateEnd(String privateDateEnd) {
        this.privateDateEnd = privateDateEnd;
    }

    public void setPrivateDateStart(String privateDateStart) {
        this.privateDateStart = privateDateStart;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setRegIssue(double regIssue) {
        this.regIssue = regIssue;
    }

    public void setStatus(double status) {
        this.status = status;
    }
}
