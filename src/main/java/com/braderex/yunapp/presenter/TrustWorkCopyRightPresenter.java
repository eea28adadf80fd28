package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.presenter.view.TrustWorkCopyRightView;
import com.braderex.yunapp.ui.mine.TrustWorkCopyRight;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des:信任企业的作品著作权
 */

public class TrustWorkCopyRightPresenter extends BasePresenter{

    private String tag = TrustWorkCopyRightPresenter.class.getSimpleName();
    /**
     * Built in the constructor. setWorkCopyRightCallback replaces it and disposeAll sets it to
     * null. It is read when a response arrives.
     */
    private IDataCallBack workCopyRightCallback;


    /** A presenter that reports to the trusted work-copyright list screen. */
    public TrustWorkCopyRightPresenter(final TrustWorkCopyRightView v) {
        // The view is captured by this anonymous callback and stays reachable until the callback
        // is replaced or cleared.
        workCopyRightCallback = new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                v.showCopyRightList((com.braderex.yunapp.model.TrustWorkCopyRight) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                v.showError(errorMsg);
            }
        };
    }

    /**
     * Replacing the callback also redirects the outcome of any request still in flight.
     */
    public void setWorkCopyRightCallback(IDataCallBack workCopyRightCallback) {
        this.workCopyRightCallback = workCopyRightCallback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();

        if (workCopyRightCallback != null){
            workCopyRightCallback = null;
        }
    }

    /***
     * 获取我的 -作品著作权 列表
     * @param category
     * @param keyword
     * @param currentPage-当前页
     * @param context
     */
    public void loadTrustWorkCopyRight(String category,String keyword,String currentPage,Context context){

        // category, keyword and currentPage follow the token, in that order.
        ApiServiceHolder.getApiServiceApp().getTrustProductCopyright(UserUtils.getUserToken(context),
                category,keyword,currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<TrustWorkCopyRight>>(context) {
                    @Override
                    public void onResult(ResponseData<TrustWorkCopyRight> response) {
                        // The data is passed on even when null. Delivery is skipped only for a
                        // null response or a cleared callback.
                        if (response != null && workCopyRightCallback != null){
                            workCopyRightCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (workCopyRightCallback != null){
                            // Every failure is reported with code 2. The text comes from
                            // getMessage of an ErrorMessage built from the throwable's message
                            // with type 2.
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message,2);
                            workCopyRightCallback.onError(2,errorMessage.getMessage());
                        }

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
