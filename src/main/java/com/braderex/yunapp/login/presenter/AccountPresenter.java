/*
 * Fetches the logged-in user's account information with the stored token and passes the result, or
 * the failure message, to an IUserAccountCB callback. The request runs on the IO scheduler, and
 * its results are delivered on the Android main thread. Each subscription is registered through
 * addDisposable so that disposeAll can cancel it. disposeAll then drops the callback, and any
 * result that arrives afterwards is discarded.
 */
package com.braderex.yunapp.login.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IUserAccountCB;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.login.LoginServiceProvider;
import com.braderex.yunapp.login.model.AccountInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter {

    private IUserAccountCB<String> stringCallback;
    private IUserAccountCB<AccountInfoEntity> callback;

    public AccountPresenter(IUserAccountCB<AccountInfoEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        // Pending requests are cancelled first and the callback is cleared afterwards, so a late
        // result finds it null and is dropped.
        super.disposeAll();

        callback = null;
    }

    public void loadAccountInfo(Context context) {
        LoginServiceProvider.getApiService()
                .userAccount(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<AccountInfoEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<AccountInfoEntity> accountInfoEntityResponseData) {
                        // A null response is silently ignored; only its data part, which may
                        // itself be null, reaches the callback.
                        if (accountInfoEntityResponseData != null) {
                            if (callback != null) {
                                callback.getOkData(accountInfoEntityResponseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // Only the message is forwarded; the error code is not passed on.
                        if (callback != null)
                            callback.getNoData(e.message);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the disposable lets disposeAll cancel this request when the
                        // screen goes away.
                        addDisposable(d);
                    }
                });
    }
}
