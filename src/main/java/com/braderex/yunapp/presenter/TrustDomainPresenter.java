/*
 * Loads a page of the user's trust domains and delivers it to a single callback. That callback is
 * either passed in directly or built by the second constructor around a TrustDomainView. Requests
 * carry the token from UserUtils.getUserToken, run on the RxJava IO scheduler and are observed on
 * the Android main thread. disposeAll runs the base cleanup and then clears the callback, after
 * which results and failures are dropped.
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
import com.braderex.yunapp.presenter.view.TrustDomainView;
import com.braderex.yunapp.ui.mine.TrustDomain;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des:信任域加载查询
 */

public class TrustDomainPresenter extends BasePresenter{

    private String tag = TrustDomainPresenter.class.getSimpleName();
    /**
     * The only listener. It is set once by a constructor, has no setter, and disposeAll sets it to
     * null.
     */
    private IDataCallBack callback;
    public TrustDomainPresenter(IDataCallBack callback){
       this.callback = callback;
    }

    /** A presenter that reports to the trusted domain list screen. */
    public TrustDomainPresenter(final TrustDomainView v) {
        // Delegates to the callback constructor with an adapter. Success data is cast to the model
        // TrustDomain for showDomains. Only the error text reaches showError, and the code is
        // dropped.
        this(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                v.showDomains((com.braderex.yunapp.model.TrustDomain) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                v.showError(errorMsg);
            }
        });
    }

    /** A page of the company's domains. */
    public void loadDomains(String companyId, String pageNo, String pageSize, Context context) {
        // Forwards its three arguments unchanged and in the same order to loadTrustDomain.
        loadTrustDomain(companyId, pageNo, pageSize, context);
    }

    @Override
    public void disposeAll() {
        super.disposeAll();

        if (callback != null){
            callback = null;
        }
    }

    /**
     *  获取我的-信任域
     * @param currentPage
     * @param currentSize
     * @param orgCode
     * @param context
     */
    public void loadTrustDomain(String currentPage,String currentSize,String orgCode,Context context){

        // currentPage, currentSize and orgCode follow the token, in that order.
        ApiServiceHolder.getApiServiceApp().getTrustDomain(UserUtils.getUserToken(context),
                                                                currentPage,currentSize,orgCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<ResponseData<TrustDomain>>(context) {
                                @Override
                                public void onResult(ResponseData<TrustDomain> response) {
                                    // Response data goes on as it is, even when null. Delivery is
                                    // skipped only for a null response or a cleared callback.
                                    if (response != null && callback != null){
                                        callback.onSuccess(response.getData());
                                    }
                                }

                                @Override
                                public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                                    if (callback != null){
                                        // Every failure is reported with code 2. The text comes
                                        // from getMessage of an ErrorMessage built from the
                                        // throwable's message with type 2.
                                        ErrorMessage errorMessage = new ErrorMessage(throwable.message,2);
                                        callback.onError(2,errorMessage.getMessage());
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
}
