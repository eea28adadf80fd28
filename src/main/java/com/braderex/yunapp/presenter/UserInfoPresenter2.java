/*
 * Sends profile changes to the server: a generic key and value, the nickname, or the industry.
 * Every result goes through the one String callback passed to the constructor. Each call adds the
 * user's token, runs on the io scheduler, delivers on the main thread and registers its
 * subscription, so disposeAll can cancel it before the callback is dropped. Success always hands
 * over the response message rather than a data payload, and failures send code 0 with getErrorMsg
 * text.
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

public class UserInfoPresenter2 extends BasePresenter  {

    private IDataCallBack<String> callBack;

    public UserInfoPresenter2(IDataCallBack<String> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        callBack = null;
    }

    /**
     * key and value are passed to the server unchanged, together with the token. A null response
     * is reported as onError with code 0 and empty text.
     */
    public void changeUserInfo(String key,  String value, Context mContext){
        ApiServiceHolder.getApiServiceApp()
                .changeUserInfo(UserUtils.getToken(mContext), key, value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(mContext) {
                    @Override
                    public void onResult(ResponseData data) {
                        if (data == null && callBack != null) {
                            callBack.onError(0,"");
                        }
                        if (callBack != null){
                            callBack.onSuccess(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (callBack != null) {
                            callBack.onError(0,throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Same callback and reporting as changeUserInfo, for the nickname only.
     */
    public void changeNickName(String value, Context mContext) {

        ApiServiceHolder.getApiServiceApp()
                .changeNickName(UserUtils.getToken(mContext), value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(mContext) {
                    @Override
                    public void onResult(ResponseData data) {
                        if (data == null && callBack != null) {
                            callBack.onError(0,"");
                        }
                        if (callBack != null){
                            callBack.onSuccess(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (callBack != null) {
                            callBack.onError(0,throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Sends the current industry, the chosen industry and a code together.
     */
    public void updateIndustry(String currIndustry, String industry, String code,Context mContext) {
        ApiServiceHolder.getApiServiceApp()
                .updateIndustry(UserUtils.getToken(mContext), currIndustry, industry, code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(mContext) {
                    @Override
                    public void onResult(ResponseData data) {
                        if (data == null && callBack != null) {
                            callBack.onError(0, "");
                        }
                        // A response code other than 1, for example 0, is reported through onError
                        // with the server's message.
                        if (data.getCode().intValue() != 1){
                            callBack.onError(0, data.getMessage());
                        }
                        if (callBack != null) {
                            callBack.onSuccess(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (callBack != null) {
                            callBack.onError(0,throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }
}
