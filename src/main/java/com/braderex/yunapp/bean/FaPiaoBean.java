/*
 * A flat invoice record gathering requester contact, order number, invoice type and header, bank,
 * mailing and delivery details as public fields.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

//发票
public class FaPiaoBean extends BaseBean {

	public String user;
	public String phone;
	public String crmId;
	public String orderNo;
	public String invoiceStatus;
	public String content;
	public String businessLicence;
	public String address;
	public String bankId;
	public String invoiceHead;
	public String email;
	public String taxpayerProve;
	public String invoiceDataImg;
	public String invoiceType;
	public String bank;
	public String invoiceUrls;
	public String custAddr;
	/**
	 * crmid is a separate field from crmId because Java names are case-sensitive, so each must be
	 * read and set on its own.
	 */
	public String crmid;
	public String invoiceCode;
	public String userName;
	public String custPhone;
	public String certifType;
	/**
	 * The only boolean here; it is false until set.
	 */
	public boolean certified;

	public String sendStatus;
	public String invoiceAddress;

	public String sendNo;

	public String invoiceTypeStr;
}
