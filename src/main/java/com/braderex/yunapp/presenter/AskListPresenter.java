/*
 * Fetches one page of the question list for the signed-in user and hands it to a single view
 * callback. loadAskList sends the session token with the hot flag, page and page size, runs the
 * request on an I/O thread and delivers on the main thread. Set the callback before loading. After
 * disposeAll, the handlers' null checks drop every result that still arrives.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.AskEveryOneListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AskListPresenter extends BasePresenter{

    private Disposable disposable;

    /**
     * Receives the response data on success, or code 0 with a message on failure. Each handler
     * reads this field when its result arrives, not when the request starts, so replacing or
     * clearing it also affects requests already in flight.
     */
    public IDataCallBack listCallback;
    public void setListCallback(IDataCallBack listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void disposeAll() {
        // Base cleanup runs first, then the callback is nulled so later results are discarded.
        super.disposeAll();
        if (listCallback != null)
            listCallback = null;
    }


    public void loadAskList(Context mContext,String hot,String page,String pageSize){
        ApiServiceHolder.getApiServiceApp()
                .askQuestionList(UserUtils.getToken(mContext),hot,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<AskEveryOneListBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<AskEveryOneListBean> response) {
                        // A null response is still answered, as an error with code 0 and an empty
                        // message, so the caller hears back even when no body arrived.
                        if (response == null){
                            if (listCallback != null)
                                listCallback.onError(0,"");
                        } else {
                            if (listCallback != null)
                                listCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        // Code 0 is passed whatever the error holds, so callers can tell failures
                        // apart only by the message text.
                        if (listCallback != null)
                            listCallback.onError(0,error.getErrorMsg());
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
