/*
 * Asks the server to mail a patent report for an application to the given address, and reports the
 * outcome to the callback passed to the constructor. The call carries the token from UserUtils,
 * runs on RxJava's io scheduler, and the result arrives on the Android main thread through a
 * BaseObserver. This class does not override disposeAll, so the callback stays set for the
 * presenter's whole lifetime.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 专利邮箱接收报告
 */

public class PatentEmailReportPresenter extends BasePresenter {

    /**
     * Set once by the constructor and called without a null check, so it must be non-null whenever
     * a result arrives.
     */
    private IDataCallBack callback;
    private String tag = EmailReportPresenter.class.getSimpleName();

    /**
     * 构造方法
     * @param callBack
     */
    public PatentEmailReportPresenter(IDataCallBack callBack){
        this.callback = callBack;
    }


    public void sendPatentEmailReport(String applyCode, String email, final Context context){
        ApiServiceHolder.getApiServiceApp().sendPatentEmailReport(UserUtils.getToken(context),applyCode,email)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData baseInfoModeMode) {
                        // On success the callback gets the response's message, not its data, so it
                        // receives whatever text the server put there.
                        PatentEmailReportPresenter.this.callback.onSuccess(baseInfoModeMode.getMessage());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        ErrorMessage error = new ErrorMessage(e.message, 2);
                        // Every failure is reported with code 2, whatever the exception's own code
                        // is. The message comes from a ErrorMessage built from the exception
                        // text.
                        PatentEmailReportPresenter.this.callback.onError(2, error.getErrorMsg());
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
