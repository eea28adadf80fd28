/*
 * Loads one page of court announcements for an id and passes the unwrapped CourtNoticeBean to the
 * IDataCallBack installed with setCallBack. The request runs on the IO scheduler and reports on
 * the main thread. Each subscription is both kept in the disposable field and registered with
 * addDisposable; disposeAll clears the callback and disposes the kept subscription.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CourtNoticeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourtNoticePresenter extends BasePresenter {
    private IDataCallBack callBack;

    /**
     * Holds only the latest subscription, because each loadCourtNotices call overwrites it.
     * disposeAll therefore disposes the newest request directly, and earlier ones are reached only
     * through addDisposable.
     */
    private Disposable disposable;

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (callBack != null) {
            callBack = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setCallBack(IDataCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadCourtNotices(String id, Context context,String startPage,String pageSize) {
        // The id, startPage and pageSize are passed to findCourtAnnouncement in that order after
        // the token, all as Strings, so paging is computed by the caller.
        ApiServiceHolder.getApiServiceApp().findCourtAnnouncement(UserUtils.getUserToken(context), id,startPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CourtNoticeBean>>(context) {
                    @Override
                    public void onResult(ResponseData<CourtNoticeBean> value) {
                        if (value != null&& callBack != null) {
                            callBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (callBack != null) {
                            // The error code is always 0 here, so only the message text
                            // distinguishes one failure from another.
                            callBack.onError(0, e.getErrorMsg());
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
