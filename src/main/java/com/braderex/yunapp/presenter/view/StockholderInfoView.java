/*
 * Callbacks for shareholder info: a company detail result, plus partner data in a response wrapper
 * or an error message.
 */
package com.braderex.yunapp.presenter.view;

import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;
import com.braderex.yunapp.ui.mine.ParterBean;

public interface StockholderInfoView<T> {
	public void onSucess(CompanyInfoDetailEntity result);
	public void getPartnerOk(ResponseData<ParterBean> mData);
	public void getPartnerFailure(String errorMessage);

}
