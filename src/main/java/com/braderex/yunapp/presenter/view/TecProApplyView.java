/*
 * View contract reporting success or failure and supplying id, name, phone, text.
 */
package com.braderex.yunapp.presenter.view;

public interface TecProApplyView {
	public void onSucess();
	public void onFail();
	public String getIdVal();
	public String getNameVal();
	public String getPhoneVal();
	public String getText();
}
