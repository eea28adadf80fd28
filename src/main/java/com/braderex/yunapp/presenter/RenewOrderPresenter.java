/*
 * Loads renewal order details for the given reqp and status with the user's token and hands the
 * PatentOrderInfoBean payload to the callback. The request runs on the io scheduler and reports on
 * the main thread. The subscription goes to addDisposable, and disposeAll nulls the callback so a
 * later response is ignored.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.PatentOrderInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RenewOrderPresenter extends BasePresenter {

    /**
     * Public and raw-typed, so it can be assigned directly as well as through setCallback, and the
     * payload reaches onSuccess with no generic type check.
     */
    public IDataCallBack callback;

    public RenewOrderPresenter() {
        super();
    }

    public void setCallback(IDataCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        callback = null;
    }

    /**
     * reqp and status are passed after the token in the order received. Call setCallback first or
     * the outcome is lost.
     */
    public void loadRenewOrderDetail(final Context context, String reqp, String status) {

        ApiServiceHolder.getApiServiceApp().yunRenewOrderDetailRet(UserUtils.getToken(context), reqp, status)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObserver<ResponseData<PatentOrderInfoBean>>(context) {
                   @Override
                   public void onResult(ResponseData<PatentOrderInfoBean> data) {
                       // A null response gives onError(0, ""), while a failed request gives code 0
                       // with the throwable's message.
                       if (data == null) {
                           if (callback != null) {
                               callback.onError(0, "");
                           }
                       } else {
                           if (callback != null) {
                               callback.onSuccess(data.getData());
                           }
                       }
                   }

                   @Override
                   public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                       if (callback != null) {
                           callback.onError(0 , throwable.getErrorMsg());
                       }
                   }

                   @Override
                   public void onFinished() {
                   }

                   @Override
                   public void onSubscribed(Disposable disposable) {
                       addDisposable(disposable);
                   }
               });
    }
}
