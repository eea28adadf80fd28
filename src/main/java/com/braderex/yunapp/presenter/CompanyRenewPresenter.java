/*
 * Loads one page of company renewal records and hands the result to a view callback set through
 * setCallBack. The caller supplies pageSize and offset as strings, so paging arithmetic stays with
 * the caller; this class only forwards them along with the user's token. The request runs on an
 * RxJava IO thread, its result is delivered on the Android main thread, and its handle goes to the
 * base presenter. disposeAll runs the inherited cleanup and then drops the callback, so late pages
 * are ignored.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.ui.mine.CompanyRenewListResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CompanyRenewPresenter extends BasePresenter {

    private String tag = CompanyRenewPresenter.class.getSimpleName();
    private IDataCallBack callBack;

    public void setCallBack(IDataCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (callBack != null){
            callBack = null;
        }
    }

    public void loadRenewList(String pageSize, String offset, final Context context) {

        // Arguments go out in the order token, pageSize, offset; all are Strings, so swapping the
        // two paging values still compiles.
        ApiServiceHolder.getApiServiceApp().getRenew(UserUtils.getToken(context), pageSize, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CompanyRenewListResult>>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<CompanyRenewListResult> response) {
                        // A null response or a missing callback results in no call at all.
                        if(response != null && callBack != null){
                            callBack.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(callBack != null){
                            // Errors are reported with code 2, and the text comes from an
                            // ErrorMessage built from the throwable's message and that same 2, not
                            // from getErrorMsg as in the other presenters.
                            ErrorMessage errorInfo = new ErrorMessage(responeThrowable.message, 2);
                            callBack.onError(2, errorInfo.getMessage());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
