/*
 * Looks up two kinds of records for an order, certificate proof entries and service and file
 * entries, each through its own request method and its own callback. Callbacks are set through
 * setters before the request is made; if one is left unset, that request's outcome goes nowhere.
 * Each request carries the user's token, runs on an RxJava IO thread and reports on the Android
 * main thread. Subscription handles are handed to the base presenter, and disposeAll clears both
 * callbacks after the inherited cleanup so that late results are dropped.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CertProveInfoBean;
import com.braderex.yunapp.bean.ServerAndFileBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 证书及文档查询
 */
public class CertAndFilePresenter extends BasePresenter{

    private Disposable disposable;
    /**
     * Receives only the outcomes of queryServerAndFileInfo.
     */
    private IDataCallBack serverFileCallBack;
    /**
     * Receives only the outcomes of queryCertProveInfo.
     */
    private IDataCallBack certProveCallBack;

    public void setServerFileCallBack(IDataCallBack callBack) {
        this.serverFileCallBack = callBack;
    }

    public void setCertProveCallBack(IDataCallBack callBack) {
        this.certProveCallBack = callBack;
    }

    @Override
    public void disposeAll() {
        // The base cleanup runs before the callbacks are cleared, and both callbacks are cleared
        // together whichever request is still pending.
        super.disposeAll();
        if (serverFileCallBack != null)
            serverFileCallBack = null;
        if (certProveCallBack != null)
            certProveCallBack = null;
    }

    //查询证书信息列表
    public void queryCertProveInfo(final Context context, String regOrder){
        // regOrder is sent as given after the token; nothing here checks it for null or empty
        // values.
        ApiServiceHolder.getApiServiceApp().queryCertProveInfo(UserUtils.getToken(context),regOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<CertProveInfoBean>>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // The handle goes only to the inherited addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<List<CertProveInfoBean>> response) {
                        // A null body is treated as a failure: the view gets code 0 and an empty
                        // message, exactly what onFailed sends, so it cannot tell the two cases
                        // apart.
                        if (response == null){
                            if (certProveCallBack != null)
                                certProveCallBack.onError(0, "");
                        }else {
                            if (certProveCallBack != null)
                                certProveCallBack.onSuccess(response.getData());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (certProveCallBack != null){
                            // The throwable's message is not passed on, so every failure here
                            // reads as code 0 with empty text.
                            certProveCallBack.onError(0, "");
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    //查询服务及文件信息
    public void queryServerAndFileInfo(final Context context, String orderNo){
        // Same flow as queryCertProveInfo, but keyed by orderNo and reported to
        // serverFileCallBack.
        ApiServiceHolder.getApiServiceApp().queryServerAndFileInfo(UserUtils.getToken(context),orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<ServerAndFileBean>>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<List<ServerAndFileBean>> response) {
                        if (response == null){
                            if (serverFileCallBack != null)
                                serverFileCallBack.onError(0, "");
                        }else {
                            // Only the wrapper's nullness is checked; getData() is forwarded to
                            // the view without inspection.
                            if (serverFileCallBack != null)
                                serverFileCallBack.onSuccess(response.getData());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (serverFileCallBack != null){
                            serverFileCallBack.onError(0, "");
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
