/*
 * Loads one technology licensing detail from six query strings plus the user's token, and hands
 * the TecProDetailComQAFile result to the callback given at construction. The request runs on the
 * RxJava IO scheduler and is observed on the Android main thread. The subscription goes to
 * addDisposable, and disposeAll drops the callback after the base cleanup.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.TecProDetailComQAFile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des: 技术许可详情数据加载
 */

public class TecProDetailPresenter2 extends BasePresenter {

    /**
     * Set only through the constructor; disposeAll sets it to null.
     */
    private IDataCallBack<TecProDetailComQAFile> callback;

    public TecProDetailPresenter2(IDataCallBack<TecProDetailComQAFile> callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();

        if (callback != null){
            callback = null;
        }
    }

    public void loadTecProDetail(String comId,String comQualification,String projectId,String experience,String showDecimal,String energyHardWare,Context context){
        // The six strings go to tecProDetailFun in the order received, after the token from
        // UserUtils.getUserToken.
        ApiServiceHolder.getApiServiceApp()
                .tecProDetailFun(UserUtils.getUserToken(context),comId,comQualification,projectId,experience,showDecimal,energyHardWare)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ResponseData<TecProDetailComQAFile>>(context) {

                        @Override
                        public void onResult(ResponseData<TecProDetailComQAFile> response) {
                            if (response.getData() != null) {
                                response.getData().getTechnologyProjectPolicys();
                            }
                            TecProDetailComQAFile tecProDetailComQAFile = response.getData();
                            // If the data object is null or the callback was cleared, nothing is
                            // delivered, so an empty response gives the screen neither a success
                            // nor an error.
                            if (tecProDetailComQAFile != null && callback != null){
                                callback.onSuccess(tecProDetailComQAFile);
                                // The data is logged only after it has been delivered.
                                LogUtil2.log("qmz",response.getData() + "----");
                            }
                        }

                        @Override
                        public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                          // Failures always use code 0 with the throwable's message field, and the
                          // whole throwable is logged afterwards.
                          callback.onError(0,throwable.message);
                            LogUtil2.log("qmz--", throwable.toString());

                        }

                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSubscribed(Disposable d) {
                            // Hands the subscription to addDisposable from BasePresenter.
                            addDisposable(d);
                        }
                    });

    }
}
