/*
 * Submits an application for a project with the applicant's name, phone and company, and reports
 * the outcome to the IDataCallBack given to the constructor. The request runs on the IO scheduler
 * and its observer on the Android main thread. On success the caller receives the response code
 * instead of a payload. On failure it receives code 0 and the error message. disposeAll drops the
 * callback and disposes the subscription of the last submission.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle.ResponeThrowable;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/***
 * 专项申报提交申请
 */
public class ProjectApplyPresenter extends BasePresenter {
    /**
     * Set once in the constructor; after disposeAll it is null, and any result that arrives later
     * is dropped.
     */
    private IDataCallBack projectApplyCallback;
    /**
     * Holds only the latest submission; a second submit overwrites the first one's subscription
     * here.
     */
    private Disposable disposable;
    public ProjectApplyPresenter(IDataCallBack projectApplyCallback){

        this.projectApplyCallback = projectApplyCallback;
    }

    //提交申报
    public void submitProjectApply(String project_id, String project_person_name, String project_person_phone, String project_person_company,final Context context) {

        // All four form values go to applyProject exactly as given, with the token first; nothing
        // is checked for empty input here.
        ApiServiceHolder.getApiServiceApp().applyProject(UserUtils.getToken(context),project_id,project_person_name,project_person_phone,project_person_company).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData responseData) {
                        // A null response produces no callback at all.
                        if (null == responseData) {
                            return;
                        }
                        if (null != projectApplyCallback){
                            // getCode() is handed over as the success value, so the caller must
                            // decide what each code means.
                            projectApplyCallback.onSuccess(responseData.getCode());
                        }
                    }

                    @Override
                    public void onFailed(ResponeThrowable responeThrowable) {
                        if (null != projectApplyCallback){
                            projectApplyCallback.onError(0,responeThrowable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    @Override
    public void disposeAll() {
        // The base cleanup runs first; then the callback is cleared and the stored subscription is
        // disposed.
        super.disposeAll();

        if (this.projectApplyCallback != null) {
            this.projectApplyCallback = null;
        }

        if (disposable != null) {
            disposable.dispose();
        }
    }
}
