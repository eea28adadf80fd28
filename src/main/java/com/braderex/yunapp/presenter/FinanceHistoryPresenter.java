/*
 * Loads one page of finance history for a cid and passes to an IListCallBack only the list taken
 * from the response data. The request runs on the IO scheduler, and its results arrive on the
 * Android main thread. Each subscription is tracked through addDisposable. disposeAll clears the
 * callback and then cancels the tracked requests through the base presenter.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.ui.mine.FinanceHistoryEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FinanceHistoryPresenter extends BasePresenter {

    private IListCallBack callback;

    public FinanceHistoryPresenter(IListCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        // The callback is dropped first, and the tracked requests are cancelled afterwards by the
        // base presenter.
        if (callback != null) {
            callback = null;
        }
        super.disposeAll();
    }

    public void loadFinanceHistory(String cid, String pageNum, String pageSize, Context mContext) {
        ApiServiceHolder.getApiServiceApp()
                .getFinanceHistoryData(UserUtils.getToken(mContext), cid, pageNum + "", pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FinanceHistoryEntity>>(mContext) {
                    @Override
                    public void onResult(ResponseData<FinanceHistoryEntity> financeHistoryEntityResponseData) {
                        // The callback receives only the list taken from the response data, not
                        // the whole entity.
                        if (financeHistoryEntityResponseData != null) {
                            if (callback != null) {
                                callback.onSuccess(financeHistoryEntityResponseData.getData().getList());
                            }
                        } else {
                            // A null response is reported as error code 1 with a parse-failure
                            // message.
                            callback.onError(1, "数据解析异常");
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // The failure's own code and message are forwarded unchanged.
                        callback.onError(e.code, e.message);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Tracking the disposable lets disposeAll cancel this request.
                        addDisposable(d);
                    }
                });
    }
}
