/*
 * Shared observer for the presenters that serve data screens. A subclass supplies only callBack().
 * A response becomes onSuccess with its data, and a failure becomes onError with the code and
 * message. Each subscription is handed to the presenter given at construction.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * 把请求返回的 data 交给页面当前设置的回调；订阅登记到 presenter，随 disposeAll 取消。
 * 回调在结果到达时读取，所以 disposeAll 清空回调后的结果会被丢弃。
 */
abstract class DataObserver<T> extends BaseObserver<ResponseData<T>> {

    /**
     * The presenter that records this request's Disposable when it subscribes.
     */
    private final BasePresenter presenter;

    DataObserver(Context context, BasePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * 当前设置的回调，可能为 null
     */
    abstract IDataCallBack callBack();

    @Override
    public void onResult(ResponseData<T> response) {
        IDataCallBack callBack = callBack();
        // A null response is dropped silently, and no onError is raised for it.
        if (callBack != null && response != null) {
            callBack.onSuccess(response.getData());
        }
    }

    @Override
    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
        IDataCallBack callBack = callBack();
        if (callBack != null) {
            // The receiver gets the numeric code and the message separately, not the throwable.
            callBack.onError(throwable.code, throwable.getErrorMsg());
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onSubscribed(Disposable d) {
        presenter.addDisposable(d);
    }
}
