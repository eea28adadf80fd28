/*
 * Submits a purchase request for a project item and reports the outcome through a single callback.
 * submitProjectBuy sends the token with dId, type, name and mobile through drojectBuy on the io
 * scheduler and answers on the main thread. The subscription is kept in disposable and also
 * registered with the base presenter, and disposeAll clears the callback and disposes that
 * subscription.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.SolutionSubmitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProjectBuyPresenter extends BasePresenter {
    private IDataCallBack buyCallback;
    /**
     * Holds the latest purchase subscription so that disposeAll can cancel it directly as well as
     * through the base teardown.
     */
    private Disposable disposable;

    public void setBuyCallback(IDataCallBack buyCallback) {
        this.buyCallback = buyCallback;
    }

    @Override
    public void disposeAll() {
        // Base teardown runs first; then the callback is cleared, so a late response skips
        // delivery at its null check.
        super.disposeAll();
        if (buyCallback!=null) {
            buyCallback = null;
        }
        if (disposable!=null) {
            disposable.dispose();
        }

    }

    public void submitProjectBuy(String dId, String type, String name, String mobile, Context context){
        ApiServiceHolder.getApiServiceApp()
                .drojectBuy(UserUtils.getToken(context), dId, type, name, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SolutionSubmitBean>>(context) {
                    @Override
                    public void onResult(ResponseData<SolutionSubmitBean> data) {
                        if (data==null) {
                            return;
                        }
                        if (buyCallback!=null) {
                            // Only the envelope's status code reaches the callback; the
                            // SolutionSubmitBean payload is not forwarded.
                            buyCallback.onSuccess(data.getCode());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (buyCallback!=null) {
                            // Failures keep the throwable's own code instead of a fixed one and
                            // pair it with its error text.
                            buyCallback.onError(throwable.code,throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposable = d;
                        addDisposable(disposable);
                    }
                });
    }
}
