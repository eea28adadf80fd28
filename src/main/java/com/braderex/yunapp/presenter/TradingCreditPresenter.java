/*
 * Loads a company's trading credit data for a time range and passes the payload to a callback set
 * through setCallback. getTradingCredit runs the request on an IO thread and delivers the result
 * on the main thread. disposeAll runs the base cleanup, drops the callback and disposes the latest
 * request.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.TradingCreditBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 交易征信
 */

public class TradingCreditPresenter extends BasePresenter {
    /**
     * Raw callback type, so the TradingCreditBean payload reaches onSuccess without a type check.
     * It stays null until setCallback is called.
     */
    private IDataCallBack callback;
    private Disposable disposable;

    public void setCallback(IDataCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (callback != null) {
            callback = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 获取交易征信数据
     */
    public void getTradingCredit(String companyId, String startTime, String endTime, final Context context) {
        // companyId, startTime and endTime are forwarded as given, with no check of their format
        // or order.
        ApiServiceHolder.getApiServiceApp()
                .getTradingCreditInfo(UserUtils.getToken(context), companyId, startTime, endTime)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<TradingCreditBean>>(context) {
                    @Override
                    public void onResult(final ResponseData<TradingCreditBean> responseData) {
                        // Only the wrapper is null-checked, so onSuccess can receive a null
                        // payload.
                        if (responseData != null) {
                            if (callback != null) {
                                callback.onSuccess(responseData.getData());
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null) {
                            // Errors always use code 0 together with the message text.
                            callback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Kept in a field so disposeAll can dispose this request itself, and also
                        // handed to the base presenter.
                        disposable = d;
                        addDisposable(disposable);
                    }
                });
    }
}
