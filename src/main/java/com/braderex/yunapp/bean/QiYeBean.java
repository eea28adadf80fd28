/*
 * Holds an enterprise verification record: company, contact and identity details, several URL
 * fields, and a verification status. Unlike most beans in this package, every field is private.
 * Each is reached through a plain getter and setter that store or return the value unchanged, with
 * no checks, trimming or defaults. All fields are Strings except verifystatus, an int that reads 0
 * until set.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 企业信息详情
 */

public class QiYeBean extends BaseBean {
    /**
     * The URL fields hold addresses as plain text; nothing in this class checks their form or that
     * they are present.
     */
    private String busLnsUrl;//佐证材料
    private String certiftype;
    private String contactmobile;//企业联系方式
    /**
     * Times are kept as text, so ordering or comparing two records by time needs parsing first.
     */
    private String createTime;//创建时间
    private String custMail;
    private String dbkey;
    private String etplinkman;//企业联系人
    private String etpname;//企业名称
    private String id;
    private String idFrtUrl;//身份证URL
    private String idRevUrl;//反
    private String identityno;//身份证号
    /**
     * A String, not a boolean, so a flag arrives as text. dbkey, isNew, createTime and updateTime
     * also appear as Strings in PolicyListBean.PolicyList.
     */
    private String isNew;
    private String licensenumber;//营业执照注册号
    private String memberid;
    private String mobile;//手机号
    private String nickname;//操作人名称
    private String orgLnsUrl;//组织机构号
    private String proxy;
    private String referee;
    private String taxRegUrl;//税务登记证编号
    private String updateTime;//修改时间
    private String userId;
    /**
     * An int, so an unset status reads 0 and cannot be told apart from a status explicitly set to
     * 0; setVerifystatus is the only way to change it.
     */
    private int verifystatus;//用户认证状态
    /**
     * Each setter stores its argument as given, null included, and each getter returns the stored
     * reference, so a value set and then read back is the same object.
     */
    public void setBusLnsUrl(String busLnsUrl) {
        this.busLnsUrl = busLnsUrl;
    }
    public String getBusLnsUrl() {
        return busLnsUrl;
    }

    public void setCertiftype(String certiftype) {
        this.certiftype = certiftype;
    }
    public String getCertiftype() {
        return certiftype;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }
    public String getContactmobile() {
        return contactmobile;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setCustMail(String custMail) {
        this.custMail = custMail;
    }
    public String getCustMail() {
        return custMail;
    }

    public void setDbkey(String dbkey) {
        this.dbkey = dbkey;
    }
    public String getDbkey() {
        return dbkey;
    }

    public void setEtplinkman(String etplinkman) {
        this.etplinkman = etplinkman;
    }
    public String getEtplinkman() {
        return etplinkman;
    }

    public void setEtpname(String etpname) {
        this.etpname = etpname;
    }
    public String getEtpname() {
        return etpname;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setIdFrtUrl(String idFrtUrl) {
        this.idFrtUrl = idFrtUrl;
    }
    public String getIdFrtUrl() {
        return idFrtUrl;
    }

    public void setIdRevUrl(String idRevUrl) {
        this.idRevUrl = idRevUrl;
    }
    public String getIdRevUrl() {
        return idRevUrl;
    }

    public void setIdentityno(String identityno) {
        this.identityno = identityno;
    }
    public String getIdentityno() {
        return identityno;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }
    public String getIsNew() {
        return isNew;
    }

    public void setLicensenumber(String licensenumber) {
        this.licensenumber = licensenumber;
    }
    public String getLicensenumber() {
        return licensenumber;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }
    public String getMemberid() {
        return memberid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getMobile() {
        return mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getNickname() {
        return nickname;
    }

    public void setOrgLnsUrl(String orgLnsUrl) {
        this.orgLnsUrl = orgLnsUrl;
    }
    public String getOrgLnsUrl() {
        return orgLnsUrl;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }
    public String getProxy() {
        return proxy;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }
    public String getReferee() {
        return referee;
    }

    public void setTaxRegUrl(String taxRegUrl) {
        this.taxRegUrl = taxRegUrl;
    }
    public String getTaxRegUrl() {
        return taxRegUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserId() {
        return userId;
    }

    /**
     * Takes an int, so a status held as text elsewhere must be parsed before this call.
     */
    public void setVerifystatus(int verifystatus) {
        this.verifystatus = verifystatus;
    }
    public int getVerifystatus() {
        return verifystatus;
    }

}
