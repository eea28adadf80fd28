/*
 * Loads a trademark risk report and asks whether the user may read reports, both with the token
 * from UserUtils.getUserToken. Requests run on the RxJava IO scheduler and are observed on the
 * Android main thread. Each operation reports to its own callback, set with its setter before the
 * call. If that callback is still null, the result is silently dropped. disposeAll runs the base
 * cleanup and then clears both callbacks.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.TrademarkReportBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des: 商标报告相关内容交互
 */

public class TrademarkReportPresenter extends BasePresenter {

    /**
     * Receives the report data as the server returned it, which may itself be null, or an empty
     * string when the response is null.
     */
    private IDataCallBack reportCallback;
    /**
     * Receives the server's answer to the read-permission check, untyped.
     */
    private IDataCallBack canReadCallback;

    public void setReportCallback(IDataCallBack reportCallback) {
        this.reportCallback = reportCallback;
    }

    public void setCanReadCallback(IDataCallBack canReadCallback) {
        this.canReadCallback = canReadCallback;
    }

    /**
     * 获取商标风险报告
     * @param context
     * @param reportType
     * @param status
     * @param trademarkType
     */
    public void loadTrademarkReport(Context context,String reportType,String status,String trademarkType){
        // reportType, status and trademarkType are forwarded unchanged after the token.
        ApiServiceHolder.getApiServiceApp()
                .trademarkRiskReport(UserUtils.getUserToken(context),reportType,status,trademarkType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<TrademarkReportBean>>(context) {
                    @Override
                    public void onResult(ResponseData<TrademarkReportBean> response) {
                        // A null response is turned into a success carrying an empty string rather
                        // than an error. The callback must therefore handle a TrademarkReportBean,
                        // null data, or a String.
                        if (response != null){
                            if (reportCallback != null){
                                reportCallback.onSuccess(response.getData());
                            }
                        }else {
                            if (reportCallback != null){
                                reportCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                       if (reportCallback != null){
                           // Failures pass the throwable's code together with its getErrorMsg
                           // text.
                           reportCallback.onError(throwable.code,throwable.getErrorMsg());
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


    /**
     * 判断是否可以查看报告
     * @param context
     */
    public void checkCanReadReport(Context context){
        // Only the token is sent. The response type is raw, so getData() reaches the callback as a
        // plain Object.
        ApiServiceHolder.getApiServiceApp()
                .canReadTrademarkReport(UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        // As in loadTrademarkReport, a null response becomes onSuccess with an
                        // empty string.
                        if (response != null){
                            if (canReadCallback != null){
                                canReadCallback.onSuccess(response.getData());
                            }
                        }else {
                            if (canReadCallback != null){
                                canReadCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (canReadCallback != null){
                            canReadCallback.onError(throwable.code,throwable.getErrorMsg());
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

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (reportCallback != null){
            reportCallback = null;;
        }
        if (canReadCallback != null){
            canReadCallback = null;
        }
    }
}
