/*
 * Loads recruitment information for an id, one page at a time, and hands the result to a single
 * callback. The request carries the token followed by id, type and pageNum, runs on the io
 * scheduler and answers on the main thread. Its Disposable is kept in disposable and registered
 * with the base presenter, and disposeAll clears the callback and disposes that subscription.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.RecruitMentInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecruitmentInfoPresenter extends BasePresenter {
    private IDataCallBack infoCallback;
    /**
     * Holds the latest subscription so that disposeAll can cancel it directly; a second load
     * overwrites the previous value.
     */
    private Disposable disposable;

    public void setInfoCallback(IDataCallBack infoCallback) {
        this.infoCallback = infoCallback;
    }

    @Override
    public void disposeAll() {
        // Base teardown runs first, then the callback is cleared so that a late response reaches
        // no one.
        super.disposeAll();
        if (infoCallback!=null) {
            infoCallback = null;
        }
        if (disposable!=null) {
            disposable.dispose();
        }

    }

    /**
     * id, type and pageNum are forwarded after the token in the order given, and success delivers
     * the RecruitMentInfoBean payload.
     */
    public void loadRecruitmentInfo(String id, String type, String pageNum, Context context) {
        ApiServiceHolder.getApiServiceApp()
                .getRecruitmentInfo(UserUtils.getToken(context), id, type, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<RecruitMentInfoBean>>(context) {
                    @Override
                    public void onResult(ResponseData<RecruitMentInfoBean> data) {
                        // A null envelope produces no callback at all.
                        if (data==null) {
                            return;
                        }
                        if (infoCallback!=null) {
                            infoCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (infoCallback!=null) {
                            // the error message is delivered through onSuccess
                            infoCallback.onSuccess(throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposable = d;
                        addDisposable(disposable);
                    }
                });
    }
}
