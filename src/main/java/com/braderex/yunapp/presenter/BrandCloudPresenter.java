/*
 * Fetches one brand-cloud record by id using the user's token and reports the outcome to the
 * BrandCloudView given to the constructor. The request runs on the io scheduler and delivers on
 * the main thread. Its subscription is registered so disposeAll can cancel it.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.presenter.view.BrandCloudView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BrandCloudPresenter extends BasePresenter {

    public BrandCloudView brandCloudView;

    public BrandCloudPresenter(BrandCloudView brandCloudView) {
        this.brandCloudView = brandCloudView;
    }

    /**
     * On success only the response message reaches getOkData, not any data payload. A null
     * response produces no call to the view at all. A failure passes the raw throwable message to
     * getNoData without ErrorMessage formatting.
     */
    public void loadBrandCloud(Context mContext, String id){
        ApiServiceHolder.getApiServiceApp()
                .getBrandCloud(UserUtils.getToken(mContext), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(mContext) {
                    @Override
                    public void onResult(ResponseData data) {
                        if (data != null){
                            brandCloudView.getOkData(data.getMessage());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        brandCloudView.getNoData(throwable.message);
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

    @Override
    public void disposeAll() {
        super.disposeAll();
    }
}
