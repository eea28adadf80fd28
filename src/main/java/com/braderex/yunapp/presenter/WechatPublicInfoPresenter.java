/*
 * Fetches one page of a WeChat official account list for a keyNo with the user's token and passes
 * the OfficialAccountBean payload to a callback set through setCallback. The request runs on the
 * io scheduler and reports on the main thread. Each subscription is kept in requestDisposable and
 * also given to addDisposable, and disposeAll disposes the latest one and drops the callback.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.OfficialAccountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 微信公众号Presenter
 */
public class WechatPublicInfoPresenter extends BasePresenter {
    private IDataCallBack callback;
    /**
     * Holds only the latest request; each call to loadWechatPublicInfo overwrites it, so earlier
     * requests are reachable only through what was passed to addDisposable.
     */
    private Disposable requestDisposable;

    public WechatPublicInfoPresenter() {
        super();
    }

    public void setCallback(IDataCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (callback != null) {
            callback = null;
        }

        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }

    /**
     * The parameter order differs from the service call, which gets the token first, then keyNo,
     * page and size.
     */
    public void loadWechatPublicInfo(String keyNo, Context context, String page, String size) {
        ApiServiceHolder.getApiServiceApp().findWechatPublicInfo(
                UserUtils.getToken(context)
                , keyNo
                , page
                , size)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObserver<ResponseData<OfficialAccountBean>>(context) {

                   @Override
                   public void onResult(ResponseData<OfficialAccountBean> data) {
                       // A null response calls nothing, so the callback gets neither success nor
                       // error.
                       if (null != data) {
                           if (callback != null) {
                               callback.onSuccess(data.getData());
                           }
                       }
                   }

                   @Override
                   public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                       if (null != callback) {
                           // Errors always carry code 0 with the throwable's message.
                           callback.onError(0, throwable.getErrorMsg());
                       }
                   }

                   @Override
                   public void onFinished() {
                   }

                   @Override
                   public void onSubscribed(Disposable disposable) {
                       requestDisposable = disposable;
                       addDisposable(requestDisposable);
                   }


               });
    }

}
