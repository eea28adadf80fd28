/*
 * Fetches a renewal information count for the signed-in user using only the token, and passes the
 * RenewInfoNumBean payload to a callback set through setCallback. Results arrive on the main
 * thread. disposeAll drops the callback and disposes requestDisposable when it is set.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.RenewInfoNumBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RenewInfoNumPresenter extends BasePresenter {
    private IDataCallBack callback;
    private Disposable requestDisposable;

    public RenewInfoNumPresenter() {
        super();
    }

    public void setCallback(IDataCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (callback != null) {
            callback = null;
        }

        if (requestDisposable != null) {
            requestDisposable.dispose();
        }

    }

    /**
     * Sends no query values besides the token taken from the context. Call setCallback first,
     * since a null callback drops both outcomes.
     */
    public void loadRenewInfoNum(Context context) {
        ApiServiceHolder.getApiServiceApp().getRenewInfoNum(UserUtils.getToken(context))
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObserver<ResponseData<RenewInfoNumBean>>(context) {
                   @Override
                   public void onResult(ResponseData<RenewInfoNumBean> data) {
                       // A null response calls nothing, so the callback sees neither success nor
                       // error.
                       if (null != data) {
                           if (callback != null) {
                               callback.onSuccess(data.getData());
                           }
                       }
                   }

                   @Override
                   public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                       if (null != callback) {
                           // Unlike the other presenters here, the throwable's own code is passed
                           // along with its message, so callers can branch on it.
                           callback.onError( throwable.code,throwable.getErrorMsg());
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
