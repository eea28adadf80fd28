/*
 * Requests the refund list for a status and a user id with the user's token and delivers the
 * OrderFundInfoBean payload to a callback set through setCallback. The request runs on the io
 * scheduler and results arrive on the main thread. disposeAll drops the callback so late responses
 * are ignored.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.OrderFundInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RefundListPresenter extends BasePresenter {

    /**
     * Raw type, so the refund payload reaches onSuccess with no generic type check. It stays null
     * until setCallback is called, and any result that arrives before then is lost.
     */
    private IDataCallBack callback;

    public RefundListPresenter() {
        super();
    }

    public void setCallback(IDataCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (callback != null) {
            callback = null;
        }

    }

    /**
     * 退款列表接口
     */
    public void loadRefundList(final Context context, String status, String reqp, String userId) {
        // status, reqp and userId are forwarded unchanged after the token.
        ApiServiceHolder.getApiServiceApp().selectRefundList(UserUtils.getToken(context), status, reqp, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseData<OrderFundInfoBean>>(context) {
            @Override
            public void onResult(ResponseData<OrderFundInfoBean> data) {
                // A null response becomes onError with code 0 and an empty message, while a failed
                // request carries the throwable's message.
                if (data == null) {
                    if (callback != null) {
                        callback.onError(0, "");
                    }
                } else if (callback != null) {
                    callback.onSuccess(data.getData());
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (callback != null) {
                    callback.onError(0, throwable.getErrorMsg());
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
