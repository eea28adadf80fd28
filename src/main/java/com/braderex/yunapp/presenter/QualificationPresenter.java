/*
 * Requests qualification data for a type near a latitude and longitude, and passes the
 * QualificationBean to a callback set through setCallback. The request runs on RxJava's io
 * scheduler and is delivered on the Android main thread. The latest subscription is also kept in a
 * field, which disposeAll disposes directly after the inherited teardown and after clearing the
 * callback.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.QualificationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class QualificationPresenter extends BasePresenter {
    private IDataCallBack callback;
    /**
     * Holds only the latest subscription, because each new request overwrites it; every
     * subscription is also passed to addDisposable.
     */
    private Disposable disposable;

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (callback != null)
            callback = null;
        if (disposable != null)
            disposable.dispose();
    }

    public void setCallback(IDataCallBack callback) {
        this.callback = callback;
    }

    public void requestQualification(String type, Context context, String lat, String lng) {
        ApiServiceHolder.getApiServiceApp().findQualification(UserUtils.getToken(context), type, lat, lng)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<QualificationBean>>(context) {
                    @Override
                    public void onResult(ResponseData<QualificationBean> userData) {
                        // A null response ends here without any callback, so the caller sees
                        // neither success nor error for it.
                        if (null == userData) {
                            return;
                        }

                        if (callback != null) {
                            callback.onSuccess(userData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (null != callback) {
                            // Failures report code 0 with the exception's error message.
                            callback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposable = d;
                        addDisposable(disposable);
                    }
                });
    }
}
