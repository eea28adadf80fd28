/*
 * Searches bids by keyword, area and requirement and passes the FindBidsBean payload to a callback
 * set through setCallBack. The request carries the user's token, runs on the io scheduler and
 * delivers on the main thread. The subscription is registered with the base presenter and is also
 * kept in a field. disposeAll runs the base disposal, clears the callback and then disposes that
 * field's subscription directly.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.FindBidsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class FindBidsPresenter extends BasePresenter {

    private IDataCallBack callBack;
    /**
     * Holds only the most recent subscription. A later findBids call overwrites it, but the
     * earlier subscription stays registered with the base presenter through addDisposable.
     */
    private Disposable disposable;

    @Override
    public void disposeAll() {
        super.disposeAll();

        if (callBack != null){
            callBack = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public FindBidsPresenter () {}
    public void setCallBack(IDataCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * A null response is ignored without any callback. Failures report code 0 with getErrorMsg
     * text.
     */
    public void findBids ( String keyWord, Context mContext, String selectArea, String requirement) {
        ApiServiceHolder.getApiServiceApp()
                .findBid(UserUtils.getToken(mContext), keyWord, selectArea, requirement)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FindBidsBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<FindBidsBean> data) {
                        if (data != null && callBack != null){
                            callBack.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (callBack != null) {
                            callBack.onError(0, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable mDisposable) {
                        disposable = mDisposable;
                        addDisposable(disposable);                    }
                });
    }

}
