/*
 * Fetches one page of administrative punishment records for a keyNo with the user's token and
 * hands the payload to the callback given at construction. The request runs on the io scheduler
 * and reports on the main thread. The latest subscription is kept in requestDisposable and also
 * passed to addDisposable, and disposeAll disposes it and drops the callback.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.AdminStrativeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 行政处罚信息Presenter
 */
public class AdministrativePunishmentPresenter extends BasePresenter {
    
    private IDataCallBack callback;
    /**
     * Holds only the most recent request; calling loadAdministrativePunishment again overwrites
     * it, so earlier subscriptions are reachable only through what was passed to addDisposable.
     */
    private Disposable requestDisposable;

    public AdministrativePunishmentPresenter(IDataCallBack callback) {
        super();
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
     * The argument order differs from the service call, which takes the token first, then keyNo,
     * page and size.
     */
    public void loadAdministrativePunishment(String keyNo, String page, String size, Context context) {
        ApiServiceHolder.getApiServiceApp().findAdministrativePunishment(UserUtils.getToken(context), keyNo, page, size).subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseData<AdminStrativeBean>>(context) {
            @Override
            public void onResult(ResponseData<AdminStrativeBean> data) {
                // A null response calls nothing, so the callback gets neither success nor error in
                // that case.
                if (null != data) {
                    if (callback != null) {
                        callback.onSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (null != callback) {
                    // The error code is always 0; only the throwable's message is passed on.
                    callback.onError(0, throwable.getErrorMsg());
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                requestDisposable = disposable;
                addDisposable(disposable);
            }
        });
    }

}
