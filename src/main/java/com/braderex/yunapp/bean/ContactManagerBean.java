/*
 * Carries what is shown when contacting an account manager: follow-up people, order and contract
 * numbers, customer name and status flags. All are private Strings behind getter and setter pairs
 * that store values unchanged.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 联系客户经理实体类
 */
public class ContactManagerBean extends BaseBean {
    /**
     * Several phone numbers share one string. Because String.split takes a regex, split on the
     * escaped pattern \\|, so a|b gives two entries. An unescaped | instead splits between every
     * character.
     */
    private String followUserTel;//跟进人手机号 (当多个跟进人的时候使用|拼接)
    private String orderNo;//订单号
    private String conno;//销售合同号
    private String custName;//公司名称
    private String followUserName;//跟进人姓名（当多个跟进人的时候使用|拼接）
    private String flag;//是否空合同
    /**
     * This is text, not a boolean. Boolean.parseBoolean returns true only for true in any letter
     * case, and false for null or anything else.
     */
    private String lineStatus;//是否上线(true:已经上线，false:未上线)
    private String contractId;//合同Id

    public String getFollowUserTel() {
        return followUserTel;
    }

    public void setFollowUserTel(String followUserTel) {
        this.followUserTel = followUserTel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getConno() {
        return conno;
    }

    public void setConno(String conno) {
        this.conno = conno;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public void setFollowUserName(String followUserName) {
        this.followUserName = followUserName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * Prints every field in declaration order. A null field shows as the word null inside the
     * quotes, because string concatenation turns null into null.
     */
    @Override
    public String toString() {
        return "ContactManagerBean{" +
                "followUserTel='" + followUserTel + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", conno='" + conno + '\'' +
                ", custName='" + custName + '\'' +
                ", followUserName='" + followUserName + '\'' +
                ", flag='" + flag + '\'' +
                ", lineStatus='" + lineStatus + '\'' +
                ", contractId='" + contractId + '\'' +
                '}';
    }
}
