/*
 * Loads the companies linked to a radar entry in two forms: a list of RadarCompanyBean and a
 * single RadarCompanyBeanNew. Both methods send the o and t_id values plus the user's token, run
 * the request on the io scheduler and report on the main thread to their own typed callback. A
 * result is dropped when the envelope is null or the callback is unset, and disposeAll clears both
 * callbacks after the base teardown so that responses arriving later go nowhere. RadarPresenter
 * sends the same two requests but handles a null envelope differently.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.RadarCompanyBean;
import com.braderex.yunapp.bean.RadarCompanyBeanNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RadarCompanyPresenter extends BasePresenter {

    /**
     * Typed receiver for the list form; it must be set before loadRadarCompany runs or the result
     * is discarded.
     */
    private IDataCallBack<List<RadarCompanyBean>> companyListCallback;
    /**
     * Typed receiver for the single-object form that loadRadarCompanyNew returns.
     */
    private IDataCallBack<RadarCompanyBeanNew> companyCallback;

    public void setCompanyListCallback(IDataCallBack<List<RadarCompanyBean>> companyListCallback) {
        this.companyListCallback = companyListCallback;
    }

    public void setCompanyCallback(IDataCallBack<RadarCompanyBeanNew> companyCallback) {
        this.companyCallback = companyCallback;
    }

    @Override
    public void disposeAll() {
        // Base teardown runs first, then both callbacks are cleared; onResult and onFailed test
        // them for null, so any later response is ignored.
        super.disposeAll();
        if (companyListCallback!=null) {
            companyListCallback = null;
        }
        if (companyCallback!=null) {
            companyCallback = null;
        }

    }

    /**
     * o and t_id are sent before the token, in the order they are received.
     */
    public void loadRadarCompany(Context context, String o, String t_id){
        ApiServiceHolder.getApiServiceApp().getRadarCompany(o, t_id, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<RadarCompanyBean>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<RadarCompanyBean>> listResponseData) {
                        // A single guard covers both cases: a null envelope or a missing callback
                        // ends the call quietly, without taking the error path.
                        if (listResponseData == null||companyListCallback == null) {
                            return;
                        }
                        companyListCallback.onSuccess(listResponseData.getData());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (companyListCallback!=null) {
                            // Every failure is reported with the fixed code 2 and the throwable's
                            // message wrapped in an ErrorMessage.
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            companyListCallback.onError(2,error.getMessage());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // The subscription goes only to the base presenter, and no field keeps it.
                        addDisposable(d);
                    }
                });
    }
    /**
     * Same flow as loadRadarCompany, but it calls getRadarCompanyNew and delivers a single
     * RadarCompanyBeanNew to companyCallback.
     */
    public void loadRadarCompanyNew(Context context, String o, String t_id){
        ApiServiceHolder.getApiServiceApp().getRadarCompanyNew(o, t_id, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<RadarCompanyBeanNew>>(context) {
                    @Override
                    public void onResult(ResponseData<RadarCompanyBeanNew> listResponseData) {
                        if (listResponseData == null||companyCallback == null) {
                            return;
                        }
                        companyCallback.onSuccess(listResponseData.getData());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (companyCallback!=null) {
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            // Failure handling matches the list form: fixed code 2 with the raw
                            // message wrapped in ErrorMessage.
                            companyCallback.onError(2,error.getMessage());
                        }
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
}
