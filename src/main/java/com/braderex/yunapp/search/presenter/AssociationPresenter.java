/*
 * Fetches keyword association suggestions for a search box and hands them to one list callback.
 * loadAssociations sends the keyword, the type and the user's token from UserUtils to the search
 * API. The request runs on the IO scheduler and its result is delivered on the Android main
 * thread. The subscription's Disposable is registered with the base presenter, and disposeAll
 * clears the callback so that later results are ignored.
 */
package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.search.SearchApiHolder;
import com.braderex.yunapp.search.bean.AssociationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AssociationPresenter extends BasePresenter {
    /**
     * This is set through setCallBack and cleared by disposeAll. Every use is null-checked, so it
     * may be left unset.
     */
    private IListCallBack<AssociationBean> callBack;

    public void setCallBack(IListCallBack<AssociationBean> callBack) {
        this.callBack = callBack;
    }

    public void loadAssociations(String keyword, String type, Context context) {
        SearchApiHolder.getSearchApi().associationKeyWord(UserUtils.getToken(context), keyword, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<AssociationBean>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<AssociationBean>> listResponseData) {
                        List<AssociationBean> list = listResponseData.getData();
                        // A response whose data is null ends here with neither onSuccess nor
                        // onError, so the caller gets no reply at all.
                        if (list == null) {
                            return;
                        }
                        if (callBack != null) {
                            callBack.onSuccess(list);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // A failure that has no error message is swallowed, and the callback gets
                        // no onError call.
                        if (callBack!=null&&throwable.getErrorMsg()!=null) {
                            callBack.onError(throwable.code, throwable.getErrorMsg());
                        }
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

    @Override
    public void disposeAll() {
        super.disposeAll();
        // This is cleared after the base cleanup, so a result delivered after this point finds a
        // null callback and is dropped.
        callBack = null;
    }
}
