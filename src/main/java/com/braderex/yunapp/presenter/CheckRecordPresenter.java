/*
 * Covers two request flows. One sends a download URL to the server and reports the response code
 * to a data callback. The other loads check records for a subject between two dates and reports
 * the list to a list callback. Both carry the user's token, run on the io scheduler, deliver on
 * the main thread and register their subscriptions with the base presenter. Both callbacks come
 * from setters and are cleared in disposeAll before the base disposal runs.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.ui.mine.CheckRecordResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CheckRecordPresenter extends BasePresenter {

    private IListCallBack listCallBack;
    private IDataCallBack dataCallBack;

    public CheckRecordPresenter() {
    }

    public void setListCallBack(IListCallBack listCallBack) {
        this.listCallBack = listCallBack;
    }

    public void setDataCallBack(IDataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    @Override
    public void disposeAll() {
        if (listCallBack != null) {
            listCallBack = null;
        }
        if (dataCallBack != null){
            dataCallBack = null;
        }
        super.disposeAll();
    }

    /**
     * Sends url together with the token. onSuccess receives the response's code, not its data.
     * Failures report the throwable's own code together with its getErrorMsg text.
     */
    public void fetchDownload(String url, Context mContext) {
        ApiServiceHolder.getApiServiceApp().
                getDownload(UserUtils.getToken(mContext), url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(mContext) {
                    @Override
                    public void onResult(ResponseData data) {
                        dataCallBack.onSuccess(data.getCode());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        dataCallBack.onError(throwable.code, throwable.getErrorMsg());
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


    /**
     * Loads the records for subjectId from startDate to endDate. The dates are passed through as
     * strings exactly as given.
     */
    public void getCheckRecord(String startDate, String endDate, String subjectId, Context mContext) {
        ApiServiceHolder.getApiServiceApp()
                .getCheckRecordData(UserUtils.getToken(mContext), startDate, endDate, subjectId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CheckRecordResponse>>(mContext) {
                    @Override
                    public void onResult(ResponseData<CheckRecordResponse> data) {
                        CheckRecordResponse record = data.getData();
                        // A missing payload or a missing list counts as a parse failure and is
                        // reported with code 1 and a fixed parse-error message. Server failures
                        // instead carry the throwable's own code and message. A non-null but empty
                        // list still goes to onSuccess.
                        if (record == null || record.list == null) {
                            listCallBack.onError(1, "数据解析异常");
                        } else {
                            if (listCallBack != null) {
                                listCallBack.onSuccess(record.list);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        listCallBack.onError(throwable.code, throwable.message);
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
