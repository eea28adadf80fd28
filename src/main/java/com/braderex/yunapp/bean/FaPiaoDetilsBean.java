/*
 * Invoice detail record with private fields behind setters and getters that store and return
 * values unchanged. invoiceUrls holds a list of link strings, and the status appears both as
 * invoiceStatus and as invoiceStatusName.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.ArrayList;

public class FaPiaoDetilsBean extends BaseBean {


	/**
	 * invoiceStatus : 2
	 * dbkey : invoicedb
	 * invoiceType : general
	 * invoiceTypeStr : 广东增值税普通电子发票
	 * certifType : 企业名称
	 */

	private String invoiceStatus;
	private String invoiceHead;
	private String dbkey;
	private String invoiceType;
	private String content;
	/**
	 * The getter returns this same list, so changes a caller makes to it show up in the bean. It
	 * is null until setInvoiceUrls runs.
	 */
	private ArrayList<String> invoiceUrls;
	private String invoiceTypeStr;
	private String certifType;

	public String getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public String getSendNo() {
		return sendNo;
	}

	public void setSendNo(String sendNo) {
		this.sendNo = sendNo;
	}

	public void setCertifType(String certifType) {
		this.certifType = certifType;
	}

	public String getCertifType() {
		return certifType;
	}

	/**
	 * Declared after the accessors that use them, which is legal because a field's scope covers
	 * the whole class body.
	 */
	private String sendStatus;

	private String sendNo;

	/**
	 * Nothing here links this to invoiceStatus, so setting one leaves the other unchanged.
	 */
	private String invoiceStatusName;

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setDbkey(String dbkey) {
		this.dbkey = dbkey;
	}

	public String getDbkey() {
		return dbkey;
	}

	public void setInvoiceHead(String invoiceHead) {
		this.invoiceHead = invoiceHead;
	}

	public String getInvoiceHead() {
		return invoiceHead;
	}

	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public String getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceTypeStr(String invoiceTypeStr) {
		this.invoiceTypeStr = invoiceTypeStr;
	}

	public String getInvoiceTypeStr() {
		return invoiceTypeStr;
	}

	public void setInvoiceUrls(ArrayList<String> invoiceUrls) {
		this.invoiceUrls = invoiceUrls;
	}

	public ArrayList<String> getInvoiceUrls() {
		return invoiceUrls;
	}

	public String getInvoiceStatusName() {
		return invoiceStatusName;
	}

	public void setInvoiceStatusName(String invoiceStatusName) {
		this.invoiceStatusName = invoiceStatusName;
	}
}
