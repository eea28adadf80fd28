/*
 * Fetches legal-action records for an enterprise and hands the decoded FindLegalActionBean to a
 * callback set by the caller. The request runs on an IO thread and its result is observed on the
 * Android main thread. The caller sets the callback through setLegalActionCallBack before calling
 * loadLegalAction. disposeAll then drops the callback and disposes the tracked request, so the
 * null check in the handler skips any later delivery.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.FindLegalActionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 法律诉讼
 */

public class LegalActionPresenter extends BasePresenter{

    private IDataCallBack legalActionCallBack;

    /**
     * Disposable of the most recent loadLegalAction request. Each call overwrites it, so the
     * direct dispose in disposeAll reaches only the latest one.
     */
    private Disposable subscription;

    public void setLegalActionCallBack(IDataCallBack legalActionCallBack) {
        this.legalActionCallBack = legalActionCallBack;
    }

    @Override
    public void disposeAll() {
        // Base cleanup runs first, then the callback is dropped so a response still in flight
        // finds it null and is not delivered.
        super.disposeAll();
        if (legalActionCallBack != null){
            legalActionCallBack = null;
        }
        if (subscription != null){
            subscription.dispose();
        }
    }

    public void loadLegalAction(String enterpriseName, Context aty,String isPersonal,String pageSize) {
        // The token is read from the context on the calling thread. The network call runs on the
        // IO scheduler and its result is observed on the Android main thread, so the callback may
        // touch views.
        ApiServiceHolder.getApiServiceApp().findLegalAction(UserUtils.getToken(aty), enterpriseName,isPersonal,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FindLegalActionBean>>(aty) {
                    @Override
                    public void onResult(ResponseData<FindLegalActionBean> responseData) {
                        // A null response is ignored: neither onSuccess nor onError is sent.
                        if (responseData != null){
                            if(legalActionCallBack != null){
                                legalActionCallBack.onSuccess(responseData.getData());
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (legalActionCallBack != null) {
                            // Errors always carry code 0 with the message taken from the wrapped
                            // throwable.
                            legalActionCallBack.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Kept in the field for disposeAll and also passed to addDisposable on the
                        // base presenter.
                        subscription = disposable;
                        addDisposable(subscription);
                    }
                });
    }
}
