package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.presenter.view.TrustCopyRightView;
import com.braderex.yunapp.ui.mine.TrustCopyRight;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des:信任企业的著作权
 */

public class TrustCopyRightPresenter extends BasePresenter{

    private String tag = TrustCopyRightPresenter.class.getSimpleName();
    /**
     * Built in the constructor. setCopyRightCallback replaces it and disposeAll sets it to null.
     * It is read when a response arrives, not when the request starts.
     */
    private IDataCallBack copyRightCallback;


    /** A presenter that reports to the trusted software-copyright list screen. */
    public TrustCopyRightPresenter(final TrustCopyRightView v) {
        // The view is captured by this anonymous callback and stays reachable until the callback
        // is replaced or cleared.
        copyRightCallback = new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                v.showTrustCopyRights((com.braderex.yunapp.model.TrustCopyRight) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                v.showError(errorMsg);
            }
        };
    }

    /** A page of the company's software copyrights. */
    public void requestList(String companyId, String pageNo, String pageSize, Context context) {
        // Forwards its three arguments unchanged and in the same order to loadTrustCopyRight,
        // whose parameters are category, keyword and currentPage.
        loadTrustCopyRight(companyId, pageNo, pageSize, context);
    }

    public void setCopyRightCallback(IDataCallBack copyRightCallback) {
        this.copyRightCallback = copyRightCallback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();

        if (copyRightCallback != null){
            copyRightCallback = null;
        }
    }

    /***
     * 获取我的 -软件著作权 列表
     * @param category
     * @param keyword
     * @param currentPage-当前页
     * @param context
     */
    public void loadTrustCopyRight(String category,String keyword,String currentPage,Context context){

        // category, keyword and currentPage follow the token from UserUtils.getUserToken, in that
        // order.
        ApiServiceHolder.getApiServiceApp().getTrustSoftwareCopyright(UserUtils.getUserToken(context),
                category,keyword,currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<TrustCopyRight>>(context) {
                    @Override
                    public void onResult(ResponseData<TrustCopyRight> response) {
                        // The data is passed on even when it is null. Delivery is skipped only
                        // when the response is null or the callback was cleared.
                        if (response != null && copyRightCallback != null){
                            copyRightCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (copyRightCallback != null){
                            // Every failure is reported with code 2. The text comes from
                            // getMessage of an ErrorMessage built from the throwable's message
                            // with type 2.
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message,2);
                            copyRightCallback.onError(2,errorMessage.getMessage());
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
