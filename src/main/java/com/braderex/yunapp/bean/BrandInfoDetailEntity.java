/*
 * Trademark detail record: private fields for status, names, applicant, agent, addresses, dates
 * and codes, each reached only through a getter and setter pair, plus a list of image entries of
 * the nested image type. No method checks or converts anything, so each getter returns exactly
 * what its setter last stored. Unset fields keep Java defaults: null for the strings and the list,
 * 0.0 for the four double fields.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class BrandInfoDetailEntity extends BaseBean{

    private String addStatus;                //商标状态
    /**
     * Held as a double, so an issue number set as 1600 comes out as "1600.0" when joined into a
     * string; display code must format it itself.
     */
    private double announcementIssue;        //初审公告期号
    private String brandName;                //商标名
    private String agent;                    //商标代理人
    /**
     * Dates here, including this one, are plain strings with no parsing or format check, so any
     * text is stored as given.
     */
    private String announcementDate;         //初审公告期
    private String regDate;
    private String regCode;
    /**
     * English and Chinese applicant names are separate fields; setting one never fills the other,
     * and the same holds for addressEN and addressCN.
     */
    private String applicantEN;
    /**
     * Kept as a string, so a class code such as "09" keeps its leading zero.
     */
    private String intCls;
    private String applicantCN;
    private String privateDateStart;
    private String imgurl;
    /**
     * A double like regIssue and status; it is 0.0 when never set, which cannot be told apart from
     * a stored 0.
     */
    private double isShare;
    private String id;
    private String applyDate;                 //申请日期
    private double regIssue;                  //注册公告册
    private String flowStatus;                //商标流程状态
    private String addressEN;                 //商标英文地址
    private String privateDateEnd;
    private double status;                    //注册状态
    private String addressCN;                 //商标中文地址
    /**
     * The trademark's images; the field is null until set.
     */
    private List<BrandImagesEntity> brandImages;              //商标图片

    public String getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(String addStatus) {
        this.addStatus = addStatus;
    }

    public double getAnnouncementIssue() {
        return announcementIssue;
    }

    public void setAnnouncementIssue(double announcementIssue) {
        this.announcementIssue = announcementIssue;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAnnouncementDate() {
        return announcementDate;
    }

    public void setAnnouncementDate(String announcementDate) {
        this.announcementDate = announcementDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegCode() {
        return regCode;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public String getApplicantEN() {
        return applicantEN;
    }

    public void setApplicantEN(String applicantEN) {
        this.applicantEN = applicantEN;
    }

    public String getIntCls() {
        return intCls;
    }

    public void setIntCls(String intCls) {
        this.intCls = intCls;
    }

    public String getApplicantCN() {
        return applicantCN;
    }

    public void setApplicantCN(String applicantCN) {
        this.applicantCN = applicantCN;
    }

    public String getPrivateDateStart() {
        return privateDateStart;
    }

    public void setPrivateDateStart(String privateDateStart) {
        this.privateDateStart = privateDateStart;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public double getIsShare() {
        return isShare;
    }

    public void setIsShare(double isShare) {
        this.isShare = isShare;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public double getRegIssue() {
        return regIssue;
    }

    public void setRegIssue(double regIssue) {
        this.regIssue = regIssue;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getAddressEN() {
        return addressEN;
    }

    public void setAddressEN(String addressEN) {
        this.addressEN = addressEN;
    }

    public String getPrivateDateEnd() {
        return privateDateEnd;
    }

    public void setPrivateDateEnd(String privateDateEnd) {
        this.privateDateEnd = privateDateEnd;
    }

    public double getStatus() {
        return status;
    }

    /**
     * Stores any double, including negative values or NaN; no range is enforced.
     */
    public void setStatus(double status) {
        this.status = status;
    }

    public String getAddressCN() {
        return addressCN;
    }

    public void setAddressCN(String addressCN) {
        this.addressCN = addressCN;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object's contents.
     */
    public List<BrandImagesEntity> getBrandImages() {
        return brandImages;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getBrandImages; null is stored as null.
     */
    public void setBrandImages(List<BrandImagesEntity> brandImages) {
        this.brandImages = brandImages;
    }

    /**
     * One image of the trademark.
     */
    public static class BrandImagesEntity extends BaseBean {
    }
}
