/*
 * Fetches the bill list for the signed-in user and hands it to a single listener. loadBillList
 * sends the token with the staffOnly and paymentType filters. The request runs on an IO thread,
 * and the outcome is delivered on the main thread to billListCallback, which the caller sets
 * beforehand through setBillListCallback. Each subscription is registered with addDisposable as
 * soon as it starts. disposeAll runs the base teardown and then drops the listener.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.BillListInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BillListPresenter extends BasePresenter {

    private Disposable disposable;

    public void setBillListCallback(IDataCallBack billListCallback) {
        this.billListCallback = billListCallback;
    }

    /**
     * Public, but normally set through the setter above. A result that arrives after disposeAll
     * finds this null, and the null checks below drop it.
     */
    public IDataCallBack billListCallback;


    @Override
    public void disposeAll() {
        super.disposeAll();
        if (billListCallback != null) {
            billListCallback = null;
        }
    }

    /**
     * staffOnly and paymentType are passed straight through as strings, in the order the endpoint
     * takes them, after the token.
     */
    public void loadBillList(Context context, String staffOnly, String paymentType) {
        ApiServiceHolder.getApiServiceApp().getBillList(UserUtils.getToken(context), staffOnly, paymentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BillListInfoBean>>(context) {
                    // A null response and a transport failure both reach the listener as
                    // onError(0, ""), so the listener cannot tell them apart. On success only the
                    // payload from getData is passed on; the response message is discarded.
                    @Override
                    public void onResult(ResponseData<BillListInfoBean> data) {
                        if (data == null) {
                            if (billListCallback != null) {
                                billListCallback.onError(0, "");
                            }
                        } else {
                            if (billListCallback != null) {
                                billListCallback.onSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (billListCallback != null) {
                            billListCallback.onError(0,"");
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
