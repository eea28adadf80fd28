/*
 * Fetches the list of trusted enterprises for the current user token and passes it to the callback
 * given at construction. The request runs on the RxJava IO scheduler and is observed on the
 * Android main thread. Besides handing each subscription to addDisposable, the presenter keeps the
 * latest one in a field, so disposeAll can dispose it itself before the base cleanup.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.ui.mine.TrustEnterPrise;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * des:获取信任企业的列表
 */

public class TrustEnterprisePresenter extends BasePresenter {

    private String tag = TrustEnterprisePresenter.class.getSimpleName();
    /**
     * Set only through the constructor; disposeAll sets it to null.
     */
    private IDataCallBack callback;
    /**
     * Holds only the most recent subscription. Each loadTrustEnterprises call overwrites it once
     * its subscription arrives.
     */
    private Disposable disposable;

    public TrustEnterprisePresenter(IDataCallBack callback){
          this.callback = callback;
    }

    @Override
    public void disposeAll() {

        // Here the order is: callback first, then the stored subscription, then the base cleanup.
        // This presenter reaches the base last, unlike the others in this package.
        if (callback != null){
            callback = null;
        }

        if (disposable != null){
            disposable.dispose();
        }

        super.disposeAll();

    }

    public void loadTrustEnterprises(Context context){

        ApiServiceHolder.getApiServiceApp().trustEnterprises(UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<TrustEnterPrise>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<TrustEnterPrise>> response) {
                        // The list from getData() is delivered as it is, whether empty or null.
                        if (response != null && callback != null){
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {

                        if (callback != null){
                            // Failures always use code 2 with the throwable's getErrorMsg text.
                            callback.onError(2,throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Stored before it is registered, so disposeAll can dispose it directly.
                        disposable = d;

                        addDisposable(disposable);

                    }
                });

    }
}
