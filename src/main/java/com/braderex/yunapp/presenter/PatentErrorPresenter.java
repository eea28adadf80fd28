/*
 * Uploads a patent error report with the user's token and reports the server's message to the
 * String callback given at construction. The report holds a compensation mode, a premium amount
 * and one multipart photo part. The upload runs on the io scheduler and results arrive on the main
 * thread. The subscription goes to addDisposable, and disposeAll nulls the callback so late
 * results are ignored.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

public class PatentErrorPresenter extends BasePresenter {
    private IDataCallBack<String> callback;

    public PatentErrorPresenter(IDataCallBack<String> callback){
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        callback = null;
    }

    public void uploadPatentError(int compensationMode, String compensationPremium,MultipartBody.Part photos,Context context){
        // photos is a single multipart part; the mode and premium follow the token exactly as
        // received.
        ApiServiceHolder.getApiServiceApp().patentErrorInfo("",UserUtils.getToken(context),compensationMode,compensationPremium, photos)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObserver<ResponseData<String>>(context) {
                   @Override
                   public void onResult(ResponseData<String> data) {
                       if(callback != null){
                          // Success passes the response's message, not a payload, so the
                          // callback's String is whatever text the server put there.
                          callback.onSuccess(data.getMessage());
                       }
                   }

                   @Override
                   public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                       if(callback != null){
                           // Failures always use code 0 with the throwable's error message.
                           callback.onError(0,throwable.getErrorMsg());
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
