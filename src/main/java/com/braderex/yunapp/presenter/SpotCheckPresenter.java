/*
 * Loads a page of spot-check records for one service and passes the unwrapped SpotCheckBean to an
 * IDataCallBack set through setSpotCheckCallback. The request runs on the IO scheduler and is
 * observed on the Android main thread. Set the callback before calling loadSpotCheck, because
 * results are dropped while it is null. disposeAll clears the callback and disposes the last
 * stored subscription.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle.ResponeThrowable;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.SpotCheckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/***
 * 抽查服务
 */
public class SpotCheckPresenter extends BasePresenter {
    /**
     * Receives both outcomes; it is null before the setter is called and again after disposeAll.
     */
    private IDataCallBack spotCheckCallback;
    /**
     * Holds only the latest request's subscription; each call overwrites it.
     */
    private Disposable disposable;

    public void setSpotCheckCallback(IDataCallBack spotCheckCallback) {
        this.spotCheckCallback = spotCheckCallback;
    }

    @Override
    public void disposeAll() {
        // The base cleanup runs first, then the callback is nulled, and then the stored
        // subscription is disposed.
        super.disposeAll();
        if (this.spotCheckCallback != null) {
            this.spotCheckCallback = null;
        }

        if (disposable != null) {
            disposable.dispose();
        }
    }

    //抽查服务
    public void loadSpotCheck(String serve_id, String page, String count, final Context context) {

        // serve_id, page and count are sent as strings after the token; each call fetches one
        // page, and nothing is kept between pages.
        ApiServiceHolder.getApiServiceApp().findSpotCheck(UserUtils.getToken(context), serve_id, page, count).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SpotCheckBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // The subscription is stored here and also registered through
                        // addDisposable.
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<SpotCheckBean> responseData) {
                        // A null response ends without any callback.
                        if (null == responseData) {
                            return;
                        }
                        if (null != spotCheckCallback){
                            // A page with null data is still passed to onSuccess.
                            spotCheckCallback.onSuccess(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ResponeThrowable responeThrowable) {
                        if (spotCheckCallback != null){
                            // The failure is reported with code 0 and the getErrorMsg text.
                            spotCheckCallback.onError(0,responeThrowable.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
