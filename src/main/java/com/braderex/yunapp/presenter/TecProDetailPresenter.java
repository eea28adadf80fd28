/*
 * Loads one technical product's detail and reports it to the IDataCallBack<TecProDetail> given to
 * the constructor. The request passes tech_id before the user token, runs on the IO scheduler and
 * is observed on the Android main thread. Responses and failures are also written to the log
 * through LogUtil2. Success is delivered only when both the payload and the callback are non-null,
 * and failures carry the throwable's own code instead of a fixed 0. disposeAll clears the callback
 * after the base cleanup, and the subscription is tracked only through addDisposable.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle.ResponeThrowable;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.TecProDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/***
 * 技术产品详情
 */
public class TecProDetailPresenter extends BasePresenter {
    /**
     * The callback is typed, so onSuccess receives a TecProDetail directly, with no cast.
     */
    private IDataCallBack<TecProDetail> tecProDetailCallback;
    private String tecProId;
    private Context context;

    public TecProDetailPresenter(IDataCallBack<TecProDetail> tecProDetailCallback, String tecProId, Context context) {

        this.tecProDetailCallback = tecProDetailCallback;
        this.tecProId = tecProId;
        this.context = context;
    }

    @Override
    public void disposeAll() {
        // The base cleanup runs first, then the callback is nulled, so results that arrive later
        // are ignored.
        super.disposeAll();
        if (this.tecProDetailCallback != null) {
            this.tecProDetailCallback = null;
        }

    }

    public void loadTecProDetail(String tech_id, final Context context) {

        // tech_id comes first and the token second in this call.
        ApiServiceHolder.getApiServiceApp().tecProDetail(tech_id, UserUtils.getToken(context)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<TecProDetail>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {

                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<TecProDetail> responseData) {
                        // The log is written before the null check, so a null response still
                        // produces a log line.
                        LogUtil2.log("TAG", responseData + "......");
                        if (null == responseData) {
                            return;
                        }
                        TecProDetail tecProDetail = responseData.getData();
                        // Both the payload and the callback must be non-null; a response whose
                        // data is null is dropped without any error call.
                        if (tecProDetail != null && tecProDetailCallback != null) {
                            tecProDetailCallback.onSuccess(tecProDetail);
                            // The log is written only after onSuccess returns, so if the callback
                            // throws, this line is skipped.
                            LogUtil2.log("devlog", tecProDetail.getProduct() + "-----" + tecProDetail.getProvince());
                        }
                    }

                    // Failures are logged and passed to the callback with their code and message.
                    @Override
                    public void onFailed(ResponeThrowable responeThrowable) {

                        LogUtil2.log("devlog", responeThrowable.message + "----onFailure");
                        if (tecProDetailCallback != null) {
                            tecProDetailCallback.onError(responeThrowable.code, responeThrowable.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
