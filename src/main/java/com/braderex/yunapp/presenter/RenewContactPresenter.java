/*
 * Saves renewal contact details (mobile number, sex and email) with the user's token and tells one
 * callback the outcome. The request sends the token first, runs on an RxJava IO thread and reports
 * on the Android main thread; its handle goes to the base presenter. disposeAll runs the inherited
 * cleanup, drops the callback and disposes the handle field if it is set.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *  *商户信息
 */
public class RenewContactPresenter extends BasePresenter{

    private Disposable disposable;
    private IDataCallBack callBack;

    public void setCallBack(IDataCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (callBack != null)
            callBack = null;
        if (disposable != null)
            disposable.dispose();
    }

    public void saveRenewContactInfo(final Context context, String mobilePhone, String sex, String email){
        // Only the server's message is used from the reply, so the raw ResponseData type is
        // subscribed to and no data bean is parsed.
        ApiServiceHolder.getApiServiceApp().saveRenewContactInfo(UserUtils.getToken(context),mobilePhone,sex,email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData response) {
                        // On success the callback gets response.getMessage() rather than
                        // getData(), so its onSuccess must expect that value. A null response
                        // calls nothing.
                        if (response != null)
                            if (callBack != null)
                                callBack.onSuccess(response.getMessage());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (callBack != null){
                            // Unlike the other presenters here, this one passes the throwable's
                            // own code through, so the view can branch on it.
                            callBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
