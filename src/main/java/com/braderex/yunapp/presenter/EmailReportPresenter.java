/*
 * Sends report e-mails through two endpoints. One takes a recipient, body text and report id; the
 * other takes only an address and a report id. Both report to the single callback given to the
 * constructor: the response message on success, and ErrorMessage text with code 2 on failure. The
 * requests carry the user's token, run on the io scheduler, deliver on the main thread and
 * register their subscriptions. disposeAll cancels them and then drops the callback.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class EmailReportPresenter extends BasePresenter {

    private IDataCallBack callBack;
    private String tag = EmailReportPresenter.class.getSimpleName();

    public EmailReportPresenter(IDataCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        callBack = null;
    }

    /**
     * recipient, content and reportId are sent with the token as given. A null response is dropped
     * without any callback, so in that case the caller gets neither success nor error.
     */
    public void sendEmailReport(String recipient ,String content, String reportId, Context mContext) {

        ApiServiceHolder.getApiServiceApp()
                .sendEmailReport(UserUtils.getToken(mContext), recipient, content, reportId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(mContext) {
                    @Override
                    public void onResult(ResponseData data) {
                        if (callBack != null && data != null){
                            callBack.onSuccess(data.getMessage());
                        }
                    }
                    // Failure text comes from ErrorMessage with type 2 and is sent with code 2,
                    // the same pairing the box file requests use.
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        ErrorMessage errorMessage = new ErrorMessage(throwable.message, 2);
                        if (callBack != null){
                            callBack.onError(2, errorMessage.toText());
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

    /**
     * Sends the in-depth report to the given e-mail address.
     */
    public void  sendEmailShenduReport(String email, String reportId, Context mContext) {

        // Uses the same success and error shapes as sendEmailReport, so one callback can handle
        // both kinds of send.
        ApiServiceHolder.getApiServiceApp()
                .sendEmailShenduReport(UserUtils.getToken(mContext), email, reportId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData> (mContext) {
                    @Override
                    public void onResult(ResponseData data) {
                        if (callBack != null && data != null) {
                            callBack.onSuccess(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // This handler also checks throwable for null before building the
                        // ErrorMessage from its message.
                        if (callBack != null && throwable != null){
                        ErrorMessage errorMessage = new ErrorMessage(throwable.message, 2);
                            callBack.onError(2, errorMessage.toText());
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
