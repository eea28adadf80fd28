/*
 * Loads two token-authenticated HuiFenQi records, the general info and the this-year data, and
 * passes each to a listener set beforehand. Both requests run on the IO scheduler and report on
 * the Android main thread. A null response becomes onError(0, ""), and a failure becomes
 * onError(0, message), so the reported code is 0 in every error case. disposeAll clears both
 * listeners after the base cleanup, and responses that arrive later are ignored.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.HuiFenQiLastBean;
import com.braderex.yunapp.bean.HuiFenQiThisYearBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 惠分期
 */
public class HuiFenQiPresenter extends BasePresenter {


    /**
     * Raw types: the info listener receives a HuiFenQiLastBean and the this-year listener a
     * HuiFenQiThisYearBean, and each must cast.
     */
    private IDataCallBack huiFenQiThisYearCallBack;
    private IDataCallBack huiFenQiInfoCallBack;
    private Disposable subscription;

    public void setHuiFenQiInfoCallBack(IDataCallBack huiFenQiInfoCallBack) {
        this.huiFenQiInfoCallBack = huiFenQiInfoCallBack;
    }

    public void setHuiFenQiThisYearCallBack(IDataCallBack huiFenQiThisYearCallBack) {
        this.huiFenQiThisYearCallBack = huiFenQiThisYearCallBack;
    }



    /**
     * Nulling the listeners after the base cleanup means a response still in flight finds no
     * target and is dropped by the guards below.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        if(huiFenQiThisYearCallBack != null) {
            huiFenQiThisYearCallBack = null;
        }
        if(huiFenQiInfoCallBack != null){
            huiFenQiInfoCallBack = null;
        }
    }

    /**
     * 获取惠分期信息
     */
    public void loadHuiFenQiInfo(Context context) {
        // The token is read from the context when the call is made, so a login change afterwards
        // does not affect this request.
        ApiServiceHolder.getApiServiceApp().getHuiFenQiInfo(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<HuiFenQiLastBean>>(context) {

                    @Override
                    public void onResult(ResponseData<HuiFenQiLastBean> response) {
                        if (response != null) {
                            if (huiFenQiInfoCallBack != null) {
                                huiFenQiInfoCallBack.onSuccess(response.getData());
                            }
                        } else {
                            // A missing response is reported as an error with code 0 and an empty
                            // message rather than as success with null data.
                            if (huiFenQiInfoCallBack != null) {
                                huiFenQiInfoCallBack.onError(0, "");
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (huiFenQiInfoCallBack != null) {
                            // The code is always 0 here, even though the throwable carries its own
                            // code; only the message passes through.
                            huiFenQiInfoCallBack.onError(0, throwable.getErrorMsg());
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
     * 获取惠分期本年信息
     */
    public void loadHuiFenQiThisYear(Context context) {
        // Same flow as loadHuiFenQiInfo, but the payload is the this-year bean and it goes to the
        // other listener.
        ApiServiceHolder.getApiServiceApp().getHuiFenQiThisYear(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<HuiFenQiThisYearBean>>(context) {

                    @Override
                    public void onResult(ResponseData<HuiFenQiThisYearBean> response) {
                        if (response != null) {
                            if (huiFenQiThisYearCallBack != null) {
                                huiFenQiThisYearCallBack.onSuccess(response.getData());
                            }
                        } else {
                            if (huiFenQiThisYearCallBack != null) {
                                huiFenQiThisYearCallBack.onError(0, "");
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (huiFenQiThisYearCallBack != null) {
                            huiFenQiThisYearCallBack.onError(0, throwable.getErrorMsg());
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
