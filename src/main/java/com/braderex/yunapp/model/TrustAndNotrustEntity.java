package com.braderex.yunapp.model;

public class TrustAndNotrustEntity extends BaseEntity {

    /**
     * Nothing here requires allCount to equal trustCount plus noTrustCount, or an overall figure
     * to equal the sum of its five categories. For example, trustCount 3 and noTrustCount 2 may
     * sit beside any allCount, so callers that need that relation must compute or check it
     * themselves.
     */
    private int allCount;
    private int domainAllCount;
    private int brandAllCount;
    private int softwareAllCount;
    private int copyRightAllCount;
    private int patentAllCount;
    /**
     * The trusted group mirrors the all group field for field; setTrustCount changes only this
     * field and never touches allCount.
     */
    private int trustCount;
    private int domainTrustCount;
    private int brandTrustCount;
    private int softwareTrustCount;
    private int copyRightTrustCount;
    private int patentTrustCount;
    /**
     * The not-trusted group follows the same pattern; negative values are accepted as well, since
     * no setter checks its argument.
     */
    private int noTrustCount;
    private int domainNoTrustCount;
    private int brandNoTrustCount;
    private int softwareNoTrustCount;
    private int copyRightNoTrustCount;
    private int patentNoTrustCount;

    /**
     * Accessors are sorted by name rather than grouped by category or group, so the three fields
     * for one category are spread apart below.
     */
    public int getAllCount() {
        return allCount;
    }

    public int getBrandAllCount() {
        return brandAllCount;
    }

    public int getBrandNoTrustCount() {
        return brandNoTrustCount;
    }

    public int getBrandTrustCount() {
        return brandTrustCount;
    }

    public int getCopyRightAllCount() {
        return copyRightAllCount;
    }

    public int getCopyRightNoTrustCount() {
        return copyRightNoTrustCount;
    }

    public int getCopyRightTrustCount() {
        return copyRightTrustCount;
    }

    public int getDomainAllCount() {
        return domainAllCount;
    }

    public int getDomainNoTrustCount() {
        return domainNoTrustCount;
    }

    public int getDomainTrustCount() {
        return domainTrustCount;
    }

    public int getNoTrustCount() {
        return noTrustCount;
    }

    public int getPatentAllCount() {
        return patentAllCount;
    }

    public int getPatentNoTrustCount() {
        return patentNoTrustCount;
    }

    public int getPatentTrustCount() {
        return patentTrustCount;
    }

    public int getSoftwareAllCount() {
        return softwareAllCount;
    }

    public int getSoftwareNoTrustCount() {
        return softwareNoTrustCount;
    }

    public int getSoftwareTrustCount() {
        return softwareTrustCount;
    }

    public int getTrustCount() {
        return trustCount;
    }

    /**
     * Each setter only overwrites its own field with no side effects, so the order of calls does
     * not matter.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setBrandAllCount(int brandAllCount) {
        this.brandAllCount = brandAllCount;
    }

    public void setBrandNoTrustCount(int brandNoTrustCount) {
        this.brandNoTrustCount = brandNoTrustCount;
    }

    public void setBrandTrustCount(int brandTrustCount) {
        this.brandTrustCount = brandTrustCount;
    }

    public void setCopyRightAllCount(int copyRightAllCount) {
        this.copyRightAllCount = copyRightAllCount;
    }

    public void setCopyRightNoTrustCount(int copyRightNoTrustCount) {
        this.copyRightNoTrustCount = copyRightNoTrustCount;
    }

    public void setCopyRightTrustCount(int copyRightTrustCount) {
        this.copyRightTrustCount = copyRightTrustCount;
    }

    public void setDomainAllCount(int domainAllCount) {
        this.domainAllCount = domainAllCount;
    }

    public void setDomainNoTrustCount(int domainNoTrustCount) {
        this.domainNoTrustCount = domainNoTrustCount;
    }

    public void setDomainTrustCount(int domainTrustCount) {
        this.domainTrustCount = domainTrustCount;
    }

    public void setNoTrustCount(int noTrustCount) {
        this.noTrustCount = noTrustCount;
    }

    public void setPatentAllCount(int patentAllCount) {
        this.patentAllCount = patentAllCount;
    }

    public void setPatentNoTrustCount(int patentNoTrustCount) {
        this.patentNoTrustCount = patentNoTrustCount;
    }

    public void setPatentTrustCount(int patentTrustCount) {
        this.patentTrustCount = patentTrustCount;
    }

    public void setSoftwareAllCount(int softwareAllCount) {
        this.softwareAllCount = softwareAllCount;
    }

    public void setSoftwareNoTrustCount(int softwareNoTrustCount) {
        this.softwareNoTrustCount = softwareNoTrustCount;
    }

    public void setSoftwareTrustCount(int softwareTrustCount) {
        this.softwareTrustCount = softwareTrustCount;
    }

    public void setTrustCount(int trustCount) {
        this.trustCount = trustCount;
    }
}
