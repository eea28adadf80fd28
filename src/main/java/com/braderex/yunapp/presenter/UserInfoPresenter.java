/*
 * Runs five user requests (approval status, appointment booking, profile completeness, personal
 * counts and unread message count), each reporting to its own callback set by a setter. Every
 * request sends the token from UserUtils, runs on RxJava's io scheduler, and reaches the Android
 * main thread through a BaseObserver whose subscription is registered with addDisposable.
 * disposeAll runs the inherited teardown and then clears all five callbacks, and the handlers that
 * test their callback for null then drop late results. Null responses, failures and message text
 * are treated differently from request to request.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.IsCompleteInfoBean;
import com.braderex.yunapp.bean.PersonCountInfoBean;
import com.braderex.yunapp.ui.mine.MessageNumResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends BasePresenter {

    /**
     * Receives MessageNumResponse.getData() directly from requestUnreadCount.
     */
    private IDataCallBack<Integer> unreadCountCallback;
    private IDataCallBack personCountCallback,completeInfoCallback,orderCallback;
    /**
     * Receives the Boolean data of the approval-status response.
     */
    private IDataCallBack<Boolean> approveCallback;

    /**
     * Setters may be called at any time before a result arrives, since each handler reads its
     * callback field only when it runs.
     */
    public void setApproveCallback(IDataCallBack<Boolean> approveCallback) {
        this.approveCallback = approveCallback;
    }

    public void setOrderCallback(IDataCallBack orderCallback) {
        this.orderCallback = orderCallback;
    }

    public void setCompleteInfoCallback(IDataCallBack completeInfoCallback) {
        this.completeInfoCallback = completeInfoCallback;
    }

    /**
     * 读取状态数量
     *
     * @param unreadCountCallback
     */
    public void setUnreadCountCallback(IDataCallBack<Integer> unreadCountCallback) {
        this.unreadCountCallback = unreadCountCallback;
    }

    /**
     * 读取统计
     * @param personCountCallback
     */
    public void setPersonCountCallback(IDataCallBack personCountCallback) {
        this.personCountCallback = personCountCallback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if(completeInfoCallback != null){
            completeInfoCallback = null;
        }
        if (unreadCountCallback != null) {
            unreadCountCallback = null;
        }
        if(personCountCallback != null){
            personCountCallback = null;
        }
        if(orderCallback != null){
            orderCallback = null;
        }
        if(approveCallback != null){
            approveCallback = null;
        }
    }

    /**
     * 查询审批状态
     */
    public void requestApproveInfo(final Context context){
        // Asks for the user's approval status; a non-null response passes its Boolean data to
        // approveCallback.
        ApiServiceHolder.getApiServiceApp().getIsApproveInfo(UserUtils.getToken(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<Boolean>>(context){
                    @Override
                    public void onResult(ResponseData<Boolean> approveInfoResponse) {
                        // The response is tested first and then the callback, so with no callback
                        // set both branches do nothing.
                        if (null == approveInfoResponse){
                            if (approveCallback != null){
                                approveCallback.onError(0, "");
                            }
                        } else{
                            if (approveCallback != null){
                                approveCallback.onSuccess(approveInfoResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // The exception is not used here, so the callback gets no error text for
                        // any failure of this request.
                        if (approveCallback != null){
                            approveCallback.onError(0, "");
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
     * 预约上门
     * @param context
     * @param name
     * @param cellphone
     * @param dates
     * @param times
     */
    public void submitOrderInfo(final Context context,String name,String cellphone,String dates,String times){
        // Books a visit with name, cellphone, dates and times. The response is read as a raw
        // ResponseData, so the callback receives its data untyped.
        ApiServiceHolder.getApiServiceApp().putOrderInfo(UserUtils.getToken(context),name,cellphone,dates,times)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData>(context){
                    @Override
                    public void onResult(ResponseData orderInfoResponse) {
                        // A null response becomes onError(0, ""), while a failure becomes
                        // onError(0, e.getErrorMsg()).
                        if (null == orderInfoResponse){
                            if (orderCallback != null){
                                orderCallback.onError(0, "");
                            }
                        } else{
                            orderCallback.onSuccess(orderInfoResponse.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (orderCallback != null){
                            orderCallback.onError(0, e.getErrorMsg());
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
     * 查询完善信息
     * @param context
     */
    public void requestCompleteInfo(final Context context){
        // Checks whether the profile is complete. A null response gives onError(0, ""), a failure
        // passes the exception's error message, and otherwise the callback gets the
        // IsCompleteInfoBean data.
        ApiServiceHolder.getApiServiceApp().getIsCompleteInfo(UserUtils.getToken(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<IsCompleteInfoBean>>(context){
                    @Override
                    public void onResult(ResponseData<IsCompleteInfoBean> infoCompleteModelResponseData) {
                        if (null == infoCompleteModelResponseData){
                            if (completeInfoCallback != null){
                                completeInfoCallback.onError(0, "");
                            }
                        } else{
                            if (completeInfoCallback != null){
                                completeInfoCallback.onSuccess(infoCompleteModelResponseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (completeInfoCallback != null){
                            completeInfoCallback.onError(0, e.getErrorMsg());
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
     * 查询个人统计数量
     * @param context
     */
    public void requestPersonCount(final Context context){
        // Follows the same pattern as requestCompleteInfo, with PersonCountInfoBean data as the
        // success value.
        ApiServiceHolder.getApiServiceApp().getPersonInfoCount(UserUtils.getToken(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<PersonCountInfoBean>>(context){
                    @Override
                    public void onResult(ResponseData<PersonCountInfoBean> personCountResponse) {
                        if (null == personCountResponse){
                            if (personCountCallback != null){
                                personCountCallback.onError(0, "");
                            }
                        } else{
                            if (personCountCallback != null){
                                personCountCallback.onSuccess(personCountResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (personCountCallback != null){
                            personCountCallback.onError(0, e.getErrorMsg());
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
     * 从数据源查询用户未读消息数
     */
    public void requestUnreadCount(final Context context) {
        // This result is observed as a MessageNumResponse rather than a ResponseData wrapper.
        ApiServiceHolder.getApiServiceApp().getNoReadCount(UserUtils.getToken(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<MessageNumResponse>(context) {
                    @Override
                    public void onResult(MessageNumResponse unreadCountResponse) {
                        // Both the response and the callback must be non-null for anything to
                        // happen, so a null response triggers no callback at all.
                        if (null != unreadCountResponse && unreadCountCallback != null){
                            unreadCountCallback.onSuccess(unreadCountResponse.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (unreadCountCallback != null){
                            // Passes the exception's raw message field; the other failure handlers
                            // in this class use getErrorMsg or an empty string.
                            unreadCountCallback.onError(0, e.message);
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
