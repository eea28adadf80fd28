/*
 * Describes one contracting entity with its tax rate, tax number, taxpayer status and three
 * invoice-support flags. All are public Strings, so the flags need equals checks rather than
 * boolean tests.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

//签约主体
public class ContractSubjectBean extends BaseBean {
	public String id;
	public String subjectName;
	/*税率*/
	public String taxRate;
	/*纳税识别号*/
	public String taxIdentificationNumber;
	/**
	 * 纳税人资格
	 * */
	public String taxpayer;
	/**是否支持专票
	 */
	public String isSpecialTicket;
	/**
	 * 是否支持纸票
	 */
	public String isPaperInvoice;
	/**是否支持电票
	 */
	public String isElectronicInvoice;

	public String abbreviation;

}
