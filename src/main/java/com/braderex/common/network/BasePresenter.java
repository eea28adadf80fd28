/*
 * Collects a screen's request subscriptions so they can be cancelled together: attach, then
 * addDisposable for each request, then onDestroy.
 */
package com.braderex.common.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 保存请求的订阅，页面销毁时统一取消
 */
public class BasePresenter {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 页面开始使用 presenter 时调用，保证之后的请求能登记到可用的 CompositeDisposable
     */
    public void attach() {
        // A disposed CompositeDisposable would dispose anything added to it at once, so a fresh
        // one is made.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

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
