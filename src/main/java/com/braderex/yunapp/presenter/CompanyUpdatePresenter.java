/*
 * Sends two requests keyed by a company id, updateCompany and queryUpdateCompany, each with the
 * user's token from the given Context, run on the IO scheduler and observed on the main thread.
 * Only queryUpdateCompany reports anything, and it does so through the single callBack installed
 * by setCallBack. disposeAll clears that callback after the base cleanup.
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

public class CompanyUpdatePresenter extends BasePresenter {

    /**
     * Raw IDataCallBack shared by every queryUpdateCompany call. It is null until setCallBack runs
     * and null again after disposeAll.
     */
    private IDataCallBack callBack;

    public void setCallBack(IDataCallBack callBack) {
        this.callBack = callBack;
    }

    public void updateCompany(Context context, String companyId) {
        ApiServiceHolder.getApiServiceApp().updateCompany(UserUtils.getUserToken(context), companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData value) {

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                    }
                });
    }

    public void queryUpdateCompany(Context context, String companyId) {
        // The callBack field is read when the response arrives, not when the request starts.
        // setCallBack therefore only has to run before the response comes back, and the receiver
        // current at that moment is the one notified.
        ApiServiceHolder.getApiServiceApp().queryUpdateCompany(UserUtils.getUserToken(context), companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData value) {
                        if (callBack != null) {
                            if (value != null) {
                                callBack.onError(value.getCode(), (String) value.getData());
                            } else {
                                callBack.onSuccess(value.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable value) {
                        if (callBack != null) {
                            callBack.onSuccess(value);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                    }
                });
    }

    /**
     * Clearing callBack after the base cleanup makes any queryUpdateCompany response that still
     * arrives skip delivery through the handler's null check.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        callBack = null;
    }
}
