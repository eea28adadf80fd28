/*
 * Fetches whether to prompt for subject info, the renew enterprises and the renew count, and adds
 * a renew company, each with the signed-in user's token from UserUtils. Every call follows the
 * same path: the request runs on the io scheduler and is delivered on the main thread to a
 * DataObserver. That observer's callBack() returns one of four callback fields. addCompany
 * overrides onResult to pass on only the server's message, and disposeAll clears all four fields
 * after the base disposal.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.RenewEnterpriseBean;
import com.braderex.yunapp.bean.RenewInfoNumBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户的企业：是否提示完善主体信息、续费企业、续费数量、添加续费企业
 */
public class CompanyPresenter extends BasePresenter {

    /**
     * Separate fields keep each request's result apart. Set the matching field before calling the
     * request method, since callBack() reads it when it is called.
     */
    private IDataCallBack companyCallback;
    private IDataCallBack enterpriseCallBack;
    private IDataCallBack renewInfoNumCallback;
    private IDataCallBack addCompanyCallBack;

    public void setCompanyCallback(IDataCallBack companyCallback) {
        this.companyCallback = companyCallback;
    }

    public void setEnterpriseCallBack(IDataCallBack enterpriseCallBack) {
        this.enterpriseCallBack = enterpriseCallBack;
    }

    public void setRenewInfoNumCallback(IDataCallBack renewInfoNumCallback) {
        this.renewInfoNumCallback = renewInfoNumCallback;
    }

    public void setAddCompanyCallBack(IDataCallBack addCompanyCallBack) {
        this.addCompanyCallBack = addCompanyCallBack;
    }

    /**
     * 取消请求并丢弃回调
     */
    @Override
    public void disposeAll() {
        // The base disposal runs first. Nulling the fields then makes callBack() return null for
        // any observer that still holds this presenter.
        super.disposeAll();
        companyCallback = null;
        enterpriseCallBack = null;
        renewInfoNumCallback = null;
        addCompanyCallBack = null;
    }

    /**
     * 是否弹出完善主体信息的提示，结果为 Boolean
     */
    public void requestCompanyInfo(Context context) {
        ApiServiceHolder.getApiServiceApp().getDialogControl(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<Boolean>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return companyCallback;
                    }
                });
    }

    /**
     * 我的续费企业，结果为 RenewEnterpriseBean
     */
    public void getRenewEnterprise(Context context) {
        ApiServiceHolder.getApiServiceApp().getMyRenewEnterprise(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<RenewEnterpriseBean>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return enterpriseCallBack;
                    }
                });
    }

    /**
     * 续费清单数量，结果为 RenewInfoNumBean
     */
    public void getRenewInfoNum(Context context) {
        ApiServiceHolder.getApiServiceApp().getRenewInfoNum(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<RenewInfoNumBean>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return renewInfoNumCallback;
                    }
                });
    }

    /**
     * 添加续费企业，结果为服务端的提示文字
     */
    public void addCompany(Context context, String orgName) {
        ApiServiceHolder.getApiServiceApp().addRenewCompany(UserUtils.getToken(context), orgName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return addCompanyCallBack;
                    }

                    @Override
                    public void onResult(ResponseData response) {
                        // Nothing is reported when disposeAll has cleared the callback or the
                        // response is null.
                        if (addCompanyCallBack != null && response != null) {
                            addCompanyCallBack.onSuccess(response.getMessage());
                        }
                    }
                });
    }
}
