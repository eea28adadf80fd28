/*
 * Fetches the annual report list for one order and forwards it to a single view callback supplied
 * at construction. loadAnnualReport sends the request with the user's token on an RxJava IO thread
 * and delivers the outcome on the Android main thread, so the callback can update views directly.
 * The observer keeps the latest subscription in a field and also registers it with the base
 * presenter. disposeAll runs the inherited cleanup, drops the callback and disposes that field,
 * after which a late response is ignored.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.AnnualReportsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 获取年报接口
 */
public class AnnualReportPresenter extends BasePresenter{
    /**
     * Holds only the most recent request's handle; each new call to loadAnnualReport overwrites
     * it.
     */
    private Disposable disposable;
    private IDataCallBack callBack;

    public AnnualReportPresenter(IDataCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        // There is no setter, so once the constructor-supplied callback is cleared this instance
        // cannot report again; create a new presenter instead.
        if (callBack != null)
            callBack = null;
        if (disposable != null)
            disposable.dispose();
    }

    //获取年报
    public void loadAnnualReport(String orderNo, final Context context){
        ApiServiceHolder.getApiServiceApp().findAnnualReport(UserUtils.getToken(context),orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<AnnualReportsBean>>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<List<AnnualReportsBean>> response) {
                        // A null response reaches no callback method at all, so the view gets
                        // neither success nor error.
                        if (response != null)
                            if (callBack != null)
                                callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (callBack != null){
                            // The code is always 0 here; only the message from the throwable tells
                            // one failure from another.
                            callBack.onError(0, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
