/*
 * Searches investments by keyword, type and filter using the user's token, and passes the result
 * data to an IDataCallBack set through setCallBack. Each subscription goes into the base
 * presenter's tracked set and also into the disposable field, which keeps only the latest one.
 * disposeAll cancels through the base presenter first, then clears the callback, and then disposes
 * that latest subscription directly.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.FindInvestmentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FindInvestmentPresenter extends BasePresenter {

    private IDataCallBack callback;
    private Disposable disposable;

    /**
     * Must be set before loadInvestments for results to be delivered; with no callback, results
     * and errors are both dropped.
     */
    public void setCallBack(IDataCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();

        if (callback != null) {
            callback = null;
        }

        if (disposable != null) {
            // Disposing again does no harm, because disposing an RxJava Disposable that is already
            // disposed has no further effect.
            disposable.dispose();
        }
    }

    public void loadInvestments(String keyword, String type, String filter, Context mContext) {
        ApiServiceHolder.getApiServiceApp()
                .findInvestments(UserUtils.getToken(mContext), keyword, type, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FindInvestmentBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<FindInvestmentBean> findInvestmentBeanResponseData) {
                        // A null response is ignored, and neither callback method is called.
                        if (findInvestmentBeanResponseData != null) {
                            if (callback != null) {
                                callback.onSuccess(findInvestmentBeanResponseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null) {
                            // The message here comes from getErrorMsg, while the server's error
                            // code is passed on as it is.
                            callback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // A second load overwrites this field, so it holds only the newest
                        // request, while earlier requests stay tracked by the base presenter.
                        disposable = d;
                        addDisposable(disposable);
                    }
                });
    }
}
