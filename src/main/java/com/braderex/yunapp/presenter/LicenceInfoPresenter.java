/*
 * Loads licence information for an aid, a page number and a search keyword, and passes the result
 * data to an IDataCallBack set through setCallBack. Each subscription is registered with the base
 * presenter and also kept in the disposable field, which holds only the latest one. disposeAll
 * cancels through the base presenter, clears the callback, and then disposes that latest
 * subscription directly.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.LicenceInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LicenceInfoPresenter extends BasePresenter {

    private IDataCallBack callback;
    private Disposable disposable;

    /**
     * Must be set before loadLicenceInfo for results to arrive; with no callback, results and
     * errors are dropped.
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
            // Disposing again does no harm, because disposing an RxJava Disposable more than once
            // has no further effect.
            disposable.dispose();
        }
    }

    public void loadLicenceInfo(String aid, Context mContext, String licencePageNum, String licenceSearchKeyWord) {

        // The token is passed first, followed by aid, the page number and the search keyword, in
        // the order the service call expects.
        ApiServiceHolder.getApiServiceApp()
                .findLicenceInfoByEnterpriseId(UserUtils.getToken(mContext),aid, licencePageNum, licenceSearchKeyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<LicenceInfoBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<LicenceInfoBean> licenceInfoBeanResponseData) {
                        // A null response is ignored, and neither callback method is called.
                        if (licenceInfoBeanResponseData != null) {
                            if (callback != null) {
                                callback.onSuccess(licenceInfoBeanResponseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null) {
                            // Errors always carry code 0, and the message comes from getErrorMsg.
                            callback.onError(0, e.getErrorMsg());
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
