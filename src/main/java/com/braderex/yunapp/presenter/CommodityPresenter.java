/*
 * Loads three kinds of product data: a commodity detail by numeric id, a combination detail by id,
 * and a page of special products for a query. Each request adds the user's token, runs on the io
 * scheduler, delivers on the main thread and registers its subscription. Results go to one of
 * three callback fields set through the setters. disposeAll cancels the requests first and then
 * clears all three fields.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.bean.SpecialProductBean;
import com.braderex.yunapp.bean.ZuHeDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommodityPresenter extends BasePresenter {

    private IDataCallBack<CommodityDetailBean> commodityDetailCallBack;
    private IDataCallBack<ZuHeDetailBean> zuHeDetailCallBack;
    private IDataCallBack<List<SpecialProductBean>> specialProductCallBack;

    public void setZuHeDetailCallBack(IDataCallBack<ZuHeDetailBean> zuHeDetailCallBack) {
        this.zuHeDetailCallBack = zuHeDetailCallBack;
    }

    public void setCommodityDetailCallBack(IDataCallBack<CommodityDetailBean> commodityDetailCallBack) {
        this.commodityDetailCallBack = commodityDetailCallBack;
    }

    public void setSpecialProductCallBack(IDataCallBack<List<SpecialProductBean>> specialProductCallBack) {
        this.specialProductCallBack = specialProductCallBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (commodityDetailCallBack != null) {
            commodityDetailCallBack = null;
        }
        if (zuHeDetailCallBack != null) {
            zuHeDetailCallBack = null;
        }
        specialProductCallBack = null;
    }

    /**
     * A null response produces no callback at all, so the screen keeps whatever it showed before.
     * Failures report code 0 with getErrorMsg text.
     */
    public void loadCommodityDetail(Long id, Context mContext) {
        ApiServiceHolder.getApiServiceApp()
                .getCommodityDetail(UserUtils.getToken(mContext), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CommodityDetailBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<CommodityDetailBean> data) {
                        if (data != null && commodityDetailCallBack != null) {
                            commodityDetailCallBack.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (commodityDetailCallBack != null) {
                            commodityDetailCallBack.onError(0, throwable.getErrorMsg());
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
     * On success the combination detail payload goes to zuHeDetailCallBack. A null response is
     * ignored without any callback, and failures report code 0 with getErrorMsg text.
     */
    public void loadBrandCloudZuHe(Context mContext, Long id){
        ApiServiceHolder.getApiServiceApp()
                .getBrandCloudZuHe(UserUtils.getToken(mContext), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ZuHeDetailBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<ZuHeDetailBean> data) {
                        if (data != null){
                            zuHeDetailCallBack.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (zuHeDetailCallBack != null){
                            zuHeDetailCallBack.onError(0, throwable.getErrorMsg());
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
     * query and pageNo are passed as strings exactly as given. The callback receives only the list
     * for this page, and the presenter keeps nothing between calls, so combining pages is left to
     * the caller.
     */
    public void loadSpecialProducts(Context mContext, String query, String pageNo){
        ApiServiceHolder.getApiServiceApp()
                .getSpDetail(query, pageNo, UserUtils.getToken(mContext))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<SpecialProductBean>>>(mContext) {
                    @Override
                    public void onResult(ResponseData<List<SpecialProductBean>> data) {
                        // Unlike the two detail loaders, this method reports a null response as
                        // onError with code 0 and empty text instead of ignoring it.
                        if (data == null){
                            if (specialProductCallBack != null) {
                                specialProductCallBack.onError(0, "");
                            }
                        }else {
                            if (specialProductCallBack != null) {
                                specialProductCallBack.onSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (specialProductCallBack != null) {
                            specialProductCallBack.onError(0, throwable.getErrorMsg());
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
