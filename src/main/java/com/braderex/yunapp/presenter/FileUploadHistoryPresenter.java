/*
 * Fetches the signed-in user's upload history for a range given by from and limit, and hands the
 * result to one registered listener. A caller sets the listener with setHistoryCallback and then
 * calls getUploadHistory. The request runs on an RxJava IO thread, and the listener is called on
 * the Android main thread. disposeAll runs the base cleanup and then clears the listener, so a
 * result that arrives afterwards hits the null checks and is dropped.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.FileUploadHistoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FileUploadHistoryPresenter extends BasePresenter {
    /**
     * Raw listener. On success it receives the FileUploadHistoryBean taken from the response's
     * data.
     */
    private IDataCallBack historyCallback;
    private Disposable disposable;

    public void setHistoryCallback(IDataCallBack historyCallback) {
        this.historyCallback = historyCallback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (historyCallback != null){
            historyCallback = null;
        }
    }

    /**
     * The user token is read from context on every call, and from and limit go to the API
     * unchanged as strings. Calling this twice starts two independent requests, and both report to
     * the same listener.
     */
    public void getUploadHistory(Context context,String from,String limit) {
        ApiServiceHolder.getApiServiceApp().getMyUploadFileHis(UserUtils.getToken(context),from,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FileUploadHistoryBean>>(context) {
                    @Override
                    public void onResult(ResponseData<FileUploadHistoryBean> s) {
                        // A null response is reported through onError with code 0 and an empty
                        // message, not as a success with null data.
                        if (s != null) {
                            if (historyCallback != null) {
                                historyCallback.onSuccess(s.getData());
                            }
                        } else {
                            if (historyCallback != null) {
                                historyCallback.onError(0, "");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (historyCallback != null) {
                            // Failures always pass code 0, whatever the exception carries; only
                            // its message reaches the listener.
                            historyCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                         // The subscription is registered with the base presenter through
                         // addDisposable.
                         addDisposable(d);
                    }
                });
    }
}
