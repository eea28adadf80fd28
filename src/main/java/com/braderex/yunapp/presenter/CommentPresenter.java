/*
 * Submits a tech-project comment under the user's token. It reports to the CommentSubmitView given
 * at construction: onRequestStart before sending, then onSubmitSuccess or onSubmitFailed on the
 * main thread. The subscription is handed to the base presenter through addDisposable. onResume
 * calls attach so that requests are tracked again after the screen returns.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.presenter.view.CommentSubmitView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 提交点评: sends the signed-in user's comment on a tech project and tells the view the outcome.
 */
public class CommentPresenter extends BasePresenter {

    private CommentSubmitView view;

    public CommentPresenter(CommentSubmitView view) {
        this.view = view;
    }

    public void submitComment(String projectId, String content, final Context context) {
        // The view is told synchronously, before the request is even built.
        view.onRequestStart();
        ApiServiceHolder.getApiServiceApp()
                .saveTechProjectComment(UserUtils.getToken(context), projectId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the subscription here lets the base presenter dispose of it
                        // along with its others.
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData data) {
                        // Any ResponseData that reaches onResult counts as success; its contents
                        // are not inspected.
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        view.onSubmitFailed();
                    }

                    // Left empty, so the view gets no separate finished signal. Any progress state
                    // has to be ended in onSubmitSuccess or onSubmitFailed.
                    @Override
                    public void onFinished() {
                    }
                });
    }

    /** The screen is showing again: requests sent from now on are kept until onDestroy. */
    public void onResume() {
        attach();
    }
}
