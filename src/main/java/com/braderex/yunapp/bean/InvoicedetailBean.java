/*
 * Holds one invoice's detail: header, type and status, each with a companion text field, plus
 * contact and bank data, certificate data, and shipping data such as sender, number, status and
 * date. Every field is public text except invoiceUrls.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.ArrayList;

public class InvoicedetailBean extends BaseBean{
    public String user;
    public String invoiceDataImg;
    public String invoiceHead;
    public String margeTypeBy;
    public String margeTypeTime;

    public String updateTime;
    public String unionId;
    public String email;
    public String phone;
    public String idAddress;
    public String invoiceType;
    public String invoiceTypeStr;
    public String invoiceCode;
    public String sendMessage;
    public String invoiceStatus;
    public String content;
    public String bank;
    public String bankId;
    public String address;
    public String orderStatus;
    public String remarks;
    public String custAddr;
    public String custPhone;
    /**
     * Declared as ArrayList rather than List, so assigning another List type needs a copy into an
     * ArrayList first.
     */
    public ArrayList<String> invoiceUrls;
    public String invoiceStatusMath;
    public String certifType;
    public String certifTypeMath;
    public String businessLicence;
    public String taxpayerProve;
    public String invoiceAddress;
    public String sendType;
    public String sender;
    public String source;
    public String sendNo;
    public String sendStatus;
    public String sendDate;
}
