/*
 * Submits a project's details for a deep check and reports the check level to the callback given
 * in the constructor. requestDeepCheck sends the request on an IO thread and returns the result on
 * the main thread. When the handler receives message code 10, it re-issues the same request from
 * the stored project fields. disposeAll clears queued messages, drops the callback and disposes
 * the latest subscription.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 智能尽调项目检测等级
 */

public class IntelligentProjectPresenter extends BasePresenter {
    private IDataCallBack<String> callback;
    private String tag = "IntelligentProjectPresenter";
    private Context context;

    /**
     * Project fields read by the handler when it re-issues the request. requestDeepCheck itself
     * takes its values as parameters, not from these fields.
     */
    private String projectId;
    private String projectName;
    private int type;
    private double amount;
    private String legalPerson;
    private String address;
    private String phone;
    /**
     * Only the latest request's subscription is kept, so a second call overwrites the first.
     */
    private Disposable disposable;

    public IntelligentProjectPresenter(IDataCallBack<String> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    // Uses the constructor's context, not one passed with the message.
                    requestDeepCheck(projectId, projectName, type, amount, legalPerson, address, phone, context);
                    break;
            }
        }
    };

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void disposeAll() {
        // Queued messages are removed before the callback is dropped, so a pending re-request
        // cannot start after cleanup.
        handler.removeCallbacksAndMessages(null);
        if (callback != null) {
            callback = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 获取检测等级
     */
    public void requestDeepCheck(String projectId, String projectName, int type, double amount, String legalPerson, String address, String phone, final Context context) {
        ApiServiceHolder.getApiServiceApp()
                .getDeepCheckResult(UserUtils.getToken(context), projectId, projectName, type, amount, legalPerson, address, phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(final ResponseData<String> responseData) {
                        String data = responseData.getData();
                        // The callback receives the response code as text, not the data: a code of
                        // 200 arrives as "200". A null code reports nothing.
                        if (callback != null && responseData.getCode() != null) {
                            callback.onSuccess(String.valueOf(responseData.getCode()));
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null) {
                            // Errors always use code 0, which leaves the message as the only
                            // detail.
                            callback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposable = d;
                    }
                });
    }
}
