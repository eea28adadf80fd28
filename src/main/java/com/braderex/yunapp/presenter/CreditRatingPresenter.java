/*
 * Fetches a credit rating for one server id and hands it to a single IDataCallBack registered
 * through setCreditRatingCallback. The request runs on RxJava's IO scheduler and its observer runs
 * on the Android main thread, so the callback is invoked on the UI thread. The callback has to be
 * set before loadCreditRating is called, because results that arrive while it is null are dropped.
 * disposeAll clears the callback and disposes the last stored subscription, and after that any
 * late result or error goes nowhere.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle.ResponeThrowable;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CreditRatingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/***
 * 信用评级
 */
public class CreditRatingPresenter extends BasePresenter {
    /**
     * Receives both outcomes of the request; while it is null, success and failure are discarded
     * without notice.
     */
    private IDataCallBack creditRatingCallback;
    /**
     * Holds only the most recent subscription, because each loadCreditRating call overwrites it,
     * so disposeAll can dispose only that last one directly.
     */
    private Disposable disposable;

    @Override
    public void disposeAll() {
        // The base cleanup runs first; the callback is then nulled, so a response that arrives
        // afterwards finds it null and is ignored.
        super.disposeAll();
        if (this.creditRatingCallback != null) {
            this.creditRatingCallback = null;
        }

        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setCreditRatingCallback(IDataCallBack creditRatingCallback) {
        this.creditRatingCallback = creditRatingCallback;
    }

    //信用评级
    public void loadCreditRating(String serverId, final Context context,String source,String is_preview) {

        // The token comes from the user session for this context; serverId, source and is_preview
        // go to findRating unchanged.
        ApiServiceHolder.getApiServiceApp().findRating(UserUtils.getToken(context),serverId,source,is_preview).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CreditRatingBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // The subscription is kept in the field and also passed to the base
                        // presenter's addDisposable.
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<CreditRatingBean> responseData) {
                        // A null response ends quietly: neither onSuccess nor onError is called.
                        if (null == responseData) {
                            return;
                        }
                        if (null != creditRatingCallback){
                            // The payload from getData() may be null; it is passed on without a
                            // check.
                            creditRatingCallback.onSuccess(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ResponeThrowable responeThrowable) {
                        if (creditRatingCallback != null){
                            // The error code is always 0 here; only the throwable's message text
                            // reaches the caller.
                            creditRatingCallback.onError(0,responeThrowable.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
