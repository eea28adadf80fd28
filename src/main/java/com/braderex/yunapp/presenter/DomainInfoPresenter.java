/*
 * Fetches domain information for an id with the user's token and hands the unwrapped
 * DomainInfoEntity to the callback given to the constructor. The request runs on the IO scheduler,
 * is observed on the main thread and is registered with addDisposable. disposeAll drops the
 * callback before calling the base cleanup.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.DomainInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DomainInfoPresenter extends BasePresenter {

    /**
     * Assigned only in the constructor and has no setter. Once disposeAll nulls it, this instance
     * delivers nothing again, and a new presenter is needed.
     */
    private IDataCallBack<DomainInfoEntity> domainCallBack;

    public DomainInfoPresenter(IDataCallBack<DomainInfoEntity> domainCallBack) {
        this.domainCallBack = domainCallBack;
    }

    public void loadDomainInfo(String id, Context context) {
        ApiServiceHolder.getApiServiceApp().getDomainById(UserUtils.getUserToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<DomainInfoEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<DomainInfoEntity> value) {
                        if (domainCallBack != null) {
                            domainCallBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {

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

    @Override
    public void disposeAll() {
        domainCallBack = null;
        super.disposeAll();
    }
}
