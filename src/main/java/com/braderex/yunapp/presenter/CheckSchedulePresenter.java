/*
 * Loads the check schedule for one subject as a list of CheckScheduleBean and reports it through a
 * single callback set beforehand. The request carries the user's token, runs on the io scheduler,
 * reports on the main thread and registers its subscription. disposeAll cancels the subscription
 * before clearing the callback.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CheckScheduleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CheckSchedulePresenter extends BasePresenter {

    private IDataCallBack<List<CheckScheduleBean>> checkScheduleCallBack;

    public void setCheckScheduleCallBack(IDataCallBack<List<CheckScheduleBean>> checkScheduleCallBack) {
        this.checkScheduleCallBack = checkScheduleCallBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (checkScheduleCallBack != null){
            checkScheduleCallBack = null;
        }
    }

    public void getCheckSchedule(Context mContext, String subjectId) {
        ApiServiceHolder.getApiServiceApp()
                .getCheckSchedule(UserUtils.getToken(mContext), subjectId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<CheckScheduleBean>>>(mContext) {
                    @Override
                    public void onResult(ResponseData<List<CheckScheduleBean>> data) {
                        // A null response gives onError with code 0 and empty text. Otherwise the
                        // data list is passed on as it is, so a null or empty list still arrives
                        // through onSuccess and the callback must handle both.
                        if (data == null){
                            if (checkScheduleCallBack != null){
                                checkScheduleCallBack.onError(0, "");
                            }
                        } else {
                            if (checkScheduleCallBack != null){
                                checkScheduleCallBack.onSuccess(data.getData());
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (checkScheduleCallBack != null) {
                            // Failures also use code 0, so the code alone does not separate them
                            // from a null response; only the text differs.
                            checkScheduleCallBack.onError(0, throwable.getErrorMsg());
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
