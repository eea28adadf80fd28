/*
 * Base RxJava observer for network calls that forwards each Observer event to an abstract hook.
 * onSubscribe goes to onSubscribed, onNext to onResult, onComplete to onFinished and onError to
 * onFailed. Errors are first converted by ExceptionHandle.handleException, so subclasses always
 * receive a ResponeThrowable with a code and message.
 */
package com.braderex.common.network.observer;

import android.content.Context;

import com.braderex.common.network.exception.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Kept for subclasses; nothing in this class reads it.
     */
    public Context context;


    public BaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribed(d);
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handleException(e);
        //token验证失败时提示重新登录
        if("token验证失败".equals(throwable.message)){
            throwable.message = "验证失败,请重新登录";
            onFailed(throwable);
        }else {
            onFailed(throwable);
        }
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onFinished();

    public abstract void onSubscribed(Disposable d);

    /**
     * 请求结果
     *
     * @param t 请求对象t
     */
    public abstract void onResult(T t);

    /**
     * 请求异常
     *
     * @param responeThrowable 异常
     */
    public abstract void onFailed(ExceptionHandle.ResponeThrowable responeThrowable);

}
