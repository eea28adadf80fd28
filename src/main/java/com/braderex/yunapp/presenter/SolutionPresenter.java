/*
 * Runs two requests for solutions. loadAdviceGrade fetches a suggested grade for a company, and
 * submitProjectBuy submits a purchase for an application. Each reports to its own IDataCallBack,
 * set through the matching setter before the call. Both run on the IO scheduler, with observers on
 * the Android main thread. The two requests share one disposable field, which holds whichever
 * subscription started last; disposeAll disposes that one after the base cleanup and also clears
 * both callbacks.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle.ResponeThrowable;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.SolutionLevelBean;
import com.braderex.yunapp.bean.SolutionSubmitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/***
 *
 * 解决方案
 */
public class SolutionPresenter extends BasePresenter {
    private IDataCallBack solutionLevelCallback;//解决方案获取建议等级 //SolutionLevelBean
    private IDataCallBack solutionSubmitCallback;//解决方案提交//SolutionSubmitBean
    /**
     * Shared by both requests: calling submitProjectBuy and then loadAdviceGrade leaves only the
     * grade subscription here.
     */
    private Disposable disposable;

    /**
     * Must be called before loadAdviceGrade; otherwise the grade result is dropped.
     */
    public void setSolutionLevelCallback(IDataCallBack solutionLevelCallback) {
        this.solutionLevelCallback = solutionLevelCallback;
    }

    /**
     * Must be called before submitProjectBuy; otherwise the submit result is dropped.
     */
    public void setSolutionSubmitCallback(IDataCallBack solutionSubmitCallback) {
        this.solutionSubmitCallback = solutionSubmitCallback;
    }

    @Override
    public void disposeAll() {
        // The base cleanup runs first; the callbacks are cleared before the dispose, so a result
        // that arrives afterwards is dropped.
        super.disposeAll();

        if (solutionLevelCallback != null) {
            solutionLevelCallback = null;
        }

        if (solutionSubmitCallback != null) {
            solutionSubmitCallback = null;
        }

        if (disposable != null) {
            disposable.dispose();
        }
    }

    //解决方案提交
    public void submitProjectBuy(String apply_id, String service_name, String price, String full_name, final Context context) {

        // apply_id, service_name, price and full_name are sent as strings after the token; price
        // is not parsed or checked here.
        ApiServiceHolder.getApiServiceApp().drojectBuy(UserUtils.getToken(context), apply_id, service_name, price, full_name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SolutionSubmitBean>>( context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Overwrites any loadAdviceGrade subscription that is still held in the
                        // field.
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<SolutionSubmitBean> responseData) {
                        // A null response triggers neither onSuccess nor onError.
                        if (null == responseData) {
                            return;
                        }
                        if (null != solutionSubmitCallback){
                            // On success the callback gets a SolutionSubmitBean, which may be
                            // null.
                            solutionSubmitCallback.onSuccess(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ResponeThrowable responeThrowable) {
                        if (solutionSubmitCallback != null){
                            // The failure is reported with code 0 and the getErrorMsg text.
                            solutionSubmitCallback.onError(0,responeThrowable.getErrorMsg());
                        }


                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
    //解决方案获取建议等级
    public void loadAdviceGrade(String company_id, final Context context) {

        // Only the token and company_id are sent.
        ApiServiceHolder.getApiServiceApp().adviceGrade(UserUtils.getToken(context), company_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SolutionLevelBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Overwrites any submitProjectBuy subscription that is still held in the
                        // field.
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<SolutionLevelBean> responseData) {
                        if (null == responseData) {
                            return;
                        }
                        if (null != solutionLevelCallback){
                            // The grade goes only to the level callback and never to the submit
                            // callback.
                            solutionLevelCallback.onSuccess(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ResponeThrowable responeThrowable) {
                        if (null != solutionLevelCallback){
                            // Code 0 and the throwable's message go to the level callback.
                            solutionLevelCallback.onError(0,responeThrowable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

}
