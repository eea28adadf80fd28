/*
 * Callbacks a company-info view implements so a caller can hand back results: a generic result, an
 * enterprise count, trust data, partner data and member data, with message-string callbacks for
 * failures and for the no-data case.
 */
package com.braderex.yunapp.presenter.view;

import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;
import com.braderex.yunapp.ui.mine.MainMemberBean;
import com.braderex.yunapp.ui.mine.ParterBean;
import com.braderex.yunapp.ui.mine.TrustAndNotrustEntity;

public interface CompanyInfoView<T> {
	public void onSucess(T result);
	public void onEnterpriseCountSucess(CompanyCountEntity mEnterpriseCount);
	public void onEnterpriseCountFailure(String erroinfo);
	public void detailFailure(String errorinfo);
	public void getNoData(String message);
	public void getOkData(String message);
	/**
	 * getOkData has three overloads, and the argument's static type picks one, so a bare null
	 * argument does not compile.
	 */
	public void getOkData(Integer number);
	public void getNoNumData(String message);
	public void getOkData(TrustAndNotrustEntity mentity);
	public void getPartnerOk(ResponseData<ParterBean> mData);
	public void getMemberOk(MainMemberBean mData);
	public void getMemberFailure(String errorMessage);
	public void getPartnerFailure(String errorMessage);
	
}
