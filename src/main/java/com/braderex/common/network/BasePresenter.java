package com.braderex.common.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 保存请求的订阅，页面销毁时统一取消
 */
public class BasePresenter {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    public void disposeAll() {
        compositeDisposable.clear();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        disposeAll();
    }
}
