/*
 * Holds one record of domain and site information as fourteen strings, each with a getter and
 * setter. Nothing is parsed or checked, and every field is null until set. The class extends
 * nothing and implements no interface, so as it stands it cannot be written to a Parcel or
 * serialized with Java serialization.
 */
package com.braderex.yunapp.model;

public class DomainInfoEntity {

    /**
     * The date-like fields applyDate, checkDate, endDate and checkYear stay text. Comparing or
     * sorting them needs explicit parsing by the caller, and plain string comparison only orders
     * them correctly if every value uses the same fixed-width format.
     */
    private String applyDate;
    private String checkDate;
    private String checkYear;
    private String domainName;
    private String endDate;
    private String host;
    private String hostType;
    private String id;
    private String operatingStatus;
    private String ownerEmail;
    private String recordNumber;
    private String siteHomePage;
    private String siteName;
    private String status;

    public String getApplyDate() {
        return applyDate;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getCheckYear() {
        return checkYear;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHost() {
        return host;
    }

    public String getHostType() {
        return hostType;
    }

    public String getId() {
        return id;
    }

    public String getOperatingStatus() {
        return operatingStatus;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public String getRecordNumber() {
        return recordNumber;
    }

    public String getSiteHomePage() {
        return siteHomePage;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getStatus() {
        return status;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckYear(String checkYear) {
        this.checkYear = checkYear;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHostType(String hostType) {
        this.hostType = hostType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperatingStatus(String operatingStatus) {
        this.operatingStatus = operatingStatus;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public void setRecordNumber(String recordNumber) {
        this.recordNumber = recordNumber;
    }

    public void setSiteHomePage(String siteHomePage) {
        this.siteHomePage = siteHomePage;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
