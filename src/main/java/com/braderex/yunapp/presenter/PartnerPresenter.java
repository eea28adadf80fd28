/*
 * Fetches partner information for an order and reports it to one callback set through setCallBack.
 * The request sends the user's token, orderNo, type and encryptMobile in that order, runs on an
 * RxJava IO thread and delivers on the Android main thread. The newest subscription handle is kept
 * in a field and is also given to the base presenter. disposeAll clears the callback and disposes
 * that handle after the inherited cleanup.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.ui.mine.ParterBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 联盟商查询
 */
public class PartnerPresenter extends BasePresenter{
    /**
     * Holds only the latest call's handle; earlier handles are held only by the base presenter.
     */
    private Disposable disposable;
    private IDataCallBack callBack;

    public void setCallBack(IDataCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (callBack != null)
            callBack = null;
        if (disposable != null)
            disposable.dispose();
    }

    //获取联盟商信息
    public void loadPartnerInfo(String orderNo, final Context context, String type, String encryptMobile){
        // encryptMobile is forwarded exactly as received; this class does no encoding of it.
        ApiServiceHolder.getApiServiceApp().getPartnerInfo(UserUtils.getToken(context),orderNo, type, encryptMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ParterBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<ParterBean> response) {
                        // A null response triggers neither onSuccess nor onError, so the view is
                        // left without any answer.
                        if (response != null)
                            if (callBack != null)
                                callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (callBack != null){
                            // Failures always use code 0; the message from getErrorMsg is the only
                            // detail that tells them apart.
                            callBack.onError(0, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
