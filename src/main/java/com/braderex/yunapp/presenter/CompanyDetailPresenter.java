/*
 * Fetches four parts of a company's detail: core persons, business records, investments and change
 * records. Each has its own request method that sends the token from UserUtils.getToken, the
 * company id and, for the first three, two paging strings. Each request runs on the IO scheduler
 * and is observed on the Android main thread, and its Disposable goes to the inherited
 * addDisposable. Results reach the view only through the matching IDataCallBack field, so a
 * callback must be set before its load method's result arrives. disposeAll nulls all four fields,
 * so later results and failures fall through the null checks.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ApiException;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.ChangeRecordEntity;
import com.braderex.yunapp.bean.CompanyBusinessEntity;
import com.braderex.yunapp.bean.CorePersonEntity;
import com.braderex.yunapp.bean.InvestmentEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompanyDetailPresenter extends BasePresenter {
    /**
     * One listener per request, null until its setter runs. Each observer reads its field when the
     * outcome arrives, not when the request starts, so a setter called after a load started still
     * receives that load's result.
     */
    private IDataCallBack<CorePersonEntity> corePersonCallback;
    private IDataCallBack<CompanyBusinessEntity> companyBusinessCallback;
    private IDataCallBack<InvestmentEntity> investmentCallback;
    private IDataCallBack<List<ChangeRecordEntity>> changeRecordCallback;

    private String tag = CompanyDetailPresenter.class.getSimpleName();

    public CompanyDetailPresenter() {
    }


    public void setCorePersonCallback(IDataCallBack<CorePersonEntity> corePersonCallback) {
        this.corePersonCallback = corePersonCallback;
    }

    public void setCompanyBusinessCallback(IDataCallBack<CompanyBusinessEntity> companyBusinessCallback) {
        this.companyBusinessCallback = companyBusinessCallback;
    }

    public void setInvestmentCallback(IDataCallBack<InvestmentEntity> investmentCallback) {
        this.investmentCallback = investmentCallback;
    }

    public void setChangeRecordCallback(IDataCallBack<List<ChangeRecordEntity>> changeRecordCallback) {
        this.changeRecordCallback = changeRecordCallback;
    }

    @Override
    public void disposeAll() {
        // The base class's disposeAll runs first, then all four listeners are nulled. Any result
        // delivered afterwards meets the null checks in the observers and is ignored, and the
        // setters can install new listeners to use the presenter again.
        super.disposeAll();
        corePersonCallback = null;
        companyBusinessCallback = null;
        investmentCallback = null;
        changeRecordCallback = null;

    }

    /**
     * 获取核心成员信息
     * @param companyId
     * @param pageNum
     * @param pageSize
     * @param context
     */
    public void loadCorePersons(String companyId, String pageNum, String pageSize,Context context) {
        // pageNum and pageSize go to getCorePersons as the strings given, with no parsing or range
        // check; "1" and "10" reach the service exactly as "1" and "10".
        ApiServiceHolder.getApiServiceApp().getCorePersons(UserUtils.getToken(context), companyId, pageNum, pageSize).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<CorePersonEntity>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onResult(ResponseData<CorePersonEntity> data) {
                        // A null response triggers neither onSuccess nor onError, so the view gets
                        // no signal at all. A non-null response passes only its getData payload,
                        // not the wrapper.
                        if (data != null && corePersonCallback != null) {
                            corePersonCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (corePersonCallback != null) {
                            // The throwable's message is wrapped in an ApiException built with a
                            // fixed code 2. The view receives 2 as the error code together with
                            // getErrorMessage, never the code carried by the ResponeThrowable.
                            ApiException error = new ApiException(e.message, 2);
                            corePersonCallback.onError(2, error.getErrorMessage());
                        }
                    }

                    // Nothing runs at completion, so any loading indicator in the view has to be
                    // ended from onSuccess or onError.
                    @Override
                    public void onFinished() {

                    }
                });
    }





    /**
     * 获取多元化工商信息
     * @param companyId
     * @param num
     * @param context
     */
    public void loadCompanyBusiness(String companyId, String num, String size,Context context) {
        // Same flow as loadCorePersons; num and size are forwarded unchanged to
        // getCompanyBusiness, in that order, after the token and company id.
        ApiServiceHolder.getApiServiceApp().getCompanyBusiness(UserUtils.getToken(context), companyId, num, size).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<CompanyBusinessEntity>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onResult(ResponseData<CompanyBusinessEntity> data) {
                        // Same rule as the core-person result: null responses are dropped
                        // silently, and only the CompanyBusinessEntity payload is passed on.
                        if (data != null && companyBusinessCallback != null) {
                            companyBusinessCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (companyBusinessCallback != null) {
                            // Failures again report the fixed code 2 rather than the throwable's
                            // own code.
                            ApiException error = new ApiException(e.message, 2);
                            companyBusinessCallback.onError(2, error.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }




    /**
     * 获取投资列表
     * @param companyId
     * @param num
     * @param size
     * @param context
     */
    public void loadCompanyInvestment(String companyId, String num, String size,Context context) {
        // Same flow again; num and size are forwarded unchanged to getCompanyInvestment after the
        // token and company id.
        ApiServiceHolder.getApiServiceApp().getCompanyInvestment(UserUtils.getToken(context), companyId, num, size).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<InvestmentEntity>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onResult(ResponseData<InvestmentEntity> data) {
                        if (data != null && investmentCallback != null) {
                            investmentCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (investmentCallback != null) {
                            ApiException error = new ApiException(e.message, 2);
                            investmentCallback.onError(2, error.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     * 获取变更记录
     * @param companyId
     * @param context
     */
    public void loadChangeRecord(String companyId,Context context) {
        // Unlike the other three requests, this one sends no paging arguments, only the token and
        // company id. The whole list of change records is delivered in a single onSuccess call.
        ApiServiceHolder.getApiServiceApp().getChangeRecord(UserUtils.getToken(context), companyId).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<List<ChangeRecordEntity>>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onResult(ResponseData<List<ChangeRecordEntity>> data) {
                        if (data != null && changeRecordCallback != null) {
                            // The callback receives the List itself as returned in the response's
                            // data field.
                            changeRecordCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (changeRecordCallback != null) {
                            ApiException error = new ApiException(e.message, 2);
                            // Code 2 here too, so a view sharing one error handler across all four
                            // callbacks sees the same code from every request in this class.
                            changeRecordCallback.onError(2, error.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
