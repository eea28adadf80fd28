/*
 * Submits an industrial upgrade application and reports the outcome through a single String
 * callback. The request carries the user token, the company id, the rated type, number, enterprise
 * and address, and the contact type, name and phone. It runs on the IO scheduler and answers on
 * the main thread. disposeAll runs the base cleanup and then clears the callback.
 */
package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.search.SearchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 工业升级
 */
public class IndustrialUpgradingPresenter extends BasePresenter {

    private static final String TAG = "IndustrialUpgradingPresenter";

    private IDataCallBack<String> callback;

    public IDataCallBack<String> getCallback() {
        return callback;
    }

    public void setCallback(IDataCallBack<String> callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        callback = null;
    }

    /**
     * 提交工业申请
     *
     * @param companyId
     * @param ratedType
     * @param ratedNum
     * @param ratedEnterprise
     * @param ratedAddress
     * @param contactType
     * @param contactName
     * @param contactPhone
     * @param context
     */
    public void commitIndustrialUpgrade(String companyId, int ratedType, String ratedNum, String ratedEnterprise, String ratedAddress,
                                        int contactType, String contactName, String contactPhone, Context context) {
        SearchApiHolder.getSearchApi()
                .commitIndustrialUpgradingInfo(UserUtils.getUserToken(context), companyId, ratedType, ratedNum, ratedEnterprise, ratedAddress, contactType, contactName, contactPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> results) {
                        // Success passes the response message; a null response produces no call at
                        // all.
                        if (results != null && callback != null) {
                            callback.onSuccess(results.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null) {
                            // Failures always report code 0, dropping the throwable's own code,
                            // and pass only its error message.
                            callback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

}
