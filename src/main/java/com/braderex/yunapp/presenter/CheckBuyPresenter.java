/*
 * Asks the backend whether the signed-in user may buy a given project, and hands the raw response
 * to a callback set through setCallback. checkCanBuy runs the request on an IO thread and delivers
 * the result on the main thread. disposeAll clears the callback, so results that arrive afterwards
 * are dropped.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckBuyPresenter extends BasePresenter {

    /**
     * Optional listener. Every delivery checks it for null, so results arriving before setCallback
     * or after disposeAll are discarded without notice.
     */
    private IDataCallBack<ResponseData> callback;

    public void setCallback(IDataCallBack<ResponseData> callback) {
        this.callback = callback;
    }

    public void checkCanBuy(final Context context, String projectId) {
        ApiServiceHolder.getApiServiceApp()
                .checkCanBuyHuiXin(UserUtils.getToken(context), projectId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData responseData) {
                        if (callback != null && responseData != null) {
                            callback.onSuccess(responseData);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (callback != null) {
                            // Failures always report code 0, so the listener can tell them apart
                            // only by the message text.
                            callback.onError(0, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // The subscription is passed to the base presenter's addDisposable instead
                        // of being kept in a field here.
                        addDisposable(disposable);
                    }
                });
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        callback = null;
    }
}
