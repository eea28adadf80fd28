/*
 * Drives the patent renewal and Alipay payment steps: loading a renewal order's details,
 * submitting a renewal estimate, getting a pay order number, fetching the pay info and confirming
 * the pay result. Each method sends one request that carries the user's token, runs it on the io
 * scheduler and reports on the main thread to its own callback field, which must be set through
 * the matching setter before the call or the outcome is dropped. No method calls another;
 * loadAliPayOrderInfo and loadPayResult take the pay number and order id as arguments, so any
 * order of steps is up to the caller. Every failure is reported with code 2 and a message wrapped
 * in ErrorMessage. Subscriptions are handed only to the base presenter through addDisposable, and
 * no field keeps them.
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
import com.braderex.yunapp.login.model.PatentRenewInfo;
import com.braderex.yunapp.ui.mine.PatentRenewBeforehand;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PatentRenewPresenter extends BasePresenter {
    private static final String TAG = PatentRenewPresenter.class.getSimpleName();
    private IDataCallBack renewInfoCallback;
    private IDataCallBack beforehandCallback;
    /**
     * The only callback typed to String; it receives the pay order number from data.getData().
     */
    private IDataCallBack<String> aliPayNoCallback;
    /**
     * Declared raw, but it receives the String pay info returned by loadAliPayOrderInfo.
     */
    private IDataCallBack aliPayInfoCallback;
    /**
     * Receives the envelope's message text from the confirm call, not a data payload.
     */
    private IDataCallBack payResultCallback;

    public void setRenewInfoCallback(IDataCallBack renewInfoCallback) {
        this.renewInfoCallback = renewInfoCallback;
    }

    public void setBeforehandCallback(IDataCallBack beforehandCallback) {
        this.beforehandCallback = beforehandCallback;
    }

    public void setAliPayNoCallback(IDataCallBack aliPayNoCallback) {
        this.aliPayNoCallback = aliPayNoCallback;
    }

    public void setAliPayInfoCallback(IDataCallBack aliPayInfoCallback) {
        this.aliPayInfoCallback = aliPayInfoCallback;
    }

    public void setPayResultCallback(IDataCallBack payResultCallback) {
        this.payResultCallback = payResultCallback;
    }

    /**
     * Delegates entirely to the base presenter; unlike the other presenters here, it clears none
     * of the callback fields.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
    }

    /**
     * Loads a renewal order's details: id, type and pageNum follow the token in the request, and
     * renewInfoCallback gets the PatentRenewInfo payload.
     */
    public void loadRenewOrderDetail(String id, String type, String pageNum, Context context) {
        ApiServiceHolder.getApiServiceApp()
                .renewOrderDetail(UserUtils.getToken(context), id, type, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<PatentRenewInfo>>(context) {
                    @Override
                    public void onResult(ResponseData<PatentRenewInfo> data) {
                        // A null envelope ends the call without notifying renewInfoCallback, so
                        // neither outcome is reported.
                        if (data == null) {
                            return;
                        }
                        if (renewInfoCallback != null) {
                            renewInfoCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (renewInfoCallback != null) {
                            // The raw message field, not getErrorMsg(), is wrapped with code 2,
                            // and the callback receives that same code with the wrapped text.
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            renewInfoCallback.onError(2,error.getMessage());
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

    //提交续费预估
    public void submitRenewBeforehand(String code, String prePlace, String preWeek, String preCode,
                                      String preYear, String preLimit, Context context) {
        // Here the code argument comes before the token, while the other requests put the token
        // first; the five pre* values are forwarded in the order they are received.
        ApiServiceHolder.getApiServiceApp()
                .orderBeforehand(code, UserUtils.getToken(context), prePlace, preWeek, preCode, preYear, preLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<PatentRenewBeforehand>>(context) {
                    @Override
                    public void onResult(ResponseData<PatentRenewBeforehand> data) {
                        if (data == null) {
                            return;
                        }
                        if (beforehandCallback != null) {
                            beforehandCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (beforehandCallback != null) {
                            // This failure path wraps getErrorMsg() instead of the raw message
                            // field that the other methods in this class use.
                            ErrorMessage error = new ErrorMessage(throwable.getErrorMsg(), 2);
                            beforehandCallback.onError(2,error.getMessage());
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

    /**
     * Requests a pay order number with the token as its only argument; aliPayNoCallback receives
     * it as a String.
     */
    public void loadAliPayOrderNo(Context context) {
        ApiServiceHolder.getApiServiceApp()
                .getAliPayOrderNo(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> data) {
                        if (data == null) {
                            return;
                        }
                        if (aliPayNoCallback != null) {
                            aliPayNoCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (aliPayNoCallback != null) {
                            // Same failure reporting as the renewal load: code 2 with the raw
                            // message wrapped in ErrorMessage.
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            aliPayNoCallback.onError(2,error.getMessage());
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

    //获取支付宝支付信息
    public void loadAliPayOrderInfo(String payNo, String wares, String brand, String orderId, String method, String notify_ts,
                                    String renewType, String sign, String oauth_token, String expire_time, Context context) {
        // payNo is passed for both of the first two order fields
        ApiServiceHolder.getApiServiceApp()
                .getAliPayOrderInfo(UserUtils.getToken(context),payNo, payNo,wares, brand, orderId, method, notify_ts,
                        renewType, sign, oauth_token, expire_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    // Passes the String body from getData() to aliPayInfoCallback unchanged; the
                    // ten strings the caller supplied are only forwarded to the request, never
                    // checked.
                    @Override
                    public void onResult(ResponseData<String> data) {
                        if (data == null) {
                            return;
                        }
                        if (aliPayInfoCallback != null) {
                            aliPayInfoCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (aliPayInfoCallback != null) {
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            aliPayInfoCallback.onError(2,error.getMessage());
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

    //确认支付结果
    public void loadPayResult(String orderId, Context context) {
        // Confirms payment for orderId; the envelope is read as an untyped ResponseData because
        // only its message is used.
        ApiServiceHolder.getApiServiceApp()
                .getConfirmPayResult(UserUtils.getToken(context), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData data) {
                        // As in the other loads, a null envelope produces no callback at all.
                        if (data == null) {
                            return;
                        }
                        if (payResultCallback != null) {
                            // Success passes the envelope's message text, so the callback receives
                            // a String instead of a bean.
                            payResultCallback.onSuccess(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (payResultCallback != null) {
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            payResultCallback.onError(2,error.getMessage());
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
