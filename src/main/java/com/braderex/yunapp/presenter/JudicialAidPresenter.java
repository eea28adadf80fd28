/*
 * Fetches a page of legal-aid records for a company and passes the payload to a callback set
 * through setCallback. findJudicialAid runs the request on an IO thread and delivers the result on
 * the main thread. disposeAll runs the base cleanup, drops the callback and disposes the latest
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
import com.braderex.yunapp.bean.JudicialAidBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JudicialAidPresenter extends BasePresenter {
    /**
     * Raw callback type, so the JudicialAidBean payload reaches onSuccess without a type check. It
     * stays null until setCallback is called.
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
     * 获取法务援助数据
     */
    public void findJudicialAid(String companyName, final Context context, String pageSize, String pageNumber) {
        // pageSize and pageNumber are forwarded as strings without parsing, after the company
        // name.
        ApiServiceHolder.getApiServiceApp()
                .findJudicialAssistance(UserUtils.getToken(context), companyName, pageSize, pageNumber)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<JudicialAidBean>>(context) {
                    @Override
                    public void onResult(final ResponseData<JudicialAidBean> responseData) {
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
                            callback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // The subscription is kept here and also handed to the base presenter, so
                        // disposeAll can dispose it directly.
                        disposable = d;
                        addDisposable(disposable);
                    }
                });
    }
}
