/*
 * Cancels or requests trust for a trust domain identified by a code, and reports both outcomes
 * through the one callback given at construction. Each call sends the token from
 * UserUtils.getUserToken with the code, runs on the RxJava IO scheduler and is observed on the
 * Android main thread. Both operations share that callback, so a screen that starts both cannot
 * tell from the callback alone which one answered. disposeAll runs the base cleanup and then drops
 * the callback.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des:取消机构的信任处理
 */

public class TrustOrgPresenter extends BasePresenter {

    private String tag = TrustOrgPresenter.class.getSimpleName();
    /**
     * Shared by cancelTrustByOrgCode and fetchTrust; disposeAll sets it to null.
     */
    private IDataCallBack callback;

    private String orgCode;

    public TrustOrgPresenter(IDataCallBack callback) {

        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();

        if (callback != null){
            callback = null;
        }
    }

    /**
     * 取消主动邀请的一个信任域的信任
     * @param orgCode
     */
    public void cancelTrustByOrgCode(String orgCode,Context context){

        // Sends only the token and orgCode. The response is untyped and its data is never read.
        ApiServiceHolder.getApiServiceApp().cancelTrustByOrgCode(UserUtils.getUserToken(context),orgCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        // On success the server's message, not the data, goes to onSuccess. A null
                        // response sends nothing.
                        if (response != null && callback != null){
                            callback.onSuccess(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // This logs getErrorMsg, while the callback below gets text built from the
                        // message field.
                        LogUtils.log(tag + "--Fail--",throwable.getErrorMsg());

                        if (callback != null){
                            // Every failure is reported with code 2. The text comes from
                            // getMessage of an ErrorMessage of type 2.
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message, 2);
                            callback.onError(2, errorMessage.getMessage());
                        }

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                    // Hands the subscription to addDisposable from BasePresenter.
                    addDisposable(d);
                    }
                });
    }

    /*
    * 主动邀请一个信任域
    * */
    public void fetchTrust(String code,Context context){

        // Invites a trust domain directly by code. Success is handled the same way as in
        // cancelTrustByOrgCode.
        ApiServiceHolder.getApiServiceApp().getTrustDirectly(UserUtils.getUserToken(context),code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        if (response != null && callback != null){
                            callback.onSuccess(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {

                        // Logs the throwable's message field under the class tag, then reports
                        // code 2 through the shared callback, as the cancel call does.
                        LogUtils.log(tag + "--Fail--",throwable.message);

                        if (callback != null){
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message,2);
                            callback.onError(2, errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                        // Hands the subscription to addDisposable from BasePresenter.
                        addDisposable(d);

                    }
                });
    }
}
